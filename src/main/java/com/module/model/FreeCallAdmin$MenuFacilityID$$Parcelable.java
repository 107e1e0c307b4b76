/*
 * Flattens a FreeCallAdmin.MenuFacilityID into a Parcel and rebuilds it. It works standalone
 * through writeToParcel and CREATOR, and as list items inside a FreeCallAdmin through the static
 * write and read methods. Each object is written as an identity int followed by its single menu_id
 * int, and the read side consumes the same ints in that order. The shared IdentityCollection lets
 * a repeated instance be written once and come back as one object.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FreeCallAdmin$MenuFacilityID$$Parcelable implements Parcelable, ParcelWrapper<com.module.model.FreeCallAdmin.MenuFacilityID> {

    private com.module.model.FreeCallAdmin.MenuFacilityID entity;

    public FreeCallAdmin$MenuFacilityID$$Parcelable(com.module.model.FreeCallAdmin.MenuFacilityID entity) {
        this.entity = entity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeMenuFacilityID(entity, parcel, flags, new IdentityCollection());
    }

    /**
     * If the object already has a key in identityMap, only that key is written, one int instead of
     * two, and reading that key returns the earlier instance.
     */
    public static void writeMenuFacilityID(com.module.model.FreeCallAdmin.MenuFacilityID object, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(object));
            parcel.writeInt(InjectionUtil.getField(int.class, com.module.model.FreeCallAdmin.MenuFacilityID.class, object, "menu_id"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.module.model.FreeCallAdmin.MenuFacilityID getParcel() {
        return entity;
    }

    public static final Parcelable.Creator<FreeCallAdmin$MenuFacilityID$$Parcelable> CREATOR = new Parcelable.Creator<FreeCallAdmin$MenuFacilityID$$Parcelable>() {
        @Override
        public FreeCallAdmin$MenuFacilityID$$Parcelable createFromParcel(Parcel parcel) {
            return new FreeCallAdmin$MenuFacilityID$$Parcelable(readMenuFacilityID(parcel, new IdentityCollection()));
        }

        @Override
        public FreeCallAdmin$MenuFacilityID$$Parcelable[] newArray(int size) {
            return new FreeCallAdmin$MenuFacilityID$$Parcelable[size];
        }
    };

    /**
     * A known, fully built identity returns the stored instance and reads nothing more, while a
     * reserved one means the object is still being filled and raises an exception. Otherwise a new
     * object is made, its menu_id is read, and it is stored under the identity read from the
     * parcel.
     */
    public static com.module.model.FreeCallAdmin.MenuFacilityID readMenuFacilityID(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.module.model.FreeCallAdmin.MenuFacilityID) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        com.module.model.FreeCallAdmin.MenuFacilityID object = new com.module.model.FreeCallAdmin.MenuFacilityID();
        identityMap.put(key, object);
        InjectionUtil.setField(com.module.model.FreeCallAdmin.MenuFacilityID.class, object, "menu_id", parcel.readInt());
        identityMap.put(identity, object);
        return object;
    }

}

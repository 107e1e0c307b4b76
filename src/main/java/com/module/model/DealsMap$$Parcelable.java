/*
 * Turns a DealsMap into Android Parcel data and back, wrapping it so it can be passed as a
 * Parcelable. CREATOR and writeToParcel each start a fresh IdentityCollection and pass it to the
 * static readDealsMap and writeDealsMap, which other code can also call with a shared collection.
 * Every record opens with an int key: a key already in the collection means the instance was
 * written earlier in the same parcel, otherwise the dealsId string follows. readDealsMap must read
 * values in exactly the order writeDealsMap writes them.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DealsMap$$Parcelable implements Parcelable, ParcelWrapper<DealsMap> {

    public static final Creator<DealsMap$$Parcelable> CREATOR = new Creator<DealsMap$$Parcelable>() {

        @Override
        public com.module.model.DealsMap$$Parcelable createFromParcel(Parcel parcel) {
            return new com.module.model.DealsMap$$Parcelable(com.module.model.DealsMap$$Parcelable.readDealsMap(parcel, new IdentityCollection()));
        }

        @Override
        public com.module.model.DealsMap$$Parcelable[] newArray(int size) {
            return new com.module.model.DealsMap$$Parcelable[size];
        }
    };

    private DealsMap dealsMap;

    public DealsMap$$Parcelable(DealsMap dealsMap) {
        this.dealsMap = dealsMap;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.module.model.DealsMap$$Parcelable.writeDealsMap(dealsMap, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static DealsMap readDealsMap(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An instance already seen in this parcel is shared instead of rebuilt
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DealsMap) identityMap.get(identity);
        }
        // The new object is filed in a reserved slot before its field is read, so a reference back
        // to it met while reading can resolve to this instance.
        int reservation = identityMap.reserve();
        DealsMap dealsMap = new DealsMap();
        identityMap.put(reservation, dealsMap);
        // InjectionUtil sets the private field by name, so renaming dealsId in DealsMap means
        // changing this string and the one in writeDealsMap.
        InjectionUtil.setField(DealsMap.class, dealsMap, "dealsId", (String) parcel.readString());
        identityMap.put(identity, dealsMap);
        return dealsMap;
    }

    public static void writeDealsMap(DealsMap dealsMap, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written through this collection; a known object is
        // written as its key alone, with no field.
        int identity = identityMap.getKey(dealsMap);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(dealsMap));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.class, dealsMap, "dealsId"));
        }
    }

    @Override
    public DealsMap getParcel() {
        return dealsMap;
    }
}

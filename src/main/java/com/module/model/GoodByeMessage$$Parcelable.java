/*
 * Flattens a GoodByeMessage into a Parcel and rebuilds it. It works standalone through
 * writeToParcel and CREATOR, and through the static write and read methods that take a shared
 * IdentityCollection. Each object is written as an identity int, then link and message as strings,
 * then is_trip_advisor as 1 or 0, and the read method takes them back in that same order. Fields
 * are read and set by name through InjectionUtil, so the names must match GoodByeMessage's private
 * fields.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GoodByeMessage$$Parcelable implements Parcelable, ParcelWrapper<com.module.model.GoodByeMessage> {

    private com.module.model.GoodByeMessage entity;

    public GoodByeMessage$$Parcelable(com.module.model.GoodByeMessage entity) {
        this.entity = entity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeGoodByeMessage(entity, parcel, flags, new IdentityCollection());
    }

    /**
     * An object already keyed in identityMap is written as its key alone; a new one gets a key
     * from put, followed by its three fields.
     */
    public static void writeGoodByeMessage(com.module.model.GoodByeMessage object, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(object));
            parcel.writeString(InjectionUtil.getField(String.class, com.module.model.GoodByeMessage.class, object, "link"));
            parcel.writeString(InjectionUtil.getField(String.class, com.module.model.GoodByeMessage.class, object, "message"));
            // true becomes 1 and false becomes 0, and the reader treats only 1 as true.
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.module.model.GoodByeMessage.class, object, "is_trip_advisor") ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.module.model.GoodByeMessage getParcel() {
        return entity;
    }

    public static final Parcelable.Creator<GoodByeMessage$$Parcelable> CREATOR = new Parcelable.Creator<GoodByeMessage$$Parcelable>() {
        @Override
        public GoodByeMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new GoodByeMessage$$Parcelable(readGoodByeMessage(parcel, new IdentityCollection()));
        }

        @Override
        public GoodByeMessage$$Parcelable[] newArray(int size) {
            return new GoodByeMessage$$Parcelable[size];
        }
    };

    /**
     * A reserved identity means the object is still being built and ends the read with an
     * exception. A completed one returns the earlier instance without consuming any field data.
     */
    public static com.module.model.GoodByeMessage readGoodByeMessage(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.module.model.GoodByeMessage) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        com.module.model.GoodByeMessage object = new com.module.model.GoodByeMessage();
        identityMap.put(key, object);
        InjectionUtil.setField(com.module.model.GoodByeMessage.class, object, "link", parcel.readString());
        InjectionUtil.setField(com.module.model.GoodByeMessage.class, object, "message", parcel.readString());
        InjectionUtil.setField(com.module.model.GoodByeMessage.class, object, "is_trip_advisor", parcel.readInt() == 1);
        identityMap.put(identity, object);
        return object;
    }

}

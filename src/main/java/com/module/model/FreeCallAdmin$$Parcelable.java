/*
 * Flattens a FreeCallAdmin into an Android Parcel and rebuilds it, wrapping the instance so it can
 * go wherever a Parcelable is expected. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read methods. The MenuFacilityID items
 * share that same collection, so an instance that appears twice is stored once and read back as
 * one object. Private fields are reached by name through InjectionUtil, so FreeCallAdmin needs no
 * accessors for this. The read method takes values in exactly the order the write method emits
 * them, so changing a field on only one side shifts every value after it.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FreeCallAdmin$$Parcelable implements Parcelable, ParcelWrapper<com.module.model.FreeCallAdmin> {

    private com.module.model.FreeCallAdmin entity;

    public FreeCallAdmin$$Parcelable(com.module.model.FreeCallAdmin entity) {
        this.entity = entity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeFreeCallAdmin(entity, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int identity first. If this object was already written in the current pass, only
     * its existing key goes out and the fields are skipped. Otherwise put assigns it a new key and
     * the fields follow.
     */
    public static void writeFreeCallAdmin(com.module.model.FreeCallAdmin object, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(object));
            parcel.writeLong(InjectionUtil.getField(long.class, com.module.model.FreeCallAdmin.class, object, "last_onscreen"));
            parcel.writeString(InjectionUtil.getField(String.class, com.module.model.FreeCallAdmin.class, object, "content_type"));
            // is_onscreen goes out as an int, 1 for true and 0 for false, and the reader treats
            // only 1 as true.
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.module.model.FreeCallAdmin.class, object, "is_onscreen") ? 1 : 0);
            parcel.writeLong(InjectionUtil.getField(long.class, com.module.model.FreeCallAdmin.class, object, "user_id"));
            parcel.writeLong(InjectionUtil.getField(long.class, com.module.model.FreeCallAdmin.class, object, "last_login"));
            // -1 marks a null value
            if (InjectionUtil.getField(Boolean.class, com.module.model.FreeCallAdmin.class, object, "is_freecall_enable") == null) {
                parcel.writeInt(-1);
            } else {
                // A non-null Boolean takes two ints: the marker 1, then 1 or 0 for its value. So
                // true is written as 1,1, false as 1,0, and null as a lone -1.
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, com.module.model.FreeCallAdmin.class, object, "is_freecall_enable") ? 1 : 0);
            }
            if (InjectionUtil.getField(Boolean.class, com.module.model.FreeCallAdmin.class, object, "is_chat_enable") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, com.module.model.FreeCallAdmin.class, object, "is_chat_enable") ? 1 : 0);
            }
            parcel.writeString(InjectionUtil.getField(String.class, com.module.model.FreeCallAdmin.class, object, "ref_code"));
            parcel.writeLong(InjectionUtil.getField(long.class, com.module.model.FreeCallAdmin.class, object, "create_date"));
            // The list is written as its size followed by each item, or as a single -1 when the
            // field is null. An empty list writes 0 and no items, and the reader turns that back
            // into an empty list, not null.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.FreeCallAdmin.MenuFacilityID>>(), com.module.model.FreeCallAdmin.class, object, "menu_facil") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.FreeCallAdmin.MenuFacilityID>>(), com.module.model.FreeCallAdmin.class, object, "menu_facil").size());
                for (com.module.model.FreeCallAdmin.MenuFacilityID listmenu_facil_item : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.FreeCallAdmin.MenuFacilityID>>(), com.module.model.FreeCallAdmin.class, object, "menu_facil")) {
                    // Items go through the MenuFacilityID writer with the same identityMap, so a
                    // repeated item instance is written as just its key.
                    FreeCallAdmin$MenuFacilityID$$Parcelable.writeMenuFacilityID(listmenu_facil_item, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 reports that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public com.module.model.FreeCallAdmin getParcel() {
        return entity;
    }

    public static final Parcelable.Creator<FreeCallAdmin$$Parcelable> CREATOR = new Parcelable.Creator<FreeCallAdmin$$Parcelable>() {
        @Override
        public FreeCallAdmin$$Parcelable createFromParcel(Parcel parcel) {
            return new FreeCallAdmin$$Parcelable(readFreeCallAdmin(parcel, new IdentityCollection()));
        }

        @Override
        public FreeCallAdmin$$Parcelable[] newArray(int size) {
            return new FreeCallAdmin$$Parcelable[size];
        }
    };

    /**
     * Reads the leading identity. A known key returns the object already built in this read pass.
     * Otherwise a key is reserved while the fields are filled, and at the end the object is stored
     * under the identity read from the parcel.
     */
    public static com.module.model.FreeCallAdmin readFreeCallAdmin(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means that object is still being filled and cannot be handed out yet,
            // so the read stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.module.model.FreeCallAdmin) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        com.module.model.FreeCallAdmin object = new com.module.model.FreeCallAdmin();
        identityMap.put(key, object);
        InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "last_onscreen", parcel.readLong());
        InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "content_type", parcel.readString());
        InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "is_onscreen", parcel.readInt() == 1);
        InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "user_id", parcel.readLong());
        InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "last_login", parcel.readLong());
        // The first readInt is the null marker, and a second int is read for the value only when
        // the marker is not negative. For example 1,0 yields false, while -1 yields null and
        // consumes nothing more.
        InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "is_freecall_enable", parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "is_chat_enable", parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "ref_code", parcel.readString());
        InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "create_date", parcel.readLong());

        int count = parcel.readInt();
        // A negative count is the -1 written for a null list, so the field becomes null; a count
        // of 0 gives an empty list.
        if (count < 0) {
            InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "menu_facil", null);
        } else {
            java.util.List<com.module.model.FreeCallAdmin.MenuFacilityID> list = new java.util.ArrayList<com.module.model.FreeCallAdmin.MenuFacilityID>(count);
            for (int i = 0; i < count; i++) {
                // Each item is read with the shared identityMap, so a key seen earlier returns the
                // same MenuFacilityID instance instead of a copy.
                list.add(FreeCallAdmin$MenuFacilityID$$Parcelable.readMenuFacilityID(parcel, identityMap));
            }
            InjectionUtil.setField(com.module.model.FreeCallAdmin.class, object, "menu_facil", list);
        }
        identityMap.put(identity, object);
        return object;
    }

}

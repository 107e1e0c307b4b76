/*
 * Converts a HotelRestaurant.TabMenu.ContentInfo to and from an Android Parcel with the Parceler
 * library. write emits an identity int and, on a first sighting, the five string fields openHours,
 * phone, description, title and email in that order. read takes the int, returns a known instance
 * for a repeat id, and otherwise builds a new object and reads the strings back in the same order.
 * The IdentityCollection passed in is shared with the tab menu that holds this object.
 */
package com.module.model;

import android.os.Parcelable;

public class HotelRestaurant$TabMenu$ContentInfo$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.module.model.HotelRestaurant.TabMenu.ContentInfo>
{

    private com.module.model.HotelRestaurant.TabMenu.ContentInfo contentInfo$Info;
    /**
     * Android looks up this field by name; createFromParcel starts an empty identity map for that
     * one parcel.
     */
    public final static Parcelable.Creator<HotelRestaurant$TabMenu$ContentInfo$$Parcelable> CREATOR = new Parcelable.Creator<HotelRestaurant$TabMenu$ContentInfo$$Parcelable>() {


        @Override
        public HotelRestaurant$TabMenu$ContentInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HotelRestaurant$TabMenu$ContentInfo$$Parcelable(HotelRestaurant$TabMenu$ContentInfo$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public HotelRestaurant$TabMenu$ContentInfo$$Parcelable[] newArray(int size) {
            return new HotelRestaurant$TabMenu$ContentInfo$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps the reference for writeToParcel and getParcel; nothing is copied.
     */
    public HotelRestaurant$TabMenu$ContentInfo$$Parcelable(com.module.model.HotelRestaurant.TabMenu.ContentInfo contentInfo) {
        this.contentInfo$Info = contentInfo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the contents, so zero.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        HotelRestaurant$TabMenu$ContentInfo$$Parcelable.write(this.contentInfo$Info, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Besides direct use through writeToParcel, the tab menu writer calls this with its own map
     * for its contentInfo field.
     */
    public static void write(com.module.model.HotelRestaurant.TabMenu.ContentInfo contentInfo, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection map) {
        {
            int identity = map.getKey(contentInfo);
            // Any key other than -1 means this instance was already written in this parcel, so
            // only the key goes out.
            if (identity != -1) {
                parcel .writeInt(identity);
                return ;
            }
    
            // New instance: its freshly assigned key is written before the fields so that read can
            // register it.
            parcel .writeInt(map.put(contentInfo));
        }
        // Strings need no null marker, since Parcel writes null strings and reads them back as
        // null; these five calls are a fixed sequence that read repeats.
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "openHours"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "phone"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "description"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "title"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "email"));
    }

    /**
     * Reverses write; because all fields are strings read by position, swapping two lines here or
     * in write swaps those values with no error, so a phone number would land in description, for
     * example.
     */
    public static com.module.model.HotelRestaurant.TabMenu.ContentInfo read(android.os.Parcel parcel, org.parceler.IdentityCollection map) {
        int identity = parcel .readInt();
        // Repeat id: no fields follow, so the instance built earlier is returned.
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                // A reserved id without an instance means a reference to an object that is still
                // being built.
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.HotelRestaurant.TabMenu.ContentInfo) map.get(identity));
        }
        // Registered before the fields are read, in step with where write registered it.
        int assignedId = map.reserve();
        com.module.model.HotelRestaurant.TabMenu.ContentInfo contentInfo = new com.module.model.HotelRestaurant.TabMenu.ContentInfo();
        map.put(assignedId, contentInfo);
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "openHours", parcel .readString());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "phone", parcel .readString());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "description", parcel .readString());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "title", parcel .readString());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, contentInfo, "email", parcel .readString());
        // Binds the object under the stream's id too, so later repeats of that id return it.
        map.put(identity, contentInfo);
        return contentInfo;
    }

    @Override
    public com.module.model.HotelRestaurant.TabMenu.ContentInfo getParcel() {
        return contentInfo$Info;
    }

}

/*
 * Converts a HotelRestaurant.TabMenu.ContentMenu.ListProductLabel to and from an Android Parcel
 * with the Parceler library. write emits an identity int, the nullable Integer id as a marker plus
 * a value, and labelName; read returns a known instance for a repeat id or builds a new one from
 * the same sequence. It is the deepest helper in the tree and calls no other helper, but it shares
 * the IdentityCollection passed down from the menu writer.
 */
package com.module.model;

import android.os.Parcelable;

public class HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel>
{

    private com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel listProductLabel$Info;
    /**
     * Android rebuilds the wrapper through this field; the identity map is fresh for each parcel.
     */
    public final static Parcelable.Creator<HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable> CREATOR = new Parcelable.Creator<HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable>() {


        @Override
        public HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable(HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable[] newArray(int size) {
            return new HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Stores the reference; nothing is copied.
     */
    public HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable(com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel listProductLabel) {
        this.listProductLabel$Info = listProductLabel;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are in the contents.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new map for each top-level parcel.
        HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable.write(this.listProductLabel$Info, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel listProductLabel, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection map) {
        {
            int identity = map.getKey(listProductLabel);
            // -1 means not yet written in this parcel; any other key is written alone as a
            // reference.
            if (identity != -1) {
                parcel .writeInt(identity);
                return ;
            }
    
            // The assigned key comes before the fields.
            parcel .writeInt(map.put(listProductLabel));
        }
        // a nullable Integer is written as a -1/1 presence marker followed by the value
        if (org.parceler.InjectionUtil.getField(java.lang.Integer.class, com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "id")  == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            // Example: id 42 writes 1 then 42, while a null id writes only -1, so read must not
            // take a value int after a negative marker; the value is unboxed only on this branch,
            // after the null check.
            parcel .writeInt(org.parceler.InjectionUtil.getField(java.lang.Integer.class, com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "id"));
        }
        // Parcel writes null strings and reads them back as null without a marker.
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "labelName"));
    }

    /**
     * Mirrors write: marker, optional value, then labelName.
     */
    public static com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel read(android.os.Parcel parcel, org.parceler.IdentityCollection map) {
        int identity = parcel .readInt();
        // Repeat id: the earlier instance is returned and no fields follow.
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                // A reserved id without an instance refers to an object still under construction.
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel) map.get(identity));
        }
        // Registered before its fields are read, in step with write.
        int assignedId = map.reserve();
        com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel listProductLabel = new com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel();
        map.put(assignedId, listProductLabel);
        java.lang.Integer labelId;
        // A negative marker means no value int follows, so id stays null; any other marker is
        // followed by the value.
        if (parcel .readInt() < 0) {
            labelId = null;
        } else {
            labelId = parcel .readInt();
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "id", labelId);
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "labelName", parcel .readString());
        // Binds the object under the stream's id for later repeats in this parcel.
        map.put(identity, listProductLabel);
        return listProductLabel;
    }

    @Override
    public com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel getParcel() {
        return listProductLabel$Info;
    }

}

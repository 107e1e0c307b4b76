/*
 * Converts a HotelRestaurant.TabMenu.ContentMenu to and from an Android Parcel with the Parceler
 * library. write emits an identity int, then img, description, id, the listProductLabel list and
 * title, and read consumes the same sequence, rebuilding the label list through the
 * ListProductLabel helper. The IdentityCollection is shared down the whole tree, from restaurant
 * to tab menu to this menu and its labels, so a repeated instance is encoded once.
 */
package com.module.model;

import android.os.Parcelable;

public class HotelRestaurant$TabMenu$ContentMenu$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.module.model.HotelRestaurant.TabMenu.ContentMenu>
{

    private com.module.model.HotelRestaurant.TabMenu.ContentMenu contentMenu$Info;
    /**
     * Android rebuilds the wrapper through this field; every parcel gets its own identity map.
     */
    public final static Parcelable.Creator<HotelRestaurant$TabMenu$ContentMenu$$Parcelable> CREATOR = new Parcelable.Creator<HotelRestaurant$TabMenu$ContentMenu$$Parcelable>() {


        @Override
        public HotelRestaurant$TabMenu$ContentMenu$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HotelRestaurant$TabMenu$ContentMenu$$Parcelable(HotelRestaurant$TabMenu$ContentMenu$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public HotelRestaurant$TabMenu$ContentMenu$$Parcelable[] newArray(int size) {
            // Returns an array of nulls, as the Creator contract asks.
            return new HotelRestaurant$TabMenu$ContentMenu$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps the reference only; encoding waits for writeToParcel.
     */
    public HotelRestaurant$TabMenu$ContentMenu$$Parcelable(com.module.model.HotelRestaurant.TabMenu.ContentMenu contentMenu) {
        this.contentMenu$Info = contentMenu;
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new map per parcel; the flags reach every nested write.
        HotelRestaurant$TabMenu$ContentMenu$$Parcelable.write(this.contentMenu$Info, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes title after the label list rather than next to the other strings, and read must keep
     * that same position.
     */
    public static void write(com.module.model.HotelRestaurant.TabMenu.ContentMenu contentMenu, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection map) {
        {
            int identity = map.getKey(contentMenu);
            // getKey gives -1 only for an instance not yet written in this parcel.
            if (identity != -1) {
                parcel .writeInt(identity);
                return ;
            }
    
            // First sighting: the assigned key comes before the fields.
            parcel .writeInt(map.put(contentMenu));
        }
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "img"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "description"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "id"));
        if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel>>(), com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "listProductLabel")  == null) {
            // Null label list; an empty list writes 0 instead.
            parcel .writeInt(-1);
        } else {
            // Example: two labels write 2, then for each label its identity int, its id marker and
            // value, and its labelName.
            parcel .writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel>>(), com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "listProductLabel").size());
            for (com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel listProductLabel : org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel>>(), com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "listProductLabel")) {
                // The shared map lets a label used by several menus be encoded once.
                HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable.write(listProductLabel, parcel, flags, map);
            }
        }
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "title"));
    }

    /**
     * Mirrors write: the three strings first, then the count-prefixed label list, then title.
     */
    public static com.module.model.HotelRestaurant.TabMenu.ContentMenu read(android.os.Parcel parcel, org.parceler.IdentityCollection map) {
        int identity = parcel .readInt();
        // Repeat id: only a reference was written, so the earlier instance is returned.
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                // A reserved id with no instance yet cannot be resolved, so decoding stops here.
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.HotelRestaurant.TabMenu.ContentMenu) map.get(identity));
        }
        // Registered before the nested labels are read, in step with where write registered it.
        int assignedId = map.reserve();
        com.module.model.HotelRestaurant.TabMenu.ContentMenu contentMenu = new com.module.model.HotelRestaurant.TabMenu.ContentMenu();
        map.put(assignedId, contentMenu);
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "img", parcel .readString());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "description", parcel .readString());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "id", parcel .readString());
        int labelCount = parcel .readInt();
        java.util.List<com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel> labels;
        // A negative count restores null; 0 gives an empty list.
        if (labelCount < 0) {
            labels = null;
        } else {
            labels = new java.util.ArrayList<com.module.model.HotelRestaurant.TabMenu.ContentMenu.ListProductLabel>(labelCount);
            for (int index = 0; index < labelCount; index++) {
                // Each label consumes its own identity int and fields before the next one starts.
                labels .add(HotelRestaurant$TabMenu$ContentMenu$ListProductLabel$$Parcelable.read(parcel, map));
            }
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "listProductLabel", labels);
        // title is read after the list because write put it there.
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.ContentMenu.class, contentMenu, "title", parcel .readString());
        // Also binds the object under the stream's id for later repeats in this parcel.
        map.put(identity, contentMenu);
        return contentMenu;
    }

    @Override
    public com.module.model.HotelRestaurant.TabMenu.ContentMenu getParcel() {
        return contentMenu$Info;
    }

}

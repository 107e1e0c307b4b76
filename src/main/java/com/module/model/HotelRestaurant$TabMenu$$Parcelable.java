/*
 * Converts a HotelRestaurant.TabMenu to and from an Android Parcel with the Parceler library,
 * using the same identity-then-fields layout as the restaurant helper. write emits the identity
 * int, the contentMenu list, name, contentType, the nested ContentInfo and the nullable
 * displayButtonFreecall flag, and read consumes them in that exact order. Nested content menus and
 * content info go through their own helpers sharing one IdentityCollection, so an instance reached
 * twice is encoded once.
 */
package com.module.model;

import android.os.Parcelable;

public class HotelRestaurant$TabMenu$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.module.model.HotelRestaurant.TabMenu>
{

    private com.module.model.HotelRestaurant.TabMenu tabMenu$Info;
    /**
     * Android finds this static field by name when it rebuilds the wrapper; each createFromParcel
     * call starts an empty identity map scoped to that one parcel.
     */
    public final static Parcelable.Creator<HotelRestaurant$TabMenu$$Parcelable> CREATOR = new Parcelable.Creator<HotelRestaurant$TabMenu$$Parcelable>() {


        @Override
        public HotelRestaurant$TabMenu$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HotelRestaurant$TabMenu$$Parcelable(HotelRestaurant$TabMenu$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public HotelRestaurant$TabMenu$$Parcelable[] newArray(int size) {
            return new HotelRestaurant$TabMenu$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Stores the reference only; encoding happens in writeToParcel.
     */
    public HotelRestaurant$TabMenu$$Parcelable(com.module.model.HotelRestaurant.TabMenu tabMenu) {
        this.tabMenu$Info = tabMenu;
    }

    @Override
    public int describeContents() {
        // Zero: the contents hold no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh map per parcel; the flags are forwarded to every nested write.
        HotelRestaurant$TabMenu$$Parcelable.write(this.tabMenu$Info, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Called on its own and by the restaurant writer for each list item; in the second case the
     * map already holds ids for the restaurant and earlier items, so a shared tab menu is emitted
     * only as its id.
     */
    public static void write(com.module.model.HotelRestaurant.TabMenu tabMenu, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection map) {
        {
            int identity = map.getKey(tabMenu);
            // -1 from getKey means this instance has not been written in this parcel yet.
            if (identity != -1) {
                parcel .writeInt(identity);
                return ;
            }
    
            // Records the instance and writes its new key; read treats a key it does not know as
            // the start of full field data.
            parcel .writeInt(map.put(tabMenu));
        }
        if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelRestaurant.TabMenu.ContentMenu>>(), com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "contentMenu")  == null) {
            // Null list marker; an empty list writes 0 instead, so the two stay distinct after the
            // round trip.
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelRestaurant.TabMenu.ContentMenu>>(), com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "contentMenu").size());
            for (com.module.model.HotelRestaurant.TabMenu.ContentMenu contentMenu : org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelRestaurant.TabMenu.ContentMenu>>(), com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "contentMenu")) {
                HotelRestaurant$TabMenu$ContentMenu$$Parcelable.write(contentMenu, parcel, flags, map);
            }
        }
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "name"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "contentType"));
        // contentInfo is a single object, not a list, so no count is written; its helper writes
        // its own identity int, and on a repeat only that.
        HotelRestaurant$TabMenu$ContentInfo$$Parcelable.write(org.parceler.InjectionUtil.getField(com.module.model.HotelRestaurant.TabMenu.ContentInfo.class, com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "contentInfo"), parcel, flags, map);
        // a nullable Boolean is written as a -1/1 presence marker followed by 0 or 1
        java.lang.Boolean freecall = org.parceler.InjectionUtil.getField(java.lang.Boolean.class, com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "displayButtonFreecall");
        if (freecall == null) {
            parcel .writeInt(-1);
        } else {
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only -1; read
            // relies on the second int being present only after a non-negative marker.
            parcel .writeInt(1);
            parcel .writeInt(((freecall)?1:0));
        }
    }

    /**
     * Mirrors write field by field; changing the order in either method without the other misreads
     * every value after the change.
     */
    public static com.module.model.HotelRestaurant.TabMenu read(android.os.Parcel parcel, org.parceler.IdentityCollection map) {
        int identity = parcel .readInt();
        // A known id means only a reference was written, so no fields follow and the earlier
        // instance is returned.
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                // A reserved id with no instance yet refers to an object still under construction,
                // which cannot be resolved here.
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.HotelRestaurant.TabMenu) map.get(identity));
        }
        // Registered before nested objects are read, so a nested reference back to this tab menu
        // can find it.
        int assignedId = map.reserve();
        com.module.model.HotelRestaurant.TabMenu tabMenu = new com.module.model.HotelRestaurant.TabMenu();
        map.put(assignedId, tabMenu);
        int contentMenuCount = parcel .readInt();
        java.util.List<com.module.model.HotelRestaurant.TabMenu.ContentMenu> contentMenus;
        // -1 restores null, and 0 restores an empty list.
        if (contentMenuCount < 0) {
            contentMenus = null;
        } else {
            contentMenus = new java.util.ArrayList<com.module.model.HotelRestaurant.TabMenu.ContentMenu>(contentMenuCount);
            for (int index = 0; index < contentMenuCount; index++) {
                contentMenus .add(HotelRestaurant$TabMenu$ContentMenu$$Parcelable.read(parcel, map));
            }
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "contentMenu", contentMenus);
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "name", parcel .readString());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "contentType", parcel .readString());
        // Read between contentType and the flag, matching the position where write emitted it.
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "contentInfo", HotelRestaurant$TabMenu$ContentInfo$$Parcelable.read(parcel, map));
        java.lang.Boolean freecall;
        // Any negative marker means null and no value int follows; otherwise the next int is read,
        // and only 1 counts as true.
        if (parcel .readInt() < 0) {
            freecall = null;
        } else {
            freecall = parcel .readInt() == 1;
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.TabMenu.class, tabMenu, "displayButtonFreecall", freecall);
        // Also binds the instance under the id from the stream, so later references resolve to it.
        map.put(identity, tabMenu);
        return tabMenu;
    }

    @Override
    public com.module.model.HotelRestaurant.TabMenu getParcel() {
        return tabMenu$Info;
    }

}

/*
 * Converts a HotelRestaurant and the objects it holds to and from an Android Parcel using the
 * Parceler library. write emits an identity int, then each field in a fixed order, handing nested
 * covers and tab menus to their own Parcelable helpers with the same IdentityCollection. read
 * consumes that same order and rebuilds the object by setting fields by name. The shared
 * collection lets an instance reached twice in the tree be encoded once and later only as its id.
 * CREATOR is the entry point Android calls to rebuild the wrapper, and writeToParcel is its
 * counterpart.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import android.os.Parcelable;

public class HotelRestaurant$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.module.model.HotelRestaurant>
{

    /**
     * The wrapped model: the instance given to the constructor, either by the caller before
     * writing or by CREATOR after reading.
     */
    private com.module.model.HotelRestaurant restaurant$Info;
    /**
     * Android looks up this static field by name to rebuild the wrapper from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public final static Parcelable.Creator<HotelRestaurant$$Parcelable> CREATOR = new Parcelable.Creator<HotelRestaurant$$Parcelable>() {


        @Override
        public HotelRestaurant$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so ids in the stream
            // only have meaning within one parcel written by writeToParcel.
            return new HotelRestaurant$$Parcelable(HotelRestaurant$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public HotelRestaurant$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract asks;
            // nothing is read from a parcel here.
            return new HotelRestaurant$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Only stores the reference; nothing is copied or checked, and encoding happens later in
     * writeToParcel.
     */
    public HotelRestaurant$$Parcelable(com.module.model.HotelRestaurant restaurant) {
        this.restaurant$Info = restaurant;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the contents hold no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh collection per call means two separate parcels never share ids; the flags are
        // passed unchanged to every nested writer.
        HotelRestaurant$$Parcelable.write(this.restaurant$Info, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes the fields in a fixed order that read must mirror exactly, since the stream carries
     * no field names: cover, thumbnail, serviceChargePercent, group_id, tabMenu, vat_percent, id,
     * contentType. Fields are fetched by name through InjectionUtil, so renaming a field in
     * HotelRestaurant means changing these strings too. The map is shared with every nested writer
     * for the whole tree.
     */
    public static void write(com.module.model.HotelRestaurant restaurant, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection map) {
        {
            // an instance already written is only referenced by its id
            int identity = map.getKey(restaurant);
            // getKey returns -1 for an instance not yet recorded in this map; any other value
            // means it was written earlier in the same parcel.
            if (identity != -1) {
                parcel .writeInt(identity);
                return ;
            }
    
            // First sighting: the key that put returns is both recorded and written, and read uses
            // it to detect later repeats.
            parcel .writeInt(map.put(restaurant));
        }
        // a list is written as its size followed by the items, -1 stands for null
        if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelServiceV2.Cover>>(), com.module.model.HotelRestaurant.class, restaurant, "cover")  == null) {
            // Example: a null list writes just -1, an empty list writes 0, and a list of two
            // covers writes 2 followed by each cover's own encoding, so read can tell null from
            // empty.
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelServiceV2.Cover>>(), com.module.model.HotelRestaurant.class, restaurant, "cover").size());
            for (com.module.model.HotelServiceV2.Cover cover : org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelServiceV2.Cover>>(), com.module.model.HotelRestaurant.class, restaurant, "cover")) {
                // Passing the same map lets a cover that also appears elsewhere in the tree be
                // written once and referenced by id afterwards.
                HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, map);
            }
        }
        // Parcel.writeString accepts null and readString gives it back as null, so nullable
        // strings need no presence marker.
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.class, restaurant, "thumbnail"));
        // Primitive ints are written directly with no marker; a value never set is the field's
        // default of 0.
        parcel .writeInt(org.parceler.InjectionUtil.getField(int.class, com.module.model.HotelRestaurant.class, restaurant, "serviceChargePercent"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.class, restaurant, "group_id"));
        if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelRestaurant.TabMenu>>(), com.module.model.HotelRestaurant.class, restaurant, "tabMenu")  == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelRestaurant.TabMenu>>(), com.module.model.HotelRestaurant.class, restaurant, "tabMenu").size());
            for (com.module.model.HotelRestaurant.TabMenu tabMenu : org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.module.model.HotelRestaurant.TabMenu>>(), com.module.model.HotelRestaurant.class, restaurant, "tabMenu")) {
                // Each tab menu goes through its own helper with the shared map and writes its own
                // identity int before its fields.
                HotelRestaurant$TabMenu$$Parcelable.write(tabMenu, parcel, flags, map);
            }
        }
        parcel .writeInt(org.parceler.InjectionUtil.getField(int.class, com.module.model.HotelRestaurant.class, restaurant, "vat_percent"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.class, restaurant, "id"));
        parcel .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.module.model.HotelRestaurant.class, restaurant, "contentType"));
    }

    /**
     * Reverses write: reads the identity int, returns an already built instance for a repeat id,
     * and otherwise creates a HotelRestaurant with its no-argument constructor and fills each
     * field in the order write emitted them. Any mismatch in order or type between the two methods
     * puts values into the wrong fields or misreads the rest of the parcel.
     */
    public static com.module.model.HotelRestaurant read(android.os.Parcel parcel, org.parceler.IdentityCollection map) {
        int identity = parcel .readInt();
        // A known id means the writer emitted only a reference, so no field data follows and the
        // earlier instance is returned as is.
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                // An id that is reserved but not yet bound to an instance points at an object
                // still being constructed; decoding cannot resolve it and stops with this
                // exception.
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.HotelRestaurant) map.get(identity));
        }
        // The new instance is registered in the map before any nested object is read, so a nested
        // reference back to it can be resolved while it is still being filled.
        int assignedId = map.reserve();
        com.module.model.HotelRestaurant restaurant = new com.module.model.HotelRestaurant();
        map.put(assignedId, restaurant);
        int coverCount = parcel .readInt();
        java.util.List<com.module.model.HotelServiceV2.Cover> covers;
        // A negative count is the null marker from write, so the field stays null instead of
        // becoming an empty list; a count of 0 gives an empty ArrayList.
        if (coverCount < 0) {
            covers = null;
        } else {
            // Sized to the count so the loop fills it without growing; each element consumes its
            // own identity int and fields from the parcel.
            covers = new java.util.ArrayList<com.module.model.HotelServiceV2.Cover>(coverCount);
            for (int index = 0; index < coverCount; index++) {
                covers .add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, map));
            }
        }
        // The value goes straight into the field with this name, so the string must match the
        // field declared in HotelRestaurant.
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.class, restaurant, "cover", covers);
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.class, restaurant, "thumbnail", parcel .readString());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.class, restaurant, "serviceChargePercent", parcel .readInt());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.class, restaurant, "group_id", parcel .readString());
        // Same null-or-count scheme as covers: -1 leaves tabMenu null, and n reads n tab menus one
        // after another.
        int tabMenuCount = parcel .readInt();
        java.util.List<com.module.model.HotelRestaurant.TabMenu> tabMenus;
        if (tabMenuCount < 0) {
            tabMenus = null;
        } else {
            tabMenus = new java.util.ArrayList<com.module.model.HotelRestaurant.TabMenu>(tabMenuCount);
            for (int index = 0; index < tabMenuCount; index++) {
                tabMenus .add(HotelRestaurant$TabMenu$$Parcelable.read(parcel, map));
            }
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.class, restaurant, "tabMenu", tabMenus);
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.class, restaurant, "vat_percent", parcel .readInt());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.class, restaurant, "id", parcel .readString());
        org.parceler.InjectionUtil.setField(com.module.model.HotelRestaurant.class, restaurant, "contentType", parcel .readString());
        // Also binds the instance under the id read from the stream, so later references to that
        // id in the same parcel return this object.
        map.put(identity, restaurant);
        return restaurant;
    }

    @Override
    public com.module.model.HotelRestaurant getParcel() {
        return restaurant$Info;
    }

}

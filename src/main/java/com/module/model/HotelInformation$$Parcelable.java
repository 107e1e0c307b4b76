/*
 * Copies a HotelInformation into an Android Parcel and builds it back, so the object can be passed
 * wherever Android expects a Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read methods. The TabMenu wrapper shares
 * that same table, so an object reached twice is written in full once and read back as one
 * instance. Parceler's InjectionUtil reads and sets the private fields by name. The reader must
 * consume values in exactly the order the writer produced them.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelInformation$$Parcelable implements Parcelable, ParcelWrapper<HotelInformation> {
    /**
     * The wrapped model: writeToParcel serializes it and getParcel hands it back unchanged.
     */
    private HotelInformation information;

    /**
     * Android finds this static field by its name to rebuild the wrapper, and each top-level read
     * gets its own identity table.
     */
    public static final Parcelable.Creator<HotelInformation$$Parcelable> CREATOR = new Creator<HotelInformation$$Parcelable>() {
        @Override
        public HotelInformation$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelInformation$$Parcelable(HotelInformation$$Parcelable.readHotelInformation(parcel, new IdentityCollection()));
        }

        @Override
        public HotelInformation$$Parcelable[] newArray(int size) {
            return new HotelInformation$$Parcelable[size];
        }
    };

    public HotelInformation$$Parcelable(HotelInformation information) {
        this.information = information;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeHotelInformation(information, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity int. For an object not yet seen in this pass, it then writes cover,
     * tabMenu, latitude, id, title, contentType and longitude, in that fixed order, which
     * readHotelInformation follows step by step.
     */
    public static void writeHotelInformation(HotelInformation informationParam, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written is stored only as its identity.
        int identity = identityMap.getKey(informationParam);
        // getKey gives -1 for an object not yet written in this pass; a repeat writes only its
        // earlier identity.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(informationParam));
            // A null list is marked with size -1 so the reader can restore null rather than an
            // empty list; for example, cover ["a","b"] is written as 2, "a", "b".
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), HotelInformation.class, informationParam, "cover") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), HotelInformation.class, informationParam, "cover").size());
                java.util.Iterator coverIterator = InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), HotelInformation.class, informationParam, "cover").iterator();

                while (coverIterator.hasNext()) {
                    String coverItem = (String) coverIterator.next();
                    parcel.writeString(coverItem);
                }
            }

            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<HotelInformation.TabMenu>>(), HotelInformation.class, informationParam, "tabMenu") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<HotelInformation.TabMenu>>(), HotelInformation.class, informationParam, "tabMenu").size());
                java.util.Iterator tabMenuIterator = InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<HotelInformation.TabMenu>>(), HotelInformation.class, informationParam, "tabMenu").iterator();

                while (tabMenuIterator.hasNext()) {
                    HotelInformation.TabMenu tabMenuItem = (HotelInformation.TabMenu) tabMenuIterator.next();
                    // The shared identityMap is passed on, so a TabMenu that appears twice is
                    // written in full only once.
                    HotelInformation$TabMenu$$Parcelable.writeTabMenu(tabMenuItem, parcel, flags, identityMap);
                }
            }

            // A nullable Double takes a marker: -1 alone for null, or 1 followed by the value.
            if (InjectionUtil.getField(Double.class, HotelInformation.class, informationParam, "latitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, HotelInformation.class, informationParam, "latitude").doubleValue());
            }

            // Strings need no marker because Parcel.writeString carries null itself.
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.class, informationParam, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.class, informationParam, "title"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.class, informationParam, "contentType"));
            if (InjectionUtil.getField(Double.class, HotelInformation.class, informationParam, "longitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, HotelInformation.class, informationParam, "longitude").doubleValue());
            }

        }
    }

    /**
     * Returns the instance already built for a known identity; otherwise it creates a new
     * HotelInformation and fills it in the writer's order.
     */
    public static HotelInformation readHotelInformation(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity refers to an instance already read from this parcel.
        if (identityMap.containsKey(identity)) {
            // A reserved entry is an identity still being built, which the library treats as an
            // instance loop and stops on.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (HotelInformation) identityMap.get(identity);
            }
        } else {
            // Registering the empty instance under a reserved key before its fields are read lets
            // a nested reference back to it resolve to this same object.
            int key = identityMap.reserve();
            HotelInformation information = new HotelInformation();
            identityMap.put(key, information);
            int coverSize = parcel.readInt();
            java.util.ArrayList cover;
            // Any negative size restores null, while 0 gives an empty list.
            if (coverSize < 0) {
                cover = null;
            } else {
                cover = new java.util.ArrayList(coverSize);

                for (int i = 0; i < coverSize; i++) {
                    cover.add(parcel.readString());
                }
            }

            InjectionUtil.setField(HotelInformation.class, information, "cover", cover);
            int tabMenuSize = parcel.readInt();
            java.util.ArrayList tabMenus;
            if (tabMenuSize < 0) {
                tabMenus = null;
            } else {
                tabMenus = new java.util.ArrayList(tabMenuSize);

                for (int i = 0; i < tabMenuSize; i++) {
                    tabMenus.add(HotelInformation$TabMenu$$Parcelable.readTabMenu(parcel, identityMap));
                }
            }

            InjectionUtil.setField(HotelInformation.class, information, "tabMenu", tabMenus);
            Double latitude = null;
            // Any marker of 0 or more means a double follows; the writer uses 1.
            if (parcel.readInt() >= 0) {
                latitude = Double.valueOf(parcel.readDouble());
            }

            InjectionUtil.setField(HotelInformation.class, information, "latitude", latitude);
            InjectionUtil.setField(HotelInformation.class, information, "id", parcel.readString());
            InjectionUtil.setField(HotelInformation.class, information, "title", parcel.readString());
            InjectionUtil.setField(HotelInformation.class, information, "contentType", parcel.readString());
            Double longitude = null;
            if (parcel.readInt() >= 0) {
                longitude = Double.valueOf(parcel.readDouble());
            }

            InjectionUtil.setField(HotelInformation.class, information, "longitude", longitude);
            // Stores the object under the identity read from the parcel, the number that later
            // back-references carry.
            identityMap.put(identity, information);
            return information;
        }
    }

    @Override
    public HotelInformation getParcel() {
        return this.information;
    }
}

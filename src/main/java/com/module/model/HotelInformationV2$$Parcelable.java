/*
 * Flattens a HotelInformationV2 into an Android Parcel and rebuilds it, reading and writing its
 * private fields by name through InjectionUtil instead of its setters. write and read are a
 * matched pair: write emits an identity key and then each field in a fixed order, and read
 * consumes the same sequence in the same order. Cover items and tab menus are handed to their own
 * wrapper classes. One IdentityCollection is passed down the whole call tree, so an object met
 * twice is written once, referenced later by its key, and rebuilt as one shared instance.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelInformationV2$$Parcelable implements Parcelable, ParcelWrapper<HotelInformationV2> {
    private HotelInformationV2 hotelInformation;

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so keys in the parcel are resolved
     * only against objects rebuilt during that same call.
     */
    public static final Parcelable.Creator<HotelInformationV2$$Parcelable> CREATOR = new Parcelable.Creator<HotelInformationV2$$Parcelable>() {
        public HotelInformationV2$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelInformationV2$$Parcelable(HotelInformationV2$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public HotelInformationV2$$Parcelable[] newArray(int size) {
            return new HotelInformationV2$$Parcelable[size];
        }
    };

    public HotelInformationV2$$Parcelable(HotelInformationV2 hotelInformation) {
        this.hotelInformation = hotelInformation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(hotelInformation, parcel, flags, new IdentityCollection());
    }

    /**
     * First-visit layout: key, cover list, tabMenu list, latitude, id, title, contentType,
     * longitude. Any change to this order or to a field's encoding must be made identically in
     * read, or every later value is misread.
     */
    public static void write(HotelInformationV2 hotelInformation, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass; otherwise only its key is
        // emitted and no fields follow, which read recognises by finding the key already in its
        // map.
        int identity = identityMap.getKey(hotelInformation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new key before any field is written, so a
            // later reference back to it is emitted as a bare key.
            parcel.writeInt(identityMap.put(hotelInformation));
            // Lists use a length prefix with -1 for null: a null list writes -1, an empty list
            // writes 0, and a list of two covers writes 2 followed by two cover records.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelServiceV2.Cover>>(), HotelInformationV2.class, hotelInformation, "cover") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelServiceV2.Cover>>(), HotelInformationV2.class, hotelInformation, "cover").size());
                com.module.model.HotelServiceV2.Cover cover;
                for (Iterator coverIterator = InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelServiceV2.Cover>>(), HotelInformationV2.class, hotelInformation, "cover").iterator(); coverIterator.hasNext();) {
                    cover = (com.module.model.HotelServiceV2.Cover)coverIterator.next();
                    HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identityMap);
                }
            }

            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelInformationV2.TabMenu>>(), HotelInformationV2.class, hotelInformation, "tabMenu") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelInformationV2.TabMenu>>(), HotelInformationV2.class, hotelInformation, "tabMenu").size());
                com.module.model.HotelInformationV2.TabMenu tabMenu;
                for (Iterator tabMenuIterator = InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelInformationV2.TabMenu>>(), HotelInformationV2.class, hotelInformation, "tabMenu").iterator(); tabMenuIterator.hasNext();) {
                    tabMenu = (com.module.model.HotelInformationV2.TabMenu)tabMenuIterator.next();
                    HotelInformationV2$TabMenu$$Parcelable.write(tabMenu, parcel, flags, identityMap);
                }
            }

            // Nullable Double encoding: -1 alone for null, otherwise 1 followed by the double, so
            // null and 0.0 stay distinct.
            if (InjectionUtil.getField(Double.class, HotelInformationV2.class, hotelInformation, "latitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, HotelInformationV2.class, hotelInformation, "latitude"));
            }

            // writeString accepts null and readString returns it, so these strings need no
            // presence marker.
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.class, hotelInformation, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.class, hotelInformation, "title"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.class, hotelInformation, "contentType"));
            if (InjectionUtil.getField(Double.class, HotelInformationV2.class, hotelInformation, "longitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, HotelInformationV2.class, hotelInformation, "longitude"));
            }

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelInformationV2 getParcel() {
        return hotelInformation;
    }

    public static HotelInformationV2 read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the object was already rebuilt in this pass, so the same instance is
        // returned and shared references survive the round trip.
        if (identityMap.containsKey(identity)) {
            // A key still marked reserved points at an object whose rebuild has not finished, so
            // this fails rather than return a half-built instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelInformationV2) identityMap.get(identity);
        } else {
            // Created with the no-argument constructor and registered under a reserved slot before
            // any field is read; the final put under the parcel key happens only after every field
            // is set.
            HotelInformationV2 hotelInformation = new HotelInformationV2();
            int reservation = identityMap.reserve();
            identityMap.put(reservation, hotelInformation);
            java.util.List coverList;
            int coverCount = parcel.readInt();
            // Any negative count reads as null and a count of 0 gives an empty list, matching
            // write's -1 and size markers.
            if (coverCount < 0) {
                coverList = null;
            } else {
                coverList = new ArrayList<com.module.model.HotelServiceV2.Cover>(coverCount);
                int n = 0;
                while (n < coverCount) {
                    coverList.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identityMap));
                    n = (n + 1);
                }
            }

            InjectionUtil.setField(HotelInformationV2.class, hotelInformation, "cover", coverList);
            java.util.List tabMenuList;
            int tabMenuCount = parcel.readInt();
            if (tabMenuCount < 0) {
                tabMenuList = null;
            } else {
                tabMenuList = new ArrayList<com.module.model.HotelInformationV2.TabMenu>(tabMenuCount);
                int n = 0;
                while (n < tabMenuCount) {
                    tabMenuList.add(HotelInformationV2$TabMenu$$Parcelable.read(parcel, identityMap));
                    n = (n + 1);
                }
            }

            InjectionUtil.setField(HotelInformationV2.class, hotelInformation, "tabMenu", tabMenuList);
            java.lang.Double latitude;
            // The marker is read before the value, and the double is read only when present,
            // keeping the stream position aligned with write.
            if (parcel.readInt() < 0) {
                latitude = null;
            } else {
                latitude = parcel.readDouble();
            }

            InjectionUtil.setField(HotelInformationV2.class, hotelInformation, "latitude", latitude);
            InjectionUtil.setField(HotelInformationV2.class, hotelInformation, "id", parcel.readString());
            InjectionUtil.setField(HotelInformationV2.class, hotelInformation, "title", parcel.readString());
            InjectionUtil.setField(HotelInformationV2.class, hotelInformation, "contentType", parcel.readString());
            java.lang.Double longitude;
            if (parcel.readInt() < 0) {
                longitude = null;
            } else {
                longitude = parcel.readDouble();
            }

            InjectionUtil.setField(HotelInformationV2.class, hotelInformation, "longitude", longitude);
            // Stores the finished instance under the key read from the parcel so later occurrences
            // of that key return it.
            identityMap.put(identity, hotelInformation);
            return hotelInformation;
        }
    }
}

/*
 * Wraps a HotelLanguageList so it can pass through an Android Parcel, using Parceler's
 * IdentityCollection to track which instances were already written or read. CREATOR and the
 * instance writeToParcel each start a fresh IdentityCollection and then call the static
 * readFromParcel or writeToParcel, which other records can call with a shared collection to nest
 * this one. For this type the parcel carries only an identity number, and reading turns that
 * number into a new HotelLanguageList or into the one already built under it.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelLanguageList$$Parcelable implements Parcelable, ParcelWrapper<HotelLanguageList> {
    /**
     * The wrapped instance, kept as the constructor received it and returned unchanged by
     * getParcel.
     */
    private HotelLanguageList hotelLanguageList$$0;
    public static final Parcelable.Creator<HotelLanguageList$$Parcelable> CREATOR = new Parcelable.Creator<HotelLanguageList$$Parcelable>() {
        @Override
        public HotelLanguageList$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelLanguageList$$Parcelable(HotelLanguageList$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelLanguageList$$Parcelable[] newArray(int size) {
            return new HotelLanguageList$$Parcelable[size];
        }
    };

    public HotelLanguageList$$Parcelable(HotelLanguageList hotelLanguageList$$2) {
        hotelLanguageList$$0 = hotelLanguageList$$2;
    }

    public static HotelLanguageList readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A number already in the map means this instance was rebuilt earlier in the same pass, so
        // the earlier object is returned and shared references stay shared.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelLanguageList) identityMap.get(identity);
        }
        // Reserve a slot first so that an instance loop can be detected
        int reservation = identityMap.reserve();
        HotelLanguageList hotelLanguageList = new HotelLanguageList();
        identityMap.put(reservation, hotelLanguageList);
        identityMap.put(identity, hotelLanguageList);
        return hotelLanguageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(hotelLanguageList$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeToParcel(HotelLanguageList hotelLanguageList$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet in the map; an instance seen before is written
        // as its existing number alone.
        int identity = identityMap.getKey(hotelLanguageList$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new number to the instance, and that number is all that is written; no
            // other values follow it for this type.
            parcel.writeInt(identityMap.put(hotelLanguageList$$1));
        }
    }

    @Override
    public HotelLanguageList getParcel() {
        return hotelLanguageList$$0;
    }
}

/*
 * Parcels a HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf, which holds a start and an end time
 * string. write stores the identity int and, for a new object, startTime then endTime; read
 * restores them in that same order. The Detail wrapper calls both statics for each element of its
 * timeReserves list and passes its IdentityCollection, so a TimeReserf shared between entries is
 * stored once.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one TimeReserf; getParcel returns it.
 */
public class HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable implements Parcelable, ParcelWrapper<HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf> {
    private HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf timeReserf;

    /**
     * Each top-level unparcel starts a fresh IdentityCollection.
     */
    public static final Creator<HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable> CREATOR = new Creator<HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable>() {
        @Override
        public HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable(HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable[] newArray(int size) {
            return new HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable[size];
        }
    };

    public HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable(HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf timeReserf) {
        this.timeReserf = timeReserf;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(timeReserf, parcel, flags, new IdentityCollection());
    }

    /**
     * A TimeReserf already written in this parcel writes only its key. A new one gets a key from
     * put, then its two strings, and null strings are allowed by writeString.
     */
    public static void write(HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf timeReserf, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(timeReserf);
        if (identity != -1) {
            // already written: only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(timeReserf));
            // startTime comes before endTime; read relies on this order.
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf.class, timeReserf, "startTime"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf.class, timeReserf, "endTime"));
        }
    }

    /**
     * Reads the key. A finished identity returns the same TimeReserf; a reserved one throws
     * ParcelerRuntimeException for a self-reference loop.
     */
    public static HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf) identityMap.get(identity);
        }
        // Registered under a reserved key before its strings are read.
        int reservedIdentity = identityMap.reserve();
        HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf timeReserf = new HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf();
        identityMap.put(reservedIdentity, timeReserf);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf.class, timeReserf, "startTime", parcel.readString());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf.class, timeReserf, "endTime", parcel.readString());
        // Recorded under the parcel's identity after both times are set.
        identityMap.put(identity, timeReserf);
        return timeReserf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf getParcel() {
        return timeReserf;
    }
}

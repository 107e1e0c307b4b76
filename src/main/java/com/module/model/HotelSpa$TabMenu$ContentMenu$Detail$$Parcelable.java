/*
 * Parcels a HotelSpa.TabMenu.ContentMenu.Detail. The layout is the identity int, then for a new
 * object: advance days, nullable max people, end date, price as a double, nullable max date, a
 * list of plain strings, advance times, description, a TimeReserf list and start date. read takes
 * them back in that order. Primitive fields always take one slot, nullable Integers one or two
 * ints, and lists a count plus their elements. The string list is written with writeString
 * directly, while TimeReserf entries go through their own wrapper with identity sharing.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one Detail; getParcel returns it.
 */
public class HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable implements Parcelable, ParcelWrapper<HotelSpa.TabMenu.ContentMenu.Detail> {
    private HotelSpa.TabMenu.ContentMenu.Detail detail;

    /**
     * Android entry point; each unparcel uses its own IdentityCollection.
     */
    public static final Creator<HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable> CREATOR = new Creator<HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable>() {
        @Override
        public HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable(HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable[] newArray(int size) {
            return new HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable[size];
        }
    };

    public HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable(HotelSpa.TabMenu.ContentMenu.Detail detail) {
        this.detail = detail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(detail, parcel, flags, new IdentityCollection());
    }

    /**
     * A Detail already written writes its key only; otherwise a new key from put comes first, then
     * the fields.
     */
    public static void write(HotelSpa.TabMenu.ContentMenu.Detail detail, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(detail);
        if (identity != -1) {
            // already written: only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(detail));
            // reserveAdvanceDays is a primitive int and is written with no null marker.
            parcel.writeInt(InjectionUtil.getField(int.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "reserveAdvanceDays").intValue());
            // nullable Integers: -1 marks null, otherwise 1 followed by the value
            if (InjectionUtil.getField(Integer.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "maxPeopleReserve") == null) {
                parcel.writeInt(-1);
            } else {
                // Nullable Integer: a value of 4 writes 1,4, and null writes -1 alone. Because the
                // marker is separate, a real value of -1 writes 1,-1 and survives the round trip.
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "maxPeopleReserve").intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "endDate"));
            // price is a primitive double and takes a single writeDouble slot.
            parcel.writeDouble(InjectionUtil.getField(double.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "price").doubleValue());
            if (InjectionUtil.getField(Integer.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "maxDateReserve") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "maxDateReserve").intValue());
            }
            // a size of -1 marks a null list
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "timeReserve") == null) {
                parcel.writeInt(-1);
            } else {
                // Plain strings have no identity sharing: the count and then each string. A null
                // list writes -1 and an empty one writes 0.
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "timeReserve").size());
                for (String timeReserve : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "timeReserve")) {
                    parcel.writeString(timeReserve);
                }
            }
            parcel.writeInt(InjectionUtil.getField(int.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "reserveAdvanceTimes").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "description"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf>>(), HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "timeReserves") == null) {
                parcel.writeInt(-1);
            } else {
                // TimeReserf entries go through their wrapper, so a repeated instance is written
                // as its key.
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf>>(), HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "timeReserves").size());
                for (HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf timeReserf : InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf>>(), HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "timeReserves")) {
                    HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable.write(timeReserf, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "startDate"));
        }
    }

    /**
     * Reads the key. A finished one returns the shared Detail; a reserved one throws, because the
     * Detail would contain itself.
     */
    public static HotelSpa.TabMenu.ContentMenu.Detail read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSpa.TabMenu.ContentMenu.Detail) identityMap.get(identity);
        }
        // Reserved and stored empty before its fields and the nested TimeReserf reads.
        int reservedIdentity = identityMap.reserve();
        HotelSpa.TabMenu.ContentMenu.Detail detail = new HotelSpa.TabMenu.ContentMenu.Detail();
        identityMap.put(reservedIdentity, detail);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "reserveAdvanceDays", parcel.readInt());
        // The marker is read first and the value only if the marker is not negative. -1 gives
        // null; 1 then 4 gives 4.
        Integer maxPeopleReserve = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "maxPeopleReserve", maxPeopleReserve);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "endDate", parcel.readString());
        // Read as a double at the same slot where write put price.
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "price", parcel.readDouble());
        Integer maxDateReserve = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "maxDateReserve", maxDateReserve);
        int timeReserveSize = parcel.readInt();
        List<String> timeReserve;
        // A negative count gives a null list; otherwise exactly that many strings are read.
        if (timeReserveSize < 0) {
            timeReserve = null;
        } else {
            timeReserve = new ArrayList<>(timeReserveSize);
            for (int i = 0; i < timeReserveSize; i++) {
                timeReserve.add(parcel.readString());
            }
        }
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "timeReserve", timeReserve);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "reserveAdvanceTimes", parcel.readInt());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "description", parcel.readString());
        int timeReservesSize = parcel.readInt();
        List<HotelSpa.TabMenu.ContentMenu.Detail.TimeReserf> timeReserves = null;
        // Count 0 gives an empty list; a negative count leaves timeReserves null.
        if (timeReservesSize >= 0) {
            timeReserves = new ArrayList<>(timeReservesSize);
            for (int i = 0; i < timeReservesSize; i++) {
                timeReserves.add(HotelSpa$TabMenu$ContentMenu$Detail$TimeReserf$$Parcelable.read(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "timeReserves", timeReserves);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.Detail.class, detail, "startDate", parcel.readString());
        // Stored under the parcel's identity once startDate, the last field, is set.
        identityMap.put(identity, detail);
        return detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelSpa.TabMenu.ContentMenu.Detail getParcel() {
        return detail;
    }
}

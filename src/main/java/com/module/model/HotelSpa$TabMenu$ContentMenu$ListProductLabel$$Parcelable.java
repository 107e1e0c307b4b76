/*
 * Parcels a HotelSpa.TabMenu.ContentMenu.ListProductLabel: a nullable Integer id and a label
 * string. write puts the identity int and, for an object not yet seen, the id with its null marker
 * and then the label name; read restores them in that order. The ContentMenu wrapper calls both
 * statics for each product label and shares its IdentityCollection with them.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one ListProductLabel; getParcel returns it.
 */
public class HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable implements Parcelable, ParcelWrapper<HotelSpa.TabMenu.ContentMenu.ListProductLabel> {
    private HotelSpa.TabMenu.ContentMenu.ListProductLabel listProductLabel;

    /**
     * Creator for Android; a new IdentityCollection for every unparcel.
     */
    public static final Creator<HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable> CREATOR = new Creator<HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable>() {
        @Override
        public HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable(HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable[] newArray(int size) {
            return new HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable[size];
        }
    };

    public HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable(HotelSpa.TabMenu.ContentMenu.ListProductLabel listProductLabel) {
        this.listProductLabel = listProductLabel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(listProductLabel, parcel, flags, new IdentityCollection());
    }

    /**
     * A label already written writes only its key. A new one writes the key from put and then its
     * fields.
     */
    public static void write(HotelSpa.TabMenu.ContentMenu.ListProductLabel listProductLabel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(listProductLabel);
        if (identity != -1) {
            // already written: only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(listProductLabel));
            // -1 marks null, otherwise 1 followed by the value
            if (InjectionUtil.getField(Integer.class, HotelSpa.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "id") == null) {
                // id is a nullable Integer. null writes -1 alone, while an id of 7 writes 1,7, so
                // even a real -1 id round-trips because the marker comes first.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelSpa.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "id").intValue());
            }
            // labelName follows id; the order matters to read.
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "labelName"));
        }
    }

    /**
     * Reads the key. A finished identity returns the shared label; a reserved one means a loop and
     * throws ParcelerRuntimeException.
     */
    public static HotelSpa.TabMenu.ContentMenu.ListProductLabel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSpa.TabMenu.ContentMenu.ListProductLabel) identityMap.get(identity);
        }
        // Reserved and stored before the fields are read.
        int reservedIdentity = identityMap.reserve();
        HotelSpa.TabMenu.ContentMenu.ListProductLabel listProductLabel = new HotelSpa.TabMenu.ContentMenu.ListProductLabel();
        identityMap.put(reservedIdentity, listProductLabel);
        // The marker is read first and the value only when the marker is not negative; a negative
        // marker gives null.
        Integer id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "id", id);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.ListProductLabel.class, listProductLabel, "labelName", parcel.readString());
        // Stored under the parcel's identity after labelName is set.
        identityMap.put(identity, listProductLabel);
        return listProductLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelSpa.TabMenu.ContentMenu.ListProductLabel getParcel() {
        return listProductLabel;
    }
}

/*
 * Parcels a HotelSpa.TabMenu.ContentInfo, which holds five strings: opening hours, phone,
 * description, title and email. write stores the identity int, then for a first-seen object the
 * five strings in that order, and read restores them in the same order. The TabMenu wrapper calls
 * both statics with its shared IdentityCollection, so a ContentInfo shared by several tabs appears
 * once in the parcel.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one ContentInfo; getParcel returns it.
 */
public class HotelSpa$TabMenu$ContentInfo$$Parcelable implements Parcelable, ParcelWrapper<HotelSpa.TabMenu.ContentInfo> {
    private HotelSpa.TabMenu.ContentInfo contentInfo;

    /**
     * Creator used by Android; each unparcel begins with its own IdentityCollection.
     */
    public static final Creator<HotelSpa$TabMenu$ContentInfo$$Parcelable> CREATOR = new Creator<HotelSpa$TabMenu$ContentInfo$$Parcelable>() {
        @Override
        public HotelSpa$TabMenu$ContentInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSpa$TabMenu$ContentInfo$$Parcelable(HotelSpa$TabMenu$ContentInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSpa$TabMenu$ContentInfo$$Parcelable[] newArray(int size) {
            return new HotelSpa$TabMenu$ContentInfo$$Parcelable[size];
        }
    };

    public HotelSpa$TabMenu$ContentInfo$$Parcelable(HotelSpa.TabMenu.ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contentInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * A seen object writes only its key. A new one gets a key from put and then its string fields.
     * Parcel.writeString accepts null, and readString gives null back for it.
     */
    public static void write(HotelSpa.TabMenu.ContentInfo contentInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(contentInfo);
        if (identity != -1) {
            // already written: only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(contentInfo));
            // This order is the wire format: read assigns the first string to openHours, the
            // second to phone, and so on.
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentInfo.class, contentInfo, "openHours"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentInfo.class, contentInfo, "phone"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentInfo.class, contentInfo, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentInfo.class, contentInfo, "title"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentInfo.class, contentInfo, "email"));
        }
    }

    /**
     * Reads the key. A finished key returns the earlier instance; a reserved key means a
     * self-reference loop, and read throws ParcelerRuntimeException.
     */
    public static HotelSpa.TabMenu.ContentInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSpa.TabMenu.ContentInfo) identityMap.get(identity);
        }
        // The empty object is reserved and stored before its fields are read.
        int reservedIdentity = identityMap.reserve();
        HotelSpa.TabMenu.ContentInfo contentInfo = new HotelSpa.TabMenu.ContentInfo();
        identityMap.put(reservedIdentity, contentInfo);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentInfo.class, contentInfo, "openHours", parcel.readString());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentInfo.class, contentInfo, "phone", parcel.readString());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentInfo.class, contentInfo, "description", parcel.readString());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentInfo.class, contentInfo, "title", parcel.readString());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentInfo.class, contentInfo, "email", parcel.readString());
        // Recorded under the parcel's identity after the fifth string is set.
        identityMap.put(identity, contentInfo);
        return contentInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelSpa.TabMenu.ContentInfo getParcel() {
        return contentInfo;
    }
}

/*
 * Converts a HotelServiceV2.Cover to and from an Android Parcel as an identity key followed by
 * three strings: mediaType, url and thumbnailUrl, accessed by field name through InjectionUtil.
 * The HotelServiceV2 wrapper calls the static writeToParcel and readFromParcel once per list
 * element, passing its shared IdentityCollection. As a result, a Cover that appears twice in the
 * list is written once and read back as one object.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelServiceV2$Cover$$Parcelable implements Parcelable, ParcelWrapper<HotelServiceV2.Cover> {
    private HotelServiceV2.Cover cover;

    public HotelServiceV2$Cover$$Parcelable(HotelServiceV2.Cover cover) {
        this.cover = cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(cover, parcel, flags, new IdentityCollection());
    }

    /**
     * A Cover already keyed in this write is emitted as its key only. Otherwise a new key and the
     * three strings follow, and any of the strings may be null since writeString accepts null.
     */
    public static void writeToParcel(HotelServiceV2.Cover cover, Parcel parcel, int flags, IdentityCollection identity) {
        int identityHash = identity.getKey(cover);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identity.put(cover));
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.Cover.class, cover, "mediaType"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.Cover.class, cover, "url"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.Cover.class, cover, "thumbnailUrl"));
        }
    }

    @Override
    public HotelServiceV2.Cover getParcel() {
        return cover;
    }

    /**
     * CREATOR starts a fresh IdentityCollection, so keys only link objects within one parcel.
     */
    public static final Parcelable.Creator<HotelServiceV2$Cover$$Parcelable> CREATOR = new Parcelable.Creator<HotelServiceV2$Cover$$Parcelable>() {
        @Override
        public HotelServiceV2$Cover$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelServiceV2$Cover$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelServiceV2$Cover$$Parcelable[] newArray(int size) {
            return new HotelServiceV2$Cover$$Parcelable[size];
        }
    };

    /**
     * Reads the key. A known, filled key returns the earlier Cover, and a reserved one throws as a
     * loop. Otherwise a new Cover is filled with three strings, read in the order they were
     * written.
     */
    public static HotelServiceV2.Cover readFromParcel(Parcel parcel, IdentityCollection identity) {
        int identityKey = parcel.readInt();
        if (identity.containsKey(identityKey)) {
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelServiceV2.Cover) identity.get(identityKey);
        }
        int key = identity.reserve();
        HotelServiceV2.Cover cover = new HotelServiceV2.Cover();
        identity.put(key, cover);
        InjectionUtil.setField(HotelServiceV2.Cover.class, cover, "mediaType", parcel.readString());
        InjectionUtil.setField(HotelServiceV2.Cover.class, cover, "url", parcel.readString());
        InjectionUtil.setField(HotelServiceV2.Cover.class, cover, "thumbnailUrl", parcel.readString());
        // Registering under the parcel key lets repeats of the same key in the cover list resolve
        // to this instance.
        identity.put(identityKey, cover);
        return cover;
    }
}

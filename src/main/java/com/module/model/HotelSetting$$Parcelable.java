/*
 * Converts a HotelSetting to and from an Android Parcel by reading and writing its private fields
 * by name through InjectionUtil. The fixed order is cover, colorPrimary, freeCallEnable, profile,
 * chatEnable, colorSecondary, id, hotelName. Strings go through writeString and readString, while
 * each nullable Boolean and Integer field carries a leading marker int. The instance writeToParcel
 * and CREATOR start a fresh IdentityCollection and call the public static pair, which an enclosing
 * wrapper may also call with a shared collection.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSetting$$Parcelable implements Parcelable, ParcelWrapper<HotelSetting> {
    private HotelSetting hotelSetting;

    public HotelSetting$$Parcelable(HotelSetting hotelSetting) {
        this.hotelSetting = hotelSetting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(hotelSetting, parcel, flags, new IdentityCollection());
    }

    /**
     * A setting already keyed in this write is emitted as its key only. Otherwise a new key
     * precedes the eight fields.
     */
    public static void writeToParcel(HotelSetting setting, Parcel parcel, int flags, IdentityCollection identity) {
        int identityHash = identity.getKey(setting);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identity.put(setting));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSetting.class, setting, "cover"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSetting.class, setting, "colorPrimary"));
            // Null writes -1 alone, true writes 1 then 1, and false writes 1 then 0, so the reader
            // knows whether a second int follows.
            if (InjectionUtil.getField(Boolean.class, HotelSetting.class, setting, "freeCallEnable") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelSetting.class, setting, "freeCallEnable") ? 1 : 0);
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelSetting.class, setting, "profile"));
            if (InjectionUtil.getField(Boolean.class, HotelSetting.class, setting, "chatEnable") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelSetting.class, setting, "chatEnable") ? 1 : 0);
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelSetting.class, setting, "colorSecondary"));
            // The Integer id uses the same marker: 42 becomes 1 then 42. A negative id still
            // round-trips, because only the marker is tested for sign.
            if (InjectionUtil.getField(Integer.class, HotelSetting.class, setting, "id") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelSetting.class, setting, "id"));
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelSetting.class, setting, "hotelName"));
        }
    }

    @Override
    public HotelSetting getParcel() {
        return hotelSetting;
    }

    /**
     * CREATOR builds with a fresh IdentityCollection, so keys refer only to objects within one
     * parcel.
     */
    public static final Parcelable.Creator<HotelSetting$$Parcelable> CREATOR = new Parcelable.Creator<HotelSetting$$Parcelable>() {
        @Override
        public HotelSetting$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSetting$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSetting$$Parcelable[] newArray(int size) {
            return new HotelSetting$$Parcelable[size];
        }
    };

    /**
     * Reads the key. A filled key returns the earlier instance, and a reserved key throws as a
     * loop. Otherwise a new HotelSetting is built and filled in write order.
     */
    public static HotelSetting readFromParcel(Parcel parcel, IdentityCollection identity) {
        int identityKey = parcel.readInt();
        if (identity.containsKey(identityKey)) {
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSetting) identity.get(identityKey);
        }
        int key = identity.reserve();
        HotelSetting setting = new HotelSetting();
        identity.put(key, setting);
        InjectionUtil.setField(HotelSetting.class, setting, "cover", parcel.readString());
        InjectionUtil.setField(HotelSetting.class, setting, "colorPrimary", parcel.readString());
        // The first readInt is the marker, and the second runs only when the marker is not
        // negative. A null therefore consumes one int and a value consumes two.
        Boolean freeCallEnable = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        InjectionUtil.setField(HotelSetting.class, setting, "freeCallEnable", freeCallEnable);
        InjectionUtil.setField(HotelSetting.class, setting, "profile", parcel.readString());
        Boolean chatEnable = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        InjectionUtil.setField(HotelSetting.class, setting, "chatEnable", chatEnable);
        InjectionUtil.setField(HotelSetting.class, setting, "colorSecondary", parcel.readString());
        // A marker of -1 gives null, while 1 then 42 gives 42.
        Integer id = parcel.readInt() < 0 ? null : parcel.readInt();
        InjectionUtil.setField(HotelSetting.class, setting, "id", id);
        InjectionUtil.setField(HotelSetting.class, setting, "hotelName", parcel.readString());
        // Storing under the parcel's key makes later records with that key return this instance.
        identity.put(identityKey, setting);
        return setting;
    }
}

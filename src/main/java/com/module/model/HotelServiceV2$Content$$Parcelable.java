/*
 * Converts a HotelServiceV2.Content to and from an Android Parcel, reading and writing its private
 * fields by name through InjectionUtil. The fixed order is reserveAdvanceDays, endDate,
 * maxDateReserve, timeReserve, description, title, startDate, isOptionDate. The static
 * writeToParcel and readFromParcel are called from this wrapper's own entry points, which start a
 * fresh IdentityCollection. They are also called from the HotelServiceV2 wrapper, which passes its
 * own collection so that a shared Content is written once and restored as one instance. The reader
 * must consume values in exactly the writer's order, because the parcel holds no field names.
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

public class HotelServiceV2$Content$$Parcelable implements Parcelable, ParcelWrapper<HotelServiceV2.Content> {
    private HotelServiceV2.Content content;

    public HotelServiceV2$Content$$Parcelable(HotelServiceV2.Content content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(content, parcel, flags, new IdentityCollection());
    }

    public static void writeToParcel(HotelServiceV2.Content content, Parcel parcel, int flags, IdentityCollection identity) {
        // A Content already keyed in this write is emitted as its key only. Otherwise a new key is
        // written, followed by the eight fields.
        int identityHash = identity.getKey(content);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identity.put(content));
            // The primitive int is written directly with no null marker, since an int field cannot
            // be null.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, HotelServiceV2.Content.class, content, "reserveAdvanceDays"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.Content.class, content, "endDate"));
            // A nullable Integer is written as -1 alone when null, or as 1 then the value (for
            // example 1 then 30). A stored negative number is therefore still told apart from null
            // by its marker.
            if (InjectionUtil.getField(Integer.class, HotelServiceV2.Content.class, content, "maxDateReserve") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelServiceV2.Content.class, content, "maxDateReserve"));
            }
            // The string list is written as its size followed by each string, or -1 alone when
            // null. For ["10:00","14:00"] that is 2, "10:00", "14:00".
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), HotelServiceV2.Content.class, content, "timeReserve") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), HotelServiceV2.Content.class, content, "timeReserve").size());
                for (String s : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), HotelServiceV2.Content.class, content, "timeReserve")) {
                    parcel.writeString(s);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.Content.class, content, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.Content.class, content, "title"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.Content.class, content, "startDate"));
            // The primitive boolean becomes 1 or 0, with no marker.
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, HotelServiceV2.Content.class, content, "isOptionDate") ? 1 : 0);
        }
    }

    @Override
    public HotelServiceV2.Content getParcel() {
        return content;
    }

    /**
     * CREATOR rebuilds the wrapper with a fresh IdentityCollection, so identity keys only link
     * objects inside one parcel.
     */
    public static final Parcelable.Creator<HotelServiceV2$Content$$Parcelable> CREATOR = new Parcelable.Creator<HotelServiceV2$Content$$Parcelable>() {
        @Override
        public HotelServiceV2$Content$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelServiceV2$Content$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelServiceV2$Content$$Parcelable[] newArray(int size) {
            return new HotelServiceV2$Content$$Parcelable[size];
        }
    };

    /**
     * Reads the identity key. A filled key returns the earlier Content, and a reserved but
     * unfilled key throws as an instance loop. Otherwise a new Content is built from the values
     * that follow.
     */
    public static HotelServiceV2.Content readFromParcel(Parcel parcel, IdentityCollection identity) {
        int identityKey = parcel.readInt();
        if (identity.containsKey(identityKey)) {
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelServiceV2.Content) identity.get(identityKey);
        }
        int key = identity.reserve();
        HotelServiceV2.Content content = new HotelServiceV2.Content();
        identity.put(key, content);
        // The int field is read straight back, matching the writer's unmarked int.
        InjectionUtil.setField(HotelServiceV2.Content.class, content, "reserveAdvanceDays", parcel.readInt());
        InjectionUtil.setField(HotelServiceV2.Content.class, content, "endDate", parcel.readString());
        // The first read is the marker, and the second, taken only when the marker is not
        // negative, is the value. So -1 gives null, and 1 then 30 gives 30.
        Integer maxDateReserve = parcel.readInt() < 0 ? null : parcel.readInt();
        InjectionUtil.setField(HotelServiceV2.Content.class, content, "maxDateReserve", maxDateReserve);
        int timeReserveSize = parcel.readInt();
        // A size of -1 yields null and 0 yields an empty list. The loop reads exactly size
        // strings, so the next field starts at the right place.
        ArrayList<String> timeReserveList = timeReserveSize < 0 ? null : new ArrayList<String>(timeReserveSize);
        for (int i = 0; i < timeReserveSize; i++) {
            timeReserveList.add(parcel.readString());
        }
        InjectionUtil.setField(HotelServiceV2.Content.class, content, "timeReserve", timeReserveList);
        InjectionUtil.setField(HotelServiceV2.Content.class, content, "description", parcel.readString());
        InjectionUtil.setField(HotelServiceV2.Content.class, content, "title", parcel.readString());
        InjectionUtil.setField(HotelServiceV2.Content.class, content, "startDate", parcel.readString());
        // Only 1 restores true. The writer emits only 0 or 1 for this field.
        InjectionUtil.setField(HotelServiceV2.Content.class, content, "isOptionDate", parcel.readInt() == 1);
        // Storing under the parcel's key lets later references to that key return this same
        // instance.
        identity.put(identityKey, content);
        return content;
    }
}

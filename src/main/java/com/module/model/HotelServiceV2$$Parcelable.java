/*
 * Converts a HotelServiceV2 to and from an Android Parcel. It reads and writes the object's
 * private fields by name through InjectionUtil, and hands the nested Cover list and Content object
 * to their own wrappers along with the same IdentityCollection. The instance writeToParcel and
 * CREATOR each start a fresh IdentityCollection, then call the static writeToParcel or
 * readFromParcel. Enclosing wrappers can also call that static pair directly, so a shared object
 * is written once and restored as one instance. Fields are written in a fixed order and must be
 * read back in exactly that order, because a Parcel carries no field names.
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

public class HotelServiceV2$$Parcelable implements Parcelable, ParcelWrapper<HotelServiceV2> {
    /**
     * The wrapped model, which getParcel returns unchanged and the instance writeToParcel
     * serializes.
     */
    private HotelServiceV2 hotelService;

    public HotelServiceV2$$Parcelable(HotelServiceV2 hotelService) {
        this.hotelService = hotelService;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(hotelService, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key first. An object already seen in this write gets only its earlier
     * key. Otherwise it gets a new key from identity.put, followed by the fields in the order
     * cover, group_id, displayButtonSendRequest, id, contentType, content.
     */
    public static void writeToParcel(HotelServiceV2 hotelService, Parcel parcel, int flags, IdentityCollection identity) {
        int identityHash = identity.getKey(hotelService);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identity.put(hotelService));
            // A null list is written as the single int -1. A list of, say, 2 covers is written as
            // 2 followed by each cover's record, so an empty list (size 0) stays distinct from
            // null on reading.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelServiceV2.Cover>>(), HotelServiceV2.class, hotelService, "cover") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelServiceV2.Cover>>(), HotelServiceV2.class, hotelService, "cover").size());
                for (HotelServiceV2.Cover cover : InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelServiceV2.Cover>>(), HotelServiceV2.class, hotelService, "cover")) {
                    HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identity);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.class, hotelService, "group_id"));
            // A nullable Boolean uses a marker: null writes -1 alone, true writes 1 then 1, and
            // false writes 1 then 0.
            if (InjectionUtil.getField(Boolean.class, HotelServiceV2.class, hotelService, "displayButtonSendRequest") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelServiceV2.class, hotelService, "displayButtonSendRequest") ? 1 : 0);
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.class, hotelService, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelServiceV2.class, hotelService, "contentType"));
            // Content is written last, inline in the same parcel, with the shared identity so that
            // a repeated instance becomes only its key.
            HotelServiceV2$Content$$Parcelable.writeToParcel(InjectionUtil.getField(HotelServiceV2.Content.class, HotelServiceV2.class, hotelService, "content"), parcel, flags, identity);
        }
    }

    @Override
    public HotelServiceV2 getParcel() {
        return hotelService;
    }

    /**
     * CREATOR rebuilds the wrapper from a Parcel. Each call starts an empty IdentityCollection, so
     * identity keys only link objects within one parcel.
     */
    public static final Parcelable.Creator<HotelServiceV2$$Parcelable> CREATOR = new Parcelable.Creator<HotelServiceV2$$Parcelable>() {
        @Override
        public HotelServiceV2$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelServiceV2$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelServiceV2$$Parcelable[] newArray(int size) {
            return new HotelServiceV2$$Parcelable[size];
        }
    };

    /**
     * Reads the identity key first. A key already filled returns that earlier instance. A key that
     * is still reserved is treated as an instance loop and throws. Otherwise a new object is built
     * from the values that follow.
     */
    public static HotelServiceV2 readFromParcel(Parcel parcel, IdentityCollection identity) {
        int identityKey = parcel.readInt();
        if (identity.containsKey(identityKey)) {
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelServiceV2) identity.get(identityKey);
        }
        // The new instance is placed under a freshly reserved key before any field is read, and is
        // stored under the key read from the parcel only at the end.
        int key = identity.reserve();
        HotelServiceV2 hotelService = new HotelServiceV2();
        identity.put(key, hotelService);
        int coverSize = parcel.readInt();
        // A negative size, which is the -1 written for a null list, yields null. Otherwise the
        // list is presized and filled with exactly that many covers, so 0 gives an empty list.
        ArrayList<HotelServiceV2.Cover> coverList = coverSize < 0 ? null : new ArrayList<HotelServiceV2.Cover>(coverSize);
        for (int i = 0; i < coverSize; i++) {
            coverList.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identity));
        }
        InjectionUtil.setField(HotelServiceV2.class, hotelService, "cover", coverList);
        InjectionUtil.setField(HotelServiceV2.class, hotelService, "group_id", parcel.readString());
        // The first readInt is the marker. The second, which runs only when the marker is not
        // negative, is the value: 1 maps to true and anything else to false.
        Boolean displayButtonSendRequest = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        InjectionUtil.setField(HotelServiceV2.class, hotelService, "displayButtonSendRequest", displayButtonSendRequest);
        InjectionUtil.setField(HotelServiceV2.class, hotelService, "id", parcel.readString());
        InjectionUtil.setField(HotelServiceV2.class, hotelService, "contentType", parcel.readString());
        HotelServiceV2.Content content = HotelServiceV2$Content$$Parcelable.readFromParcel(parcel, identity);
        InjectionUtil.setField(HotelServiceV2.class, hotelService, "content", content);
        // Storing under the key from the parcel lets any later record carrying the same key return
        // this instance instead of a copy.
        identity.put(identityKey, hotelService);
        return hotelService;
    }
}

/*
 * Parcels a HotelInformationV2.TabMenu.Content, a flat record of eight strings and two optional
 * coordinates with no nested objects of its own. write emits an identity key followed by website,
 * address, locationName, phone, latitude, description, title, email and longitude. read consumes
 * them in that order and assigns each private field by name through InjectionUtil. The
 * IdentityCollection comes from the tab menu wrapper during a nested write or read, or is created
 * fresh when this wrapper is parceled on its own.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelInformationV2$TabMenu$Content$$Parcelable implements Parcelable, ParcelWrapper<HotelInformationV2.TabMenu.Content> {
    private HotelInformationV2.TabMenu.Content content;

    /**
     * Builds a new identity map for a standalone unparcel, so keys are resolved only against
     * objects read in this call.
     */
    public static final Parcelable.Creator<HotelInformationV2$TabMenu$Content$$Parcelable> CREATOR = new Creator<HotelInformationV2$TabMenu$Content$$Parcelable>() {
        public HotelInformationV2$TabMenu$Content$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelInformationV2$TabMenu$Content$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HotelInformationV2$TabMenu$Content$$Parcelable[] newArray(int size) {
            return new HotelInformationV2$TabMenu$Content$$Parcelable[size];
        }
    };

    public HotelInformationV2$TabMenu$Content$$Parcelable(HotelInformationV2.TabMenu.Content content) {
        this.content = content;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(content, parcel, flags, new IdentityCollection());
    }

    /**
     * If the object already has a key, only that key is written; otherwise put assigns one before
     * the fields so later references to it stay short.
     */
    public static void write(HotelInformationV2.TabMenu.Content content, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(content);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(content));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.TabMenu.Content.class, content, "website"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.TabMenu.Content.class, content, "address"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.TabMenu.Content.class, content, "locationName"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.TabMenu.Content.class, content, "phone"));
            // Coordinates are optional: -1 for null, else 1 then the double, which keeps a missing
            // coordinate distinct from 0.0.
            if (InjectionUtil.getField(Double.class, HotelInformationV2.TabMenu.Content.class, content, "latitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, HotelInformationV2.TabMenu.Content.class, content, "latitude").doubleValue());
            }

            // These strings follow latitude in the stream; moving a field here requires the same
            // move in read.
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.TabMenu.Content.class, content, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.TabMenu.Content.class, content, "title"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.TabMenu.Content.class, content, "email"));
            if (InjectionUtil.getField(Double.class, HotelInformationV2.TabMenu.Content.class, content, "longitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, HotelInformationV2.TabMenu.Content.class, content, "longitude").doubleValue());
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public HotelInformationV2.TabMenu.Content getParcel() {
        return content;
    }

    /**
     * Reads the key first: a key already in the map returns the shared instance, while an unseen
     * key starts a new Content.
     */
    public static HotelInformationV2.TabMenu.Content read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key refers to an object still being rebuilt; rather than hand back a
            // partial object, the read stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelInformationV2.TabMenu.Content) identityMap.get(identity);
        } else {
            // Registered under a reserved slot before its fields are read, then stored under the
            // parcel key once complete.
            HotelInformationV2.TabMenu.Content content = new HotelInformationV2.TabMenu.Content();
            int reservation = identityMap.reserve();
            identityMap.put(reservation, content);
            InjectionUtil.setField(HotelInformationV2.TabMenu.Content.class, content, "website", parcel.readString());
            InjectionUtil.setField(HotelInformationV2.TabMenu.Content.class, content, "address", parcel.readString());
            InjectionUtil.setField(HotelInformationV2.TabMenu.Content.class, content, "locationName", parcel.readString());
            InjectionUtil.setField(HotelInformationV2.TabMenu.Content.class, content, "phone", parcel.readString());
            Double latitude;
            // Any negative marker yields null; a non-negative one means a double follows and must
            // be consumed to keep later reads aligned.
            if (parcel.readInt() < 0) {
                latitude = null;
            } else {
                latitude = parcel.readDouble();
            }

            InjectionUtil.setField(HotelInformationV2.TabMenu.Content.class, content, "latitude", latitude);
            InjectionUtil.setField(HotelInformationV2.TabMenu.Content.class, content, "description", parcel.readString());
            InjectionUtil.setField(HotelInformationV2.TabMenu.Content.class, content, "title", parcel.readString());
            InjectionUtil.setField(HotelInformationV2.TabMenu.Content.class, content, "email", parcel.readString());
            Double longitude;
            if (parcel.readInt() < 0) {
                longitude = null;
            } else {
                longitude = parcel.readDouble();
            }

            InjectionUtil.setField(HotelInformationV2.TabMenu.Content.class, content, "longitude", longitude);
            // Makes this instance the answer for any later occurrence of the same key in the
            // parcel.
            identityMap.put(identity, content);
            return content;
        }
    }
}

/*
 * Writes and restores HotelInformation.TabMenu.Content, the leaf of the model: seven strings and
 * two nullable Double coordinates, with no nested objects. The TabMenu wrapper calls the static
 * writeContent and readContent with its shared IdentityCollection. CREATOR and writeToParcel serve
 * when a Content is parceled alone, each with a fresh table. Each field is reached by its name
 * through InjectionUtil, so the strings here must match the field names declared in Content.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelInformation$TabMenu$Content$$Parcelable implements Parcelable, ParcelWrapper<HotelInformation.TabMenu.Content> {
    /**
     * The wrapped Content: writeToParcel serializes it and getParcel returns it unchanged.
     */
    private HotelInformation.TabMenu.Content content;

    public static final Parcelable.Creator<HotelInformation$TabMenu$Content$$Parcelable> CREATOR = new Creator<HotelInformation$TabMenu$Content$$Parcelable>() {
        @Override
        public HotelInformation$TabMenu$Content$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelInformation$TabMenu$Content$$Parcelable(HotelInformation$TabMenu$Content$$Parcelable.readContent(parcel, new IdentityCollection()));
        }

        @Override
        public HotelInformation$TabMenu$Content$$Parcelable[] newArray(int size) {
            return new HotelInformation$TabMenu$Content$$Parcelable[size];
        }
    };

    public HotelInformation$TabMenu$Content$$Parcelable(HotelInformation.TabMenu.Content content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeContent(content, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes identity, website, address, locationName, phone, latitude, description, title, email
     * and longitude in that order, which readContent must mirror exactly.
     */
    public static void writeContent(HotelInformation.TabMenu.Content contentParam, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written is stored only as its identity.
        int identity = identityMap.getKey(contentParam);
        // getKey gives -1 for an object not yet written in this pass; a repeat writes only its
        // earlier identity so the reader returns the same instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(contentParam));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.TabMenu.Content.class, contentParam, "website"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.TabMenu.Content.class, contentParam, "address"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.TabMenu.Content.class, contentParam, "locationName"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.TabMenu.Content.class, contentParam, "phone"));
            // A coordinate is written as -1 alone when null, or as 1 followed by the value; for
            // example, 48.85 becomes 1 then 48.85.
            if (InjectionUtil.getField(Double.class, HotelInformation.TabMenu.Content.class, contentParam, "latitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, HotelInformation.TabMenu.Content.class, contentParam, "latitude").doubleValue());
            }

            // Strings carry null through writeString, so they need no marker.
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.TabMenu.Content.class, contentParam, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.TabMenu.Content.class, contentParam, "title"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.TabMenu.Content.class, contentParam, "email"));
            if (InjectionUtil.getField(Double.class, HotelInformation.TabMenu.Content.class, contentParam, "longitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, HotelInformation.TabMenu.Content.class, contentParam, "longitude").doubleValue());
            }

        }
    }

    /**
     * Reads back what writeContent wrote: it reuses the instance for a known identity or builds a
     * new Content field by field.
     */
    public static HotelInformation.TabMenu.Content readContent(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity refers to an instance already read from this parcel.
        if (identityMap.containsKey(identity)) {
            // A reserved identity is a Content still being built, which the library treats as an
            // instance loop and stops on.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (HotelInformation.TabMenu.Content) identityMap.get(identity);
            }
        } else {
            // Reserving a key and registering the empty object first lets a reference back to it
            // resolve to this same instance.
            int key = identityMap.reserve();
            HotelInformation.TabMenu.Content content = new HotelInformation.TabMenu.Content();
            identityMap.put(key, content);
            InjectionUtil.setField(HotelInformation.TabMenu.Content.class, content, "website", parcel.readString());
            InjectionUtil.setField(HotelInformation.TabMenu.Content.class, content, "address", parcel.readString());
            InjectionUtil.setField(HotelInformation.TabMenu.Content.class, content, "locationName", parcel.readString());
            InjectionUtil.setField(HotelInformation.TabMenu.Content.class, content, "phone", parcel.readString());
            Double latitude = null;
            // Any marker of 0 or more means a double follows; a negative marker leaves the
            // coordinate null.
            if (parcel.readInt() >= 0) {
                latitude = Double.valueOf(parcel.readDouble());
            }

            InjectionUtil.setField(HotelInformation.TabMenu.Content.class, content, "latitude", latitude);
            InjectionUtil.setField(HotelInformation.TabMenu.Content.class, content, "description", parcel.readString());
            InjectionUtil.setField(HotelInformation.TabMenu.Content.class, content, "title", parcel.readString());
            InjectionUtil.setField(HotelInformation.TabMenu.Content.class, content, "email", parcel.readString());
            Double longitude = null;
            if (parcel.readInt() >= 0) {
                longitude = Double.valueOf(parcel.readDouble());
            }

            InjectionUtil.setField(HotelInformation.TabMenu.Content.class, content, "longitude", longitude);
            // Stores the object under the identity from the parcel, the number that later
            // back-references carry.
            identityMap.put(identity, content);
            return content;
        }
    }

    /**
     * Returns the object given to the constructor or built by CREATOR.
     */
    @Override
    public HotelInformation.TabMenu.Content getParcel() {
        return this.content;
    }
}

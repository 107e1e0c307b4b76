/*
 * Moves a DealsMap.Content.TabMenu.Content_ through a Parcel and back. Its string fields go out in
 * a fixed order, with the nullable latitude and longitude placed among them; each coordinate is
 * written as a marker int and, when present, a double. readTabMenuContent consumes the same
 * sequence, so any change to one method must be mirrored in the other. The TabMenu wrapper reaches
 * this code through the static methods with a shared IdentityCollection, while CREATOR and
 * writeToParcel start a new one when the object is parcelled on its own.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DealsMap$Content$TabMenu$Content_$$Parcelable implements Parcelable, ParcelWrapper<DealsMap.Content.TabMenu.Content_> {

    public static final Creator<DealsMap$Content$TabMenu$Content_$$Parcelable> CREATOR = new Creator<DealsMap$Content$TabMenu$Content_$$Parcelable>() {

        @Override
        public com.module.model.DealsMap$Content$TabMenu$Content_$$Parcelable createFromParcel(Parcel parcel) {
            return new com.module.model.DealsMap$Content$TabMenu$Content_$$Parcelable(com.module.model.DealsMap$Content$TabMenu$Content_$$Parcelable.readTabMenuContent(parcel, new IdentityCollection()));
        }

        @Override
        public com.module.model.DealsMap$Content$TabMenu$Content_$$Parcelable[] newArray(int size) {
            return new com.module.model.DealsMap$Content$TabMenu$Content_$$Parcelable[size];
        }
    };

    private DealsMap.Content.TabMenu.Content_ tabMenuContent;

    public DealsMap$Content$TabMenu$Content_$$Parcelable(DealsMap.Content.TabMenu.Content_ tabMenuContent) {
        this.tabMenuContent = tabMenuContent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.module.model.DealsMap$Content$TabMenu$Content_$$Parcelable.writeTabMenuContent(tabMenuContent, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static DealsMap.Content.TabMenu.Content_ readTabMenuContent(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is this object's key; a key seen before returns the instance already
        // built instead of reading fields.
        int identity = parcel.readInt();
        // An instance already seen in this parcel is shared instead of rebuilt
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DealsMap.Content.TabMenu.Content_) identityMap.get(identity);
        }
        // The instance is registered before its fields are read, so a reference to it met during
        // the read finds the same object.
        int reservation = identityMap.reserve();
        DealsMap.Content.TabMenu.Content_ tabMenuContent = new DealsMap.Content.TabMenu.Content_();
        identityMap.put(reservation, tabMenuContent);
        // Strings are read in write order: openHours, address, phone, then latitude, then
        // description, title, email, then longitude.
        InjectionUtil.setField(DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "openHours", (String) parcel.readString());
        InjectionUtil.setField(DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "address", (String) parcel.readString());
        InjectionUtil.setField(DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "phone", (String) parcel.readString());
        Double latitude;
        // A negative marker stands for a null value
        int latitudeMarker = parcel.readInt();
        if (latitudeMarker < 0) {
            latitude = null;
        } else {
            // Example: a latitude of 12.5 was written as 1 then 12.5; the marker 1 is not
            // negative, so the double is read next.
            latitude = parcel.readDouble();
        }
        InjectionUtil.setField(DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "latitude", latitude);
        InjectionUtil.setField(DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "description", (String) parcel.readString());
        InjectionUtil.setField(DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "title", (String) parcel.readString());
        InjectionUtil.setField(DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "email", (String) parcel.readString());
        Double longitude;
        // Longitude uses the same marker scheme as latitude but is read last, after email, to
        // match the write order.
        int longitudeMarker = parcel.readInt();
        if (longitudeMarker < 0) {
            longitude = null;
        } else {
            longitude = parcel.readDouble();
        }
        InjectionUtil.setField(DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "longitude", longitude);
        // Filed under the parcel's key so later records repeating this key get this instance.
        identityMap.put(identity, tabMenuContent);
        return tabMenuContent;
    }

    public static void writeTabMenuContent(DealsMap.Content.TabMenu.Content_ tabMenuContent, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 from getKey means this object has not yet been written through this collection.
        int identity = identityMap.getKey(tabMenuContent);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key and returns it, and the key goes out before any field.
            parcel.writeInt(identityMap.put(tabMenuContent));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "openHours"));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "address"));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "phone"));
            Double latitude = InjectionUtil.getField(Double.class, DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "latitude");
            if (latitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The unboxed value is written only after the marker 1, so a null Double never
                // reaches this cast.
                parcel.writeDouble((double) latitude);
            }
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "title"));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "email"));
            Double longitude = InjectionUtil.getField(Double.class, DealsMap.Content.TabMenu.Content_.class, tabMenuContent, "longitude");
            if (longitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble((double) longitude);
            }
        }
    }

    @Override
    public DealsMap.Content.TabMenu.Content_ getParcel() {
        return tabMenuContent;
    }
}

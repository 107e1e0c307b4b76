/*
 * Converts HotelService.Content.TimeReserf, a pair of startTime and endTime strings, to and from a
 * Parcel. writeToParcelFields writes an identity key followed by the two strings, and
 * readFromParcel reads them back in that order. The Content wrapper calls both methods directly
 * with its own IdentityCollection. CREATOR and writeToParcel start a fresh collection for a
 * TimeReserf parcelled alone.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelService$Content$TimeReserf$$Parcelable implements Parcelable, ParcelWrapper<HotelService.Content.TimeReserf> {
    private HotelService.Content.TimeReserf wrapped;
    public static final Parcelable.Creator<HotelService$Content$TimeReserf$$Parcelable> CREATOR
            = new Parcelable.Creator<HotelService$Content$TimeReserf$$Parcelable>() {


        @Override
        public HotelService$Content$TimeReserf$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelService$Content$TimeReserf$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelService$Content$TimeReserf$$Parcelable[] newArray(int size) {
            return new HotelService$Content$TimeReserf$$Parcelable[size];
        }
    };

    public HotelService$Content$TimeReserf$$Parcelable(HotelService.Content.TimeReserf timeReserf1) {
        wrapped = timeReserf1;
    }

    public static HotelService.Content.TimeReserf readFromParcel(Parcel parcel, IdentityCollection identitycollection) {

        int i =
                parcel.readInt();

        // An unseen key means the two strings follow in the stream; a seen key is a back-reference
        // to an instance already rebuilt in this parcel.
        if (!identitycollection.containsKey(i)) {
            // The empty instance is registered under a reserved key before its strings are read,
            // matching the other wrappers' sequence.
            int j =
                    identitycollection.reserve();
            HotelService.Content.TimeReserf timeReserf1 =
                    new HotelService.Content.TimeReserf();

            identitycollection.put(j, timeReserf1);

            // Strings are set by field name, so renaming startTime or endTime in the model breaks
            // this at runtime; null strings pass through as null.
            InjectionUtil.setField(HotelService.Content.TimeReserf.class,
                    timeReserf1, "startTime", parcel.readString());

            InjectionUtil.setField(HotelService.Content.TimeReserf.class,
                    timeReserf1, "endTime", parcel.readString());

            // Stores the instance under the stream key so that repeated references to the same
            // TimeReserf resolve to this object.
            identitycollection.put(i, timeReserf1);


            return timeReserf1;
        } else if (identitycollection.isReserved(i)) {
            // Thrown when the key is still marked reserved, because the instance cannot be
            // returned before its construction finishes.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (HotelService.Content.TimeReserf) identitycollection.get(i);

        }
    }

    /**
     * A repeated instance writes only its existing key; a new one gets its key from put, followed
     * by both strings.
     */
    public static void writeToParcelFields(HotelService.Content.TimeReserf timeReserf1, Parcel parcel, int i, IdentityCollection identitycollection) {
        int j = identitycollection.getKey(timeReserf1);

        if (j != -1) {
            parcel.writeInt(j);

            return;
        }

        parcel.writeInt(identitycollection.put(timeReserf1));

        parcel.writeString(InjectionUtil.getField(String.class,
                HotelService.Content.TimeReserf.class, timeReserf1, "startTime"));

        parcel.writeString(InjectionUtil.getField(String.class,
                HotelService.Content.TimeReserf.class, timeReserf1, "endTime"));


    }

    @Override
    public HotelService.Content.TimeReserf getParcel() {
        return wrapped;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Uses a fresh collection, so a standalone write never reuses keys from another parcel.
        writeToParcelFields(wrapped, parcel, i, new IdentityCollection());

    }


}

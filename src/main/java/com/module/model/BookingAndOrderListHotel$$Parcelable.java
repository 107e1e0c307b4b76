/*
 * Wraps a BookingAndOrderListHotel so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to give each instance a number. Writing puts only that identity integer into
 * the parcel. Reading turns an unseen identity into a newly constructed list, so the whole record
 * is one int long. The CREATOR and writeToParcel each start a fresh IdentityCollection, so the
 * numbers mean something only within one top-level write or read.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingAndOrderListHotel$$Parcelable implements Parcelable, ParcelWrapper<BookingAndOrderListHotel> {
    private BookingAndOrderListHotel hotel$$0;

    public static final Parcelable.Creator<BookingAndOrderListHotel$$Parcelable> CREATOR = new Parcelable.Creator<BookingAndOrderListHotel$$Parcelable>() {
        @Override
        public BookingAndOrderListHotel$$Parcelable createFromParcel(Parcel parcel) {
            // Android calls this through CREATOR; the new IdentityCollection means back-references
            // cannot reach objects read in an earlier, separate call.
            return new BookingAndOrderListHotel$$Parcelable(readHotelFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public BookingAndOrderListHotel$$Parcelable[] newArray(int size) {
            return new BookingAndOrderListHotel$$Parcelable[size];
        }
    };

    public BookingAndOrderListHotel$$Parcelable(BookingAndOrderListHotel hotel$$2) {
        this.hotel$$0 = hotel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeHotelToParcel(this.hotel$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeHotelToParcel(BookingAndOrderListHotel hotel$$1, Parcel parcel, int flags, IdentityCollection identitySet) {
        // getKey yields -1 for an instance not yet written in this pass; a known instance is
        // written as its number alone, so shared references stay shared.
        int identity = identitySet.getKey(hotel$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identitySet.put(hotel$$1));
    }

    public static BookingAndOrderListHotel readHotelFromParcel(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A known identity that is still reserved refers back to an object whose reading has not
        // finished, so the method aborts with the exception below instead of returning it.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BookingAndOrderListHotel) identitySet.get(identity);
        } else {
            int identity2 = identitySet.reserve();
            BookingAndOrderListHotel hotel$$2 = new BookingAndOrderListHotel();
            // Both the reserved key and the identity read from the parcel point at the same
            // instance, so later references using the parcel's number resolve to it.
            identitySet.put(identity2, hotel$$2);
            identitySet.put(identity, hotel$$2);
            return hotel$$2;
        }
    }

    @Override
    public BookingAndOrderListHotel getParcel() {
        return this.hotel$$0;
    }
}

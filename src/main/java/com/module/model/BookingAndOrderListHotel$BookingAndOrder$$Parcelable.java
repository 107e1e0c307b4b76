/*
 * Serializes one BookingAndOrder entry into an Android Parcel and rebuilds it, reading and setting
 * its private fields by name through Parceler's InjectionUtil. writeBookingAndOrderToParcel emits
 * an identity integer and then eleven values in a fixed order, and readBookingAndOrderFromParcel
 * consumes them in that same order, so the two methods must change together. An IdentityCollection
 * shared across one pass lets a repeated instance be written as its number alone and read back as
 * the same object.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingAndOrderListHotel$BookingAndOrder$$Parcelable implements Parcelable, ParcelWrapper<BookingAndOrderListHotel.BookingAndOrder> {
    /**
     * The wrapped entry, set by the constructor and handed back unchanged by getParcel.
     */
    private BookingAndOrderListHotel.BookingAndOrder bookingAndOrder$$0;

    public static final Parcelable.Creator<BookingAndOrderListHotel$BookingAndOrder$$Parcelable> CREATOR = new Parcelable.Creator<BookingAndOrderListHotel$BookingAndOrder$$Parcelable>() {
        @Override
        public BookingAndOrderListHotel$BookingAndOrder$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so identities from
            // another parcel never match.
            return new BookingAndOrderListHotel$BookingAndOrder$$Parcelable(readBookingAndOrderFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public BookingAndOrderListHotel$BookingAndOrder$$Parcelable[] newArray(int size) {
            return new BookingAndOrderListHotel$BookingAndOrder$$Parcelable[size];
        }
    };

    public BookingAndOrderListHotel$BookingAndOrder$$Parcelable(BookingAndOrderListHotel.BookingAndOrder bookingAndOrder$$2) {
        this.bookingAndOrder$$0 = bookingAndOrder$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeBookingAndOrderToParcel(this.bookingAndOrder$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeBookingAndOrderToParcel(BookingAndOrderListHotel.BookingAndOrder bookingAndOrder$$1, Parcel parcel, int flags, IdentityCollection identitySet) {
        // A result of -1 means the entry has not been written in this pass; otherwise only its
        // number goes out and the field values are skipped.
        int identity = identitySet.getKey(bookingAndOrder$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // A new entry is laid out as its identity, then room_id, img, group_id, menu_name,
        // room_number, id, title, contentType, billNo, createDate and status. An entry with
        // group_id 3 and createDate 1000 therefore carries 3 in the third slot after the identity
        // and 1000 in the tenth.
        parcel.writeInt(identitySet.put(bookingAndOrder$$1));
        // Field names are passed as strings, so renaming a field in BookingAndOrder breaks this at
        // run time rather than at compile time.
        parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "room_id"));
        // String fields may be null: writeString records null and readString returns it, so
        // strings need no extra flag.
        parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "img"));
        // group_id is a primitive int, written directly with no null flag; createDate below is
        // written the same way as a plain long.
        parcel.writeInt(InjectionUtil.getField(Integer.TYPE, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "group_id").intValue());
        parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "menu_name"));
        parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "room_number"));
        parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "id"));
        parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "title"));
        parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "contentType"));
        parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "billNo"));
        parcel.writeLong(InjectionUtil.getField(Long.TYPE, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "createDate").longValue());
        parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$1, "status"));
    }

    public static BookingAndOrderListHotel.BookingAndOrder readBookingAndOrderFromParcel(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BookingAndOrderListHotel.BookingAndOrder) identitySet.get(identity);
        } else {
            int identity2 = identitySet.reserve();
            // Relies on BookingAndOrder's public no-arg constructor; every field is filled
            // afterwards by reflection.
            BookingAndOrderListHotel.BookingAndOrder bookingAndOrder$$2 = new BookingAndOrderListHotel.BookingAndOrder();
            // The reserved slot holds the instance while its fields are read; the parcel's own
            // identity is registered only at the end.
            identitySet.put(identity2, bookingAndOrder$$2);
            // Each read must match the write order exactly; one step out of line shifts every
            // later value into the wrong field or type.
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "room_id", parcel.readString());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "img", parcel.readString());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "group_id", parcel.readInt());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "menu_name", parcel.readString());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "room_number", parcel.readString());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "id", parcel.readString());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "title", parcel.readString());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "contentType", parcel.readString());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "billNo", parcel.readString());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "createDate", parcel.readLong());
            InjectionUtil.setField(BookingAndOrderListHotel.BookingAndOrder.class, bookingAndOrder$$2, "status", parcel.readString());
            // Storing the instance under the identity read from the parcel lets later occurrences
            // of that number in the same pass return this object.
            identitySet.put(identity, bookingAndOrder$$2);
            return bookingAndOrder$$2;
        }
    }

    @Override
    public BookingAndOrderListHotel.BookingAndOrder getParcel() {
        return this.bookingAndOrder$$0;
    }
}

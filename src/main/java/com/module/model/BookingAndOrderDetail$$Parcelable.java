/*
 * Copies a BookingAndOrderDetail into an Android Parcel and rebuilds it, reaching its private
 * fields by name through InjectionUtil instead of its accessors. The CREATOR and writeToParcel
 * each start a fresh IdentityCollection and hand it to the static read and write methods. Those
 * methods pass the same collection down to the ListItem reader and writer, so an object met twice
 * is sent once and read back as one shared instance. The reader must consume values in exactly the
 * order the writer produced them: identity key, list size, items, then six scalar fields.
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

public class BookingAndOrderDetail$$Parcelable implements Parcelable, ParcelWrapper<BookingAndOrderDetail> {
    private BookingAndOrderDetail bookingAndOrderDetail;

    /**
     * Each rebuild starts with an empty IdentityCollection, so instance sharing only reaches
     * across a single top-level read.
     */
    public static final Parcelable.Creator<BookingAndOrderDetail$$Parcelable> CREATOR = new Parcelable.Creator<BookingAndOrderDetail$$Parcelable>() {
        @Override
        public BookingAndOrderDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new BookingAndOrderDetail$$Parcelable(BookingAndOrderDetail$$Parcelable.readBookingAndOrderDetail(parcel, new IdentityCollection()));
        }

        @Override
        public BookingAndOrderDetail$$Parcelable[] newArray(int size) {
            return new BookingAndOrderDetail$$Parcelable[size];
        }
    };

    public BookingAndOrderDetail$$Parcelable(BookingAndOrderDetail bookingAndOrderDetail) {
        this.bookingAndOrderDetail = bookingAndOrderDetail;
    }

    /**
     * The identity int comes first. A key already in the map means this object was read earlier in
     * the parcel, so the earlier instance is returned. A key that is only reserved means the
     * object is still being built further up, and the read ends in ParcelerRuntimeException.
     */
    public static BookingAndOrderDetail readBookingAndOrderDetail(Parcel parcel, IdentityCollection identityMap) {
        BookingAndOrderDetail detail;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Already read earlier in this parcel: reuse the same instance
            detail = (BookingAndOrderDetail) identityMap.get(identity);
        }
        else {
            // The new instance is stored under a reserved slot before its items are read, so
            // nested reads share the collection while it is built. Once every field is set, it is
            // also stored under the identity read from the parcel.
            int reservation = identityMap.reserve();
            detail = new BookingAndOrderDetail();
            identityMap.put(reservation, detail);
            int size = parcel.readInt();
            List<BookingAndOrderDetail.ListItem> listItems = null;
            // A size of -1 comes from a null list and leaves listItem null, while 0 gives an empty
            // list, so null and empty survive the round trip separately.
            if (size >= 0) {
                listItems = new ArrayList<>(size);
                int i = 0;
                for ( ; i < size; i++) {
                    listItems.add(BookingAndOrderDetail$ListItem$$Parcelable.readListItem(parcel, identityMap));
                }
            }
            // Fields are looked up by string, so these names must match the declarations in
            // BookingAndOrderDetail exactly.
            InjectionUtil.setField(BookingAndOrderDetail.class, detail, "listItem", listItems);
            InjectionUtil.setField(BookingAndOrderDetail.class, detail, "serviceChargePercent", parcel.readInt());
            InjectionUtil.setField(BookingAndOrderDetail.class, detail, "billId", parcel.readString());
            InjectionUtil.setField(BookingAndOrderDetail.class, detail, "vat", parcel.readInt());
            InjectionUtil.setField(BookingAndOrderDetail.class, detail, "menuId", parcel.readString());
            InjectionUtil.setField(BookingAndOrderDetail.class, detail, "billNo", parcel.readString());
            InjectionUtil.setField(BookingAndOrderDetail.class, detail, "contentType", parcel.readString());
            identityMap.put(identity, detail);
        }
        return detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeBookingAndOrderDetail(bookingAndOrderDetail, parcel, flags, new IdentityCollection());
    }

    /**
     * When this object was already written through the same collection, only its existing key is
     * written. Otherwise the key from put() is written, followed by the content. For example, a
     * detail holding the same ListItem twice writes its key, 2, the full item, then only that
     * item's key, and the reader maps both entries to one instance.
     */
    public static void writeBookingAndOrderDetail(BookingAndOrderDetail detail, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(detail);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            parcel.writeInt(identityMap.put(detail));
            List<BookingAndOrderDetail.ListItem> listItems = InjectionUtil.getField(new InjectionUtil.GenericType<List<BookingAndOrderDetail.ListItem>>(), BookingAndOrderDetail.class, detail, "listItem");
            if (listItems == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<BookingAndOrderDetail.ListItem>>(), BookingAndOrderDetail.class, detail, "listItem").size());
                for (BookingAndOrderDetail.ListItem listItem: InjectionUtil.getField(new InjectionUtil.GenericType<List<BookingAndOrderDetail.ListItem>>(), BookingAndOrderDetail.class, detail, "listItem")) {
                    BookingAndOrderDetail$ListItem$$Parcelable.writeListItem(listItem, parcel, flags, identityMap);
                }
            }
            // Scalars go out in the order readBookingAndOrderDetail consumes them; reordering one
            // side alone shifts every later value.
            parcel.writeInt(InjectionUtil.getField(int.class, BookingAndOrderDetail.class, detail, "serviceChargePercent").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetail.class, detail, "billId"));
            parcel.writeInt(InjectionUtil.getField(int.class, BookingAndOrderDetail.class, detail, "vat").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetail.class, detail, "menuId"));
            parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetail.class, detail, "billNo"));
            parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetail.class, detail, "contentType"));
        }
    }

    @Override
    public BookingAndOrderDetail getParcel() {
        return bookingAndOrderDetail;
    }
}

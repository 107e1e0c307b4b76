/*
 * Moves a BookingAndOrderDetail.ListItem to and from an Android Parcel, reading and writing its
 * private fields by name through InjectionUtil. It runs with a fresh IdentityCollection when
 * entered through CREATOR or writeToParcel. It also runs with the shared collection when called
 * from the BookingAndOrderDetail reader and writer, and it passes that collection on to the Cover
 * reader and writer for each cover. The value sequence is identity key, cover count and covers,
 * quantity flag and value, then selectTime, price, description, time, title and selectDate, then
 * the isOptionDate int. Both directions must keep this order.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingAndOrderDetail$ListItem$$Parcelable implements Parcelable, ParcelWrapper<BookingAndOrderDetail.ListItem> {
    private BookingAndOrderDetail.ListItem listItem;

    public static final Parcelable.Creator<BookingAndOrderDetail$ListItem$$Parcelable> CREATOR = new Parcelable.Creator<BookingAndOrderDetail$ListItem$$Parcelable>() {
        @Override
        public BookingAndOrderDetail$ListItem$$Parcelable createFromParcel(Parcel parcel) {
            return new BookingAndOrderDetail$ListItem$$Parcelable(BookingAndOrderDetail$ListItem$$Parcelable.readListItem(parcel, new IdentityCollection()));
        }

        @Override
        public BookingAndOrderDetail$ListItem$$Parcelable[] newArray(int size) {
            return new BookingAndOrderDetail$ListItem$$Parcelable[size];
        }
    };

    public BookingAndOrderDetail$ListItem$$Parcelable(BookingAndOrderDetail.ListItem listItem) {
        this.listItem = listItem;
    }

    /**
     * An identity already in the map returns the earlier instance. A reserved one means the item
     * is still under construction higher up, and the read throws ParcelerRuntimeException.
     */
    public static BookingAndOrderDetail.ListItem readListItem(Parcel parcel, IdentityCollection identityMap) {
        BookingAndOrderDetail.ListItem item;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Already read earlier in this parcel: reuse the same instance
            item = (BookingAndOrderDetail.ListItem) identityMap.get(identity);
        }
        else {
            // The item is registered under a reserved slot before its covers are read, then under
            // the parcel identity once all fields are set.
            int reservation = identityMap.reserve();
            item = new BookingAndOrderDetail.ListItem();
            identityMap.put(reservation, item);
            int size = parcel.readInt();
            List<Cover> covers = null;
            // A size of -1 marks a null cover list and leaves the field null; any size from 0 up
            // builds a list of that many covers, each read with the shared collection.
            if (size >= 0) {
                covers = new ArrayList<>(size);
                int i = 0;
                for ( ; i < size; i++) {
                    covers.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identityMap));
                }
            }
            InjectionUtil.setField(BookingAndOrderDetail.ListItem.class, item, "cover", covers);
            // quantity is a nullable Integer, so it travels as a flag plus a value. A flag of 0 or
            // more means a value int follows, and a negative flag means null with no value int to
            // read.
            Integer quantity = null;
            int quantityFlag = parcel.readInt();
            if (quantityFlag >= 0) {
                quantity = Integer.valueOf(parcel.readInt());
            }
            InjectionUtil.setField(BookingAndOrderDetail.ListItem.class, item, "quantity", quantity);
            InjectionUtil.setField(BookingAndOrderDetail.ListItem.class, item, "selectTime", parcel.readString());
            InjectionUtil.setField(BookingAndOrderDetail.ListItem.class, item, "price", parcel.readDouble());
            InjectionUtil.setField(BookingAndOrderDetail.ListItem.class, item, "description", parcel.readString());
            InjectionUtil.setField(BookingAndOrderDetail.ListItem.class, item, "time", parcel.readString());
            InjectionUtil.setField(BookingAndOrderDetail.ListItem.class, item, "title", parcel.readString());
            InjectionUtil.setField(BookingAndOrderDetail.ListItem.class, item, "selectDate", parcel.readString());
            // Only 1 reads as true, and the writer emits 1 or 0.
            InjectionUtil.setField(BookingAndOrderDetail.ListItem.class, item, "isOptionDate", parcel.readInt() == 1);
            identityMap.put(identity, item);
        }
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeListItem(listItem, parcel, flags, new IdentityCollection());
    }

    /**
     * An item written before through this collection gets only its existing key. A first
     * occurrence writes the key from put(), then every field.
     */
    public static void writeListItem(BookingAndOrderDetail.ListItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            parcel.writeInt(identityMap.put(item));
            List<Cover> covers = InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), BookingAndOrderDetail.ListItem.class, item, "cover");
            if (covers == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), BookingAndOrderDetail.ListItem.class, item, "cover").size());
                for (Cover cover: InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), BookingAndOrderDetail.ListItem.class, item, "cover")) {
                    HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identityMap);
                }
            }
            // For quantity 3 this writes 1 then 3. For null it writes just -1, which the reader's
            // flag check turns back into null.
            Integer quantity = InjectionUtil.getField(Integer.class, BookingAndOrderDetail.ListItem.class, item, "quantity");
            if (quantity == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, BookingAndOrderDetail.ListItem.class, item, "quantity").intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetail.ListItem.class, item, "selectTime"));
            // price and isOptionDate are primitives in ListItem, so unlike quantity they carry no
            // null flag.
            parcel.writeDouble(InjectionUtil.getField(double.class, BookingAndOrderDetail.ListItem.class, item, "price").doubleValue());
            parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetail.ListItem.class, item, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetail.ListItem.class, item, "time"));
            parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetail.ListItem.class, item, "title"));
            parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetail.ListItem.class, item, "selectDate"));
            // The boolean is sent as an int: 1 for true, 0 for false.
            parcel.writeInt(InjectionUtil.getField(boolean.class, BookingAndOrderDetail.ListItem.class, item, "isOptionDate").booleanValue() ? 1 : 0);
        }
    }

    @Override
    public BookingAndOrderDetail.ListItem getParcel() {
        return listItem;
    }
}

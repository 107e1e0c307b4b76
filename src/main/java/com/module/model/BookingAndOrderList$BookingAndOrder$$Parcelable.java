/*
 * Writes a BookingAndOrderList.BookingAndOrder to an Android Parcel and rebuilds it. writeToParcel
 * and CREATOR each open a fresh IdentityCollection, and the static writeWithRefs and readWithRefs
 * do the work. After the identity key come img, menu_name, id, title, contentType, billNo,
 * createDate and status. This order differs from the field order in the model class, and
 * readWithRefs has to follow the writer's order, not the declaration order. Fields are looked up
 * by their exact Java names, including menu_name.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingAndOrderList$BookingAndOrder$$Parcelable
    implements Parcelable, ParcelWrapper<BookingAndOrderList.BookingAndOrder>
{

  private BookingAndOrderList.BookingAndOrder bookingAndOrder;

  public BookingAndOrderList$BookingAndOrder$$Parcelable(BookingAndOrderList.BookingAndOrder bookingAndOrder) {
    this.bookingAndOrder = bookingAndOrder;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    BookingAndOrderList$BookingAndOrder$$Parcelable.writeWithRefs(bookingAndOrder, parcel, flags, new IdentityCollection());
  }

  public static void writeWithRefs(BookingAndOrderList.BookingAndOrder bookingAndOrder, Parcel parcel, int flags, IdentityCollection references) {
    // getKey yields -1 for an order not yet written; any other key means it was written already,
    // and only the key goes out.
    int identity = references.getKey(bookingAndOrder);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // The new key precedes the fields so the reader can register the rebuilt order under it.
    parcel.writeInt(references.put(bookingAndOrder));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "img"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "menu_name"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "id"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "title"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "contentType"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "billNo"));
    // createDate is a primitive double, written without a null marker.
    parcel.writeDouble(InjectionUtil.getField(double.class, BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "createDate"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "status"));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  
  /**
   * Required public static field through which Android rebuilds this wrapper; each call reads one
   * complete record with a new IdentityCollection.
   */
  public static final Parcelable.Creator<BookingAndOrderList$BookingAndOrder$$Parcelable> CREATOR = new Parcelable.Creator<BookingAndOrderList$BookingAndOrder$$Parcelable>() {


    @Override
    public BookingAndOrderList$BookingAndOrder$$Parcelable createFromParcel(Parcel parcel) {
      return new BookingAndOrderList$BookingAndOrder$$Parcelable(BookingAndOrderList$BookingAndOrder$$Parcelable.readWithRefs(parcel, new IdentityCollection()));
    }

    @Override
    public BookingAndOrderList$BookingAndOrder$$Parcelable[] newArray(int size) {
      return new BookingAndOrderList$BookingAndOrder$$Parcelable[size];
    }
  };

  @Override
  public BookingAndOrderList.BookingAndOrder getParcel() {
    return bookingAndOrder;
  }

  public static BookingAndOrderList.BookingAndOrder readWithRefs(Parcel parcel, IdentityCollection references) {
    int identity = parcel.readInt();
    // A filled key returns the earlier order. A key still reserved means the order is referenced
    // from inside its own read, and deserialization aborts.
    if (references.containsKey(identity)) {
      if (references.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingAndOrderList.BookingAndOrder) references.get(identity);
    }
    // Reserved and filled before any field is read, matching the other readers in the package.
    int token = references.reserve();
    BookingAndOrderList.BookingAndOrder bookingAndOrder = new BookingAndOrderList.BookingAndOrder();
    references.put(token, bookingAndOrder);
    // Strings are read in the writer's order. Swapping two of these lines would put, say, the id
    // into title with no error raised, since all of them are strings.
    InjectionUtil.setField(BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "img", parcel.readString());
    InjectionUtil.setField(BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "menu_name", parcel.readString());
    InjectionUtil.setField(BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "id", parcel.readString());
    InjectionUtil.setField(BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "title", parcel.readString());
    InjectionUtil.setField(BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "contentType", parcel.readString());
    InjectionUtil.setField(BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "billNo", parcel.readString());
    InjectionUtil.setField(BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "createDate", parcel.readDouble());
    InjectionUtil.setField(BookingAndOrderList.BookingAndOrder.class, bookingAndOrder, "status", parcel.readString());
    BookingAndOrderList.BookingAndOrder result = bookingAndOrder;
    // Filed under the parcel key so that a repeat of this order later in the same stream returns
    // this object.
    references.put(identity, result);
    return result;
  }

}

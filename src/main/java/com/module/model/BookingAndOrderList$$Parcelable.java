/*
 * Wraps a BookingAndOrderList for an Android Parcel, using the same key scheme as the other
 * wrappers. writeWithRefs emits only the instance's identity key, with no list elements or fields.
 * readWithRefs consumes that single int and returns either a newly constructed BookingAndOrderList
 * or the instance already filed under that key.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingAndOrderList$$Parcelable
    implements Parcelable, ParcelWrapper<BookingAndOrderList>
{

  private BookingAndOrderList orderList;

  public BookingAndOrderList$$Parcelable(BookingAndOrderList orderList) {
    this.orderList = orderList;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    BookingAndOrderList$$Parcelable.writeWithRefs(orderList, parcel, flags, new IdentityCollection());
  }

  public static void writeWithRefs(BookingAndOrderList orderList, Parcel parcel, int flags, IdentityCollection references) {
    // -1 marks an instance not yet written in this pass; a repeat writes only its existing key.
    int identity = references.getKey(orderList);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // This key is the whole record, so the reader must read exactly one int for it.
    parcel.writeInt(references.put(orderList));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  
  public static final Parcelable.Creator<BookingAndOrderList$$Parcelable> CREATOR = new Parcelable.Creator<BookingAndOrderList$$Parcelable>() {


    @Override
    public BookingAndOrderList$$Parcelable createFromParcel(Parcel parcel) {
      return new BookingAndOrderList$$Parcelable(BookingAndOrderList$$Parcelable.readWithRefs(parcel, new IdentityCollection()));
    }

    @Override
    public BookingAndOrderList$$Parcelable[] newArray(int size) {
      return new BookingAndOrderList$$Parcelable[size];
    }
  };

  @Override
  public BookingAndOrderList getParcel() {
    return orderList;
  }

  public static BookingAndOrderList readWithRefs(Parcel parcel, IdentityCollection references) {
    int identity = parcel.readInt();
    // A key that is already filled returns the earlier instance. One that is still reserved means
    // a loop in the object graph, and the read stops with an exception.
    if (references.containsKey(identity)) {
      if (references.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingAndOrderList) references.get(identity);
    }
    // Reserve and fill mirror the other readers; the object is then filed under the parcel's key
    // for later back-references.
    int token = references.reserve();
    BookingAndOrderList orderList = new BookingAndOrderList();
    references.put(token, orderList);
    BookingAndOrderList result = orderList;
    references.put(identity, result);
    return result;
  }

}

/*
 * Moves a BookingAndOrderDetailList.ListItem in and out of an Android Parcel. It can do this on
 * its own through writeToParcel and CREATOR, or nested inside a detail list through the static
 * writeWithRefs and readWithRefs with the caller's shared IdentityCollection. Each record is the
 * identity key followed by note, img, quantity, price and name, and readWithRefs must consume them
 * in that order.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingAndOrderDetailList$ListItem$$Parcelable
    implements Parcelable, ParcelWrapper<BookingAndOrderDetailList.ListItem>
{

  private BookingAndOrderDetailList.ListItem listItem;

  public BookingAndOrderDetailList$ListItem$$Parcelable(BookingAndOrderDetailList.ListItem listItem) {
    this.listItem = listItem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    BookingAndOrderDetailList$ListItem$$Parcelable.writeWithRefs(listItem, parcel, flags, new IdentityCollection());
  }

  public static void writeWithRefs(BookingAndOrderDetailList.ListItem listItem, Parcel parcel, int flags, IdentityCollection references) {
    // -1 means this item has not been written in this pass; otherwise only its existing key is
    // emitted.
    int identity = references.getKey(listItem);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(references.put(listItem));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetailList.ListItem.class, listItem, "note"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetailList.ListItem.class, listItem, "img"));
    // quantity is a nullable Integer, so it is sent behind a marker int: null becomes -1, and a
    // value of 3 becomes 1 followed by 3.
    if (InjectionUtil.getField(Integer.class, BookingAndOrderDetailList.ListItem.class, listItem, "quantity") == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(InjectionUtil.getField(Integer.class, BookingAndOrderDetailList.ListItem.class, listItem, "quantity").intValue());
    }
    // price is a primitive double, so it is always written with no null marker.
    parcel.writeDouble(InjectionUtil.getField(double.class, BookingAndOrderDetailList.ListItem.class, listItem, "price"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetailList.ListItem.class, listItem, "name"));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  
  /**
   * Each createFromParcel begins a fresh IdentityCollection, so keys from one read are never
   * matched against another.
   */
  public static final Parcelable.Creator<BookingAndOrderDetailList$ListItem$$Parcelable> CREATOR = new Parcelable.Creator<BookingAndOrderDetailList$ListItem$$Parcelable>() {


    @Override
    public BookingAndOrderDetailList$ListItem$$Parcelable createFromParcel(Parcel parcel) {
      return new BookingAndOrderDetailList$ListItem$$Parcelable(BookingAndOrderDetailList$ListItem$$Parcelable.readWithRefs(parcel, new IdentityCollection()));
    }

    @Override
    public BookingAndOrderDetailList$ListItem$$Parcelable[] newArray(int size) {
      return new BookingAndOrderDetailList$ListItem$$Parcelable[size];
    }
  };

  @Override
  public BookingAndOrderDetailList.ListItem getParcel() {
    return listItem;
  }

  public static BookingAndOrderDetailList.ListItem readWithRefs(Parcel parcel, IdentityCollection references) {
    int identity = parcel.readInt();
    // A known key is a back-reference to an item already rebuilt, as when one item appears twice
    // in a list. A key that is still only reserved points at an item whose fields are still being
    // read, and the read is aborted.
    if (references.containsKey(identity)) {
      if (references.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingAndOrderDetailList.ListItem) references.get(identity);
    }
    // The new item is reserved and stored before its fields are read, following the same
    // reserve-then-fill pattern as the other readers.
    int token = references.reserve();
    BookingAndOrderDetailList.ListItem listItem = new BookingAndOrderDetailList.ListItem();
    references.put(token, listItem);
    InjectionUtil.setField(BookingAndOrderDetailList.ListItem.class, listItem, "note", parcel.readString());
    InjectionUtil.setField(BookingAndOrderDetailList.ListItem.class, listItem, "img", parcel.readString());
    // a negative marker means the quantity was null; otherwise the value follows
    InjectionUtil.setField(BookingAndOrderDetailList.ListItem.class, listItem, "quantity", parcel.readInt() < 0 ? null : parcel.readInt());
    InjectionUtil.setField(BookingAndOrderDetailList.ListItem.class, listItem, "price", parcel.readDouble());
    InjectionUtil.setField(BookingAndOrderDetailList.ListItem.class, listItem, "name", parcel.readString());
    BookingAndOrderDetailList.ListItem result = listItem;
    // Stored under the parcel's key so that a later back-reference with that key returns this same
    // item.
    references.put(identity, result);
    return result;
  }

}

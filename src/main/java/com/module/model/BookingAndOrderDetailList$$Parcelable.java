/*
 * Wraps a BookingAndOrderDetailList so it can be written to and read from an Android Parcel.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static
 * writeWithRefs and readWithRefs. Those methods share the collection with
 * BookingAndOrderDetailList$ListItem$$Parcelable, so an instance seen twice is written in full
 * once and afterwards only as its key. Fields are reached by name through InjectionUtil, not
 * through getters. The reader must consume values in exactly the order the writer emits them:
 * identity key, list, serviceChargePercent, billId, vat, menuId, billNo, contentType.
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

public class BookingAndOrderDetailList$$Parcelable
    implements Parcelable, ParcelWrapper<BookingAndOrderDetailList>
{

  /**
   * The wrapped model; getParcel hands it back after createFromParcel has rebuilt it.
   */
  private BookingAndOrderDetailList detailList;

  public BookingAndOrderDetailList$$Parcelable(BookingAndOrderDetailList detailList) {
    this.detailList = detailList;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    BookingAndOrderDetailList$$Parcelable.writeWithRefs(detailList, parcel, flags, new IdentityCollection());
  }

  public static void writeWithRefs(BookingAndOrderDetailList detailList, Parcel parcel, int flags, IdentityCollection references) {
    // getKey returns -1 for an instance not yet written in this pass. Any other value means an
    // earlier write already emitted it, so only the key is sent and the reader resolves it to the
    // same object.
    int identity = references.getKey(detailList);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // put registers the instance and returns its new key, which goes out first so readWithRefs can
    // file the rebuilt object under the same key.
    parcel.writeInt(references.put(detailList));
    // A null list is written as size -1 and an empty one as size 0, so the reader can tell them
    // apart; a list of two items becomes 2 followed by each item's own record.
    if (InjectionUtil.getField(new InjectionUtil.GenericType<List<BookingAndOrderDetailList.ListItem>>(), BookingAndOrderDetailList.class, detailList, "listItem") == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<BookingAndOrderDetailList.ListItem>>(), BookingAndOrderDetailList.class, detailList, "listItem").size());
      for (BookingAndOrderDetailList.ListItem item : InjectionUtil.getField(new InjectionUtil.GenericType<List<BookingAndOrderDetailList.ListItem>>(), BookingAndOrderDetailList.class, detailList, "listItem")) {
        // Items share the references collection, so an item that appears twice in the list is
        // written in full once and then only as its key.
        BookingAndOrderDetailList$ListItem$$Parcelable.writeWithRefs(item, parcel, flags, references);
      }
    }
    // Field names here are matched as strings, so renaming a field in BookingAndOrderDetailList
    // must be mirrored in both writeWithRefs and readWithRefs.
    parcel.writeInt(InjectionUtil.getField(int.class, BookingAndOrderDetailList.class, detailList, "serviceChargePercent"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetailList.class, detailList, "billId"));
    parcel.writeInt(InjectionUtil.getField(int.class, BookingAndOrderDetailList.class, detailList, "vat"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetailList.class, detailList, "menuId"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetailList.class, detailList, "billNo"));
    parcel.writeString(InjectionUtil.getField(String.class, BookingAndOrderDetailList.class, detailList, "contentType"));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  
  /**
   * Android's Parcelable contract requires this public static CREATOR field to rebuild the wrapper
   * from a Parcel.
   */
  public static final Parcelable.Creator<BookingAndOrderDetailList$$Parcelable> CREATOR = new Parcelable.Creator<BookingAndOrderDetailList$$Parcelable>() {


    @Override
    public BookingAndOrderDetailList$$Parcelable createFromParcel(Parcel parcel) {
      return new BookingAndOrderDetailList$$Parcelable(BookingAndOrderDetailList$$Parcelable.readWithRefs(parcel, new IdentityCollection()));
    }

    @Override
    public BookingAndOrderDetailList$$Parcelable[] newArray(int size) {
      return new BookingAndOrderDetailList$$Parcelable[size];
    }
  };

  @Override
  public BookingAndOrderDetailList getParcel() {
    return detailList;
  }

  public static BookingAndOrderDetailList readWithRefs(Parcel parcel, IdentityCollection references) {
    int identity = parcel.readInt();
    // A key already present means this record is a back-reference. If that key is still only
    // reserved, the object it names is being built further up this same read, and the exception
    // stops the read.
    if (references.containsKey(identity)) {
      if (references.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingAndOrderDetailList) references.get(identity);
    }
    // The instance is reserved and stored before its fields are read, so nested item reads that
    // carry a back-reference to it resolve to this object.
    int token = references.reserve();
    BookingAndOrderDetailList detailList = new BookingAndOrderDetailList();
    references.put(token, detailList);
    int size = parcel.readInt();
    // Mirrors the writer: size -1 restores null and size 0 an empty list. With a negative size the
    // loop body never runs, so the null list is never dereferenced.
    ArrayList<BookingAndOrderDetailList.ListItem> listItems = size < 0 ? null : new ArrayList<BookingAndOrderDetailList.ListItem>(size);
    for (int i = 0; i < size; i++) {
      listItems.add(BookingAndOrderDetailList$ListItem$$Parcelable.readWithRefs(parcel, references));
    }
    InjectionUtil.setField(BookingAndOrderDetailList.class, detailList, "listItem", listItems);
    InjectionUtil.setField(BookingAndOrderDetailList.class, detailList, "serviceChargePercent", parcel.readInt());
    InjectionUtil.setField(BookingAndOrderDetailList.class, detailList, "billId", parcel.readString());
    InjectionUtil.setField(BookingAndOrderDetailList.class, detailList, "vat", parcel.readInt());
    InjectionUtil.setField(BookingAndOrderDetailList.class, detailList, "menuId", parcel.readString());
    InjectionUtil.setField(BookingAndOrderDetailList.class, detailList, "billNo", parcel.readString());
    InjectionUtil.setField(BookingAndOrderDetailList.class, detailList, "contentType", parcel.readString());
    BookingAndOrderDetailList result = detailList;
    // Filed again under the key read from the parcel, which later back-references in the same
    // stream use.
    references.put(identity, result);
    return result;
  }

}

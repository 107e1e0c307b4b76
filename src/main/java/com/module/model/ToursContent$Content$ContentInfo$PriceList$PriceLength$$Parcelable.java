/*
 * Converts a ToursContent.Content.ContentInfo.PriceList.PriceLength to and from a Parcel. A record
 * is an identity int, then a flag for the nullable price and the price itself, then the name and
 * id strings. read and write must keep this exact order because the parcel carries no field names.
 * The nested write and read in PriceList's converter call these static methods directly with their
 * shared IdentityCollection.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength>
{

  public static final Parcelable.Creator<ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable> CREATOR = new Parcelable.Creator<ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable>() {


    @Override
    public ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable createFromParcel(Parcel parcel) {
      return new ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable(ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable[] newArray(int size) {
      return new ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable[size] ;
    }
  };
  private com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength priceLength;

  public ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable(com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength priceLength) {
    this.priceLength = priceLength;
  }

  // A slot is reserved while the fields are read so that instance loops can be detected.
  public static com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength read(Parcel parcel, IdentityCollection identityMap) {
    // The leading int is either a new identity followed by fields or a key already seen, in which
    // case the earlier instance is returned.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength) identityMap.get(identity));
    }
    int reservation = identityMap.reserve();
    com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength priceLength = new com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength();
    identityMap.put(reservation, priceLength);
    Integer price;
    // A flag of -1 means price was null and no int follows. Example: price 250 is written as 1,
    // 250, while a null price is written as -1 alone.
    int priceFlag = parcel.readInt();
    if (priceFlag < 0) {
      price = null;
    } else {
      price = parcel.readInt();
    }
    // price is set before name and id because write emits it first.
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength.class, priceLength, "price", price);
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength.class, priceLength, "name", parcel.readString());
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength.class, priceLength, "id", parcel.readString());
    // After this put, later back-references to this identity in the same parcel return this
    // instance.
    identityMap.put(identity, priceLength);
    return priceLength;
  }

  public static void write(com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength priceLength, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(priceLength);
    if (identity == -1) {
      // put registers the instance and gives the key that read sees first.
      parcel.writeInt(identityMap.put(priceLength));
      // Checking for null before unboxing keeps a null Integer from reaching writeInt.
      if (InjectionUtil.getField(Integer.class, com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength.class, priceLength, "price") == null) {
        parcel.writeInt(-1);
      } else {
        // The marker 1 only tells read that an int follows, since read only tests the flag for
        // being negative.
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Integer.class, com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength.class, priceLength, "price"));
      }
      // name then id, matching the two readString calls at the end of read.
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength.class, priceLength, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength.class, priceLength, "id"));
    } else {
      parcel.writeInt(identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Flags are passed along but play no part in how this record is written.
    write(priceLength, parcel, flags, new IdentityCollection());
  }

  @Override
  public com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength getParcel() {
    return priceLength;
  }
}

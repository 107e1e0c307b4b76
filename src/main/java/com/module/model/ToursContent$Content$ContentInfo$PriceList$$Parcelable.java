/*
 * Converts a ToursContent.Content.ContentInfo.PriceList to and from a Parcel: two strings followed
 * by a nullable list of PriceLength entries. read and write follow the order name, id, priceLength
 * and pass one IdentityCollection down to the PriceLength read and write. That keeps instance
 * identity consistent across the nested graph. The CREATOR and writeToParcel each start their own
 * collection for a top-level call.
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

public class ToursContent$Content$ContentInfo$PriceList$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.ToursContent.Content.ContentInfo.PriceList>
{

  public static final Parcelable.Creator<ToursContent$Content$ContentInfo$PriceList$$Parcelable> CREATOR = new Parcelable.Creator<ToursContent$Content$ContentInfo$PriceList$$Parcelable>() {


    @Override
    public ToursContent$Content$ContentInfo$PriceList$$Parcelable createFromParcel(Parcel parcel) {
      return new ToursContent$Content$ContentInfo$PriceList$$Parcelable(ToursContent$Content$ContentInfo$PriceList$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ToursContent$Content$ContentInfo$PriceList$$Parcelable[] newArray(int size) {
      return new ToursContent$Content$ContentInfo$PriceList$$Parcelable[size] ;
    }
  };
  private com.module.model.ToursContent.Content.ContentInfo.PriceList priceList;

  public ToursContent$Content$ContentInfo$PriceList$$Parcelable(com.module.model.ToursContent.Content.ContentInfo.PriceList priceList) {
    this.priceList = priceList;
  }

  // A slot is reserved while the fields are read so that instance loops can be detected.
  public static com.module.model.ToursContent.Content.ContentInfo.PriceList read(Parcel parcel, IdentityCollection identityMap) {
    // The identity int comes first in every PriceList record, whether it carries full fields or
    // just a back-reference.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.module.model.ToursContent.Content.ContentInfo.PriceList) identityMap.get(identity));
    }
    int reservation = identityMap.reserve();
    com.module.model.ToursContent.Content.ContentInfo.PriceList priceList = new com.module.model.ToursContent.Content.ContentInfo.PriceList();
    identityMap.put(reservation, priceList);
    // Strings are read in the order write emits them, name before id, and set by field name
    // through InjectionUtil.
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.PriceList.class, priceList, "name", parcel.readString());
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.PriceList.class, priceList, "id", parcel.readString());
    List<com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength> priceLength;
    // A negative size stands for a null list and no entries follow. A size of n is followed by n
    // PriceLength records.
    int priceLengthSize = parcel.readInt();
    if (priceLengthSize < 0) {
      priceLength = null;
    } else {
      priceLength = new ArrayList<com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength>(priceLengthSize);
      for (int index = 0; index < priceLengthSize; index++) {
        // Passing identityMap through lets a PriceLength shared between lists come back as the
        // same instance.
        priceLength.add(ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable.read(parcel, identityMap));
      }
    }
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.PriceList.class, priceList, "priceLength", priceLength);
    // The identity is bound to the finished instance only after its nested list is complete.
    identityMap.put(identity, priceList);
    return priceList;
  }

  public static void write(com.module.model.ToursContent.Content.ContentInfo.PriceList priceList, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(priceList);
    if (identity == -1) {
      // For a new instance, the key from put is written first and the fields follow.
      parcel.writeInt(identityMap.put(priceList));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.PriceList.class, priceList, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.PriceList.class, priceList, "id"));
      // -1 for null here pairs with the priceLengthSize < 0 check in read.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength>>(), com.module.model.ToursContent.Content.ContentInfo.PriceList.class, priceList, "priceLength") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength>>(), com.module.model.ToursContent.Content.ContentInfo.PriceList.class, priceList, "priceLength").size());
        for (com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength data : InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.ToursContent.Content.ContentInfo.PriceList.PriceLength>>(), com.module.model.ToursContent.Content.ContentInfo.PriceList.class, priceList, "priceLength")) {
          // Each entry is written with the same identityMap, so a repeated PriceLength is written
          // as its key only.
          ToursContent$Content$ContentInfo$PriceList$PriceLength$$Parcelable.write(data, parcel, flags, identityMap);
        }
      }
    } else {
      // An instance seen earlier in this pass becomes a bare key, which read resolves from its
      // map.
      parcel.writeInt(identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A top-level write begins its own identity numbering.
    write(priceList, parcel, flags, new IdentityCollection());
  }

  @Override
  public com.module.model.ToursContent.Content.ContentInfo.PriceList getParcel() {
    return priceList;
  }
}

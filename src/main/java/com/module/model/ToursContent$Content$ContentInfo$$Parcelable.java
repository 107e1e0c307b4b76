/*
 * Converts a ToursContent.Content.ContentInfo to and from a Parcel: nine string fields, one
 * nullable Integer and a list of PriceList entries. Each PriceList is handed to its own read or
 * write with the shared IdentityCollection, so the entries sit inline in the stream right after
 * the list size. The order must match on both sides: website, address, phone, by, about,
 * maxDateReserve, description, title, toursHours, priceList. Adding a field means inserting it at
 * the same position in both read and write.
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

public class ToursContent$Content$ContentInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.ToursContent.Content.ContentInfo>
{

  public static final Parcelable.Creator<ToursContent$Content$ContentInfo$$Parcelable> CREATOR = new Parcelable.Creator<ToursContent$Content$ContentInfo$$Parcelable>() {


    @Override
    public ToursContent$Content$ContentInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new ToursContent$Content$ContentInfo$$Parcelable(ToursContent$Content$ContentInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ToursContent$Content$ContentInfo$$Parcelable[] newArray(int size) {
      return new ToursContent$Content$ContentInfo$$Parcelable[size];
    }
  };
  private com.module.model.ToursContent.Content.ContentInfo contentInfo;

  public ToursContent$Content$ContentInfo$$Parcelable(com.module.model.ToursContent.Content.ContentInfo contentInfo) {
    this.contentInfo = contentInfo;
  }

  // A slot is reserved while the fields are read so that instance loops can be detected.
  public static com.module.model.ToursContent.Content.ContentInfo read(Parcel parcel, IdentityCollection identityMap) {
    // A repeated identity returns the earlier ContentInfo, and a reserved one is rejected, before
    // any field bytes are consumed. This works because write puts nothing but the key in the
    // stream for an instance it has already seen.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.module.model.ToursContent.Content.ContentInfo) identityMap.get(identity));
    }
    int reservation = identityMap.reserve();
    com.module.model.ToursContent.Content.ContentInfo contentInfo = new com.module.model.ToursContent.Content.ContentInfo();
    identityMap.put(reservation, contentInfo);
    // Each readString consumes the next string in the stream. Reordering these lines without
    // changing write would put values into the wrong fields.
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "website", parcel.readString());
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "address", parcel.readString());
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "phone", parcel.readString());
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "by", parcel.readString());
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "about", parcel.readString());
    Integer maxDateReserve;
    // A negative flag means maxDateReserve was null and no int follows. Otherwise the next int is
    // the value, boxed to Integer.
    int maxDateReserveFlag = parcel.readInt();
    if (maxDateReserveFlag < 0) {
      maxDateReserve = null;
    } else {
      maxDateReserve = parcel.readInt();
    }
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "maxDateReserve", maxDateReserve);
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "description", parcel.readString());
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "title", parcel.readString());
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "toursHours", parcel.readString());
    List<com.module.model.ToursContent.Content.ContentInfo.PriceList> priceList;
    // A size of -1 gives a null priceList, while 0 gives an empty ArrayList. Example: a list of 3
    // entries is read as three consecutive PriceList records.
    int priceListSize = parcel.readInt();
    if (priceListSize < 0) {
      priceList = null;
    } else {
      priceList = new ArrayList<com.module.model.ToursContent.Content.ContentInfo.PriceList>(priceListSize);
      for (int index = 0; index < priceListSize; index++) {
        // Each element is read with the shared identityMap, so two entries that were the same
        // PriceList instance when written come back as one instance.
        priceList.add(ToursContent$Content$ContentInfo$PriceList$$Parcelable.read(parcel, identityMap));
      }
    }
    InjectionUtil.setField(com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "priceList", priceList);
    // The instance is filed under its stream identity only after all fields, including the nested
    // list, have been read.
    identityMap.put(identity, contentInfo);
    return contentInfo;
  }

  public static void write(com.module.model.ToursContent.Content.ContentInfo contentInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(contentInfo);
    if (identity == -1) {
      // put returns the key that read will see first for this ContentInfo.
      parcel.writeInt(identityMap.put(contentInfo));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "website"));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "address"));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "phone"));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "by"));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "about"));
      // The -1 or 1 flag is written before the value, which lets read tell a null Integer from a
      // real 0.
      if (InjectionUtil.getField(Integer.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "maxDateReserve") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Integer.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "maxDateReserve"));
      }
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "description"));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "title"));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "toursHours"));
      // The list is fetched by reflection for the null check, the size and the loop. The size
      // written must equal the number of entries that follow, or read will misparse.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.ToursContent.Content.ContentInfo.PriceList>>(), com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "priceList") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.ToursContent.Content.ContentInfo.PriceList>>(), com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "priceList").size());
        for (com.module.model.ToursContent.Content.ContentInfo.PriceList data : InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.ToursContent.Content.ContentInfo.PriceList>>(), com.module.model.ToursContent.Content.ContentInfo.class, contentInfo, "priceList")) {
          // Each PriceList write adds its own identity and fields, or just its key if already
          // written in this pass.
          ToursContent$Content$ContentInfo$PriceList$$Parcelable.write(data, parcel, flags, identityMap);
        }
      }
    } else {
      // A ContentInfo already written in this pass is recorded as its key alone.
      parcel.writeInt(identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per top-level write means identities are meaningful only within
    // this one parcel.
    write(contentInfo, parcel, flags, new IdentityCollection());
  }

  @Override
  public com.module.model.ToursContent.Content.ContentInfo getParcel() {
    return contentInfo;
  }
}

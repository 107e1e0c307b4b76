/*
 * Parcels one ContentInfo and rebuilds it, getting and setting its fields by reflection in the
 * order of the STRINGS and DOUBLES name arrays. Both directions loop over the same arrays, so
 * these arrays alone set the record layout. The shared IdentityCollection gives each instance one
 * identity per parcel, as in the Content wrapper that embeds this record.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Record layout after the identity int: the seven strings in STRINGS order, then latitude and
 * longitude, each as a flag (-1 for null) and its value.
 */
public class LocalWhatsonContent$Content$ContentInfo$$Parcelable
    implements Parcelable, ParcelWrapper<LocalWhatsonContent.Content.ContentInfo>
{

  /**
   * Must match the declared field names of ContentInfo exactly. Renaming a field there, or
   * reordering or adding names here, changes what InjectionUtil reads and writes.
   */
  private static final String[] STRINGS = {"title", "address", "date", "openHours", "description", "phone", "website"};
  private static final String[] DOUBLES = {"latitude", "longitude"};

  public static final Parcelable.Creator<LocalWhatsonContent$Content$ContentInfo$$Parcelable> CREATOR = new Parcelable.Creator<LocalWhatsonContent$Content$ContentInfo$$Parcelable>() {

    @Override
    public LocalWhatsonContent$Content$ContentInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new LocalWhatsonContent$Content$ContentInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LocalWhatsonContent$Content$ContentInfo$$Parcelable[] newArray(int size) {
      return new LocalWhatsonContent$Content$ContentInfo$$Parcelable[size];
    }
  };
  private LocalWhatsonContent.Content.ContentInfo contentInfo;

  public LocalWhatsonContent$Content$ContentInfo$$Parcelable(LocalWhatsonContent.Content.ContentInfo contentInfo) {
    this.contentInfo = contentInfo;
  }

  public static LocalWhatsonContent.Content.ContentInfo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is still only reserved means this object's read has not finished, so the code
      // throws instead of returning a partly built instance.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((LocalWhatsonContent.Content.ContentInfo) identityMap.get(identity));
    }
    int reservation = identityMap.reserve();
    LocalWhatsonContent.Content.ContentInfo info = new LocalWhatsonContent.Content.ContentInfo();
    identityMap.put(reservation, info);
    for (String field : STRINGS) {
      // writeString and readString carry null as null, so strings need no separate flag.
      InjectionUtil.setField(LocalWhatsonContent.Content.ContentInfo.class, info, field, parcel.readString());
    }
    for (String field : DOUBLES) {
      // Example: a latitude of 1.5 was written as 1 then 1.5 and reads back 1.5; a null one was
      // written as -1 only, so no double is read.
      InjectionUtil.setField(LocalWhatsonContent.Content.ContentInfo.class, info, field, parcel.readInt() < 0 ? null : parcel.readDouble());
    }
    identityMap.put(identity, info);
    return info;
  }

  public static void write(LocalWhatsonContent.Content.ContentInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(info);
    // Already written in this parcel, so only its identity goes out.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(info));
    for (String field : STRINGS) {
      parcel.writeString(InjectionUtil.getField(String.class, LocalWhatsonContent.Content.ContentInfo.class, info, field));
    }
    for (String field : DOUBLES) {
      // The fields are boxed Double, so a missing coordinate is null and is written as the -1
      // flag.
      Double value = InjectionUtil.getField(Double.class, LocalWhatsonContent.Content.ContentInfo.class, info, field);
      if (value == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(value);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(contentInfo, parcel, flags, new IdentityCollection());
  }

  @Override
  public LocalWhatsonContent.Content.ContentInfo getParcel() {
    return contentInfo;
  }
}

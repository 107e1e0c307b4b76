/*
 * Parcels a HotelAd, either on its own or as one element of HotelConfiguration's hotelAds list, as
 * an identity int followed by its img, id and url strings.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelConfiguration$HotelAd$$Parcelable implements Parcelable, ParcelWrapper<HotelConfiguration.HotelAd> {
  private HotelConfiguration.HotelAd hotelAd;

  public HotelConfiguration$HotelAd$$Parcelable(HotelConfiguration.HotelAd hotelAd) {
    this.hotelAd = hotelAd;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A standalone write gets its own identity collection, separate from any parent parcel.
    writeEntity(hotelAd, parcel, flags, new IdentityCollection());
  }

  /**
   * HotelConfiguration$$Parcelable calls this for each list element with its own identityMap. An
   * ad object repeated in the list is written in full once and as a bare key afterwards.
   */
  public static void writeEntity(com.module.model.HotelConfiguration.HotelAd hotelAd, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(hotelAd);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(hotelAd));
      // The field order img, id, url is the wire layout; readEntity below reads the three strings
      // in this same order.
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.HotelAd.class, hotelAd, "img"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.HotelAd.class, hotelAd, "id"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.HotelAd.class, hotelAd, "url"));
    }
  }

  @Override
  public HotelConfiguration.HotelAd getParcel() {
    return hotelAd;
  }

  public static final Parcelable.Creator<HotelConfiguration$HotelAd$$Parcelable> CREATOR = new Parcelable.Creator<HotelConfiguration$HotelAd$$Parcelable>() {
    @Override
    public HotelConfiguration$HotelAd$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new HotelConfiguration$HotelAd$$Parcelable(readEntity(parcel, new IdentityCollection()));
    }

    @Override
    public HotelConfiguration$HotelAd$$Parcelable[] newArray(int size) {
      return new HotelConfiguration$HotelAd$$Parcelable[size];
    }
  };

  /**
   * Returns the earlier instance for a known identity. Otherwise it creates a HotelAd, fills it
   * from the next three strings and registers it under the identity read first.
   */
  public static HotelConfiguration.HotelAd readEntity(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A still-reserved key is reported as an instance loop and stops the read.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HotelConfiguration.HotelAd) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    // Relies on HotelAd's implicit no-argument constructor.
    com.module.model.HotelConfiguration.HotelAd hotelAd = new com.module.model.HotelConfiguration.HotelAd();
    identityMap.put(reservedKey, hotelAd);
    InjectionUtil.setField(HotelConfiguration.HotelAd.class, hotelAd, "img", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.HotelAd.class, hotelAd, "id", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.HotelAd.class, hotelAd, "url", parcel.readString());
    identityMap.put(identity, hotelAd);
    return hotelAd;
  }
}

/*
 * Parcels the LinkTravigo held in Local's linkTravigo field: one identity int, then the strings
 * cover, urlSchemeAndroid, urlSchemeIos, urlAltIos, urlAltAndroid, name and description in that
 * order. writeEntity defines that layout and readEntity consumes it the same way. Both share
 * whatever IdentityCollection the caller passes, so a repeated object is stored once.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelConfiguration$Local$LinkTravigo$$Parcelable implements Parcelable, ParcelWrapper<HotelConfiguration.Local.LinkTravigo> {
  private HotelConfiguration.Local.LinkTravigo linkTravigo;

  public HotelConfiguration$Local$LinkTravigo$$Parcelable(HotelConfiguration.Local.LinkTravigo linkTravigo) {
    this.linkTravigo = linkTravigo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity collection limits sharing to this one parcel.
    writeEntity(linkTravigo, parcel, flags, new IdentityCollection());
  }

  /**
   * A known instance produces only its key. An unseen one is registered with put, whose returned
   * key precedes the seven strings.
   */
  public static void writeEntity(com.module.model.HotelConfiguration.Local.LinkTravigo linkTravigo, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(linkTravigo);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(linkTravigo));
      // writeString accepts null, so absent values need no presence marker here, unlike the
      // Boolean fields elsewhere in this model.
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "cover"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "urlSchemeAndroid"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "urlSchemeIos"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "urlAltIos"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "urlAltAndroid"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "description"));
    }
  }

  @Override
  public HotelConfiguration.Local.LinkTravigo getParcel() {
    return linkTravigo;
  }

  public static final Parcelable.Creator<HotelConfiguration$Local$LinkTravigo$$Parcelable> CREATOR = new Parcelable.Creator<HotelConfiguration$Local$LinkTravigo$$Parcelable>() {
    @Override
    public HotelConfiguration$Local$LinkTravigo$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Rebuilding also starts from an empty identity collection, so keys from one parcel are
      // never matched against another.
      return new HotelConfiguration$Local$LinkTravigo$$Parcelable(readEntity(parcel, new IdentityCollection()));
    }

    @Override
    public HotelConfiguration$Local$LinkTravigo$$Parcelable[] newArray(int size) {
      return new HotelConfiguration$Local$LinkTravigo$$Parcelable[size];
    }
  };

  /**
   * Reads the identity int. For a key seen before in this parcel it returns that object at once;
   * otherwise it builds a new LinkTravigo from the next seven strings.
   */
  public static HotelConfiguration.Local.LinkTravigo readEntity(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        // A key still marked reserved signals an instance loop, and deserialization stops with
        // ParcelerRuntimeException.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HotelConfiguration.Local.LinkTravigo) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    // Needs the no-argument constructor of LinkTravigo.
    com.module.model.HotelConfiguration.Local.LinkTravigo linkTravigo = new com.module.model.HotelConfiguration.Local.LinkTravigo();
    identityMap.put(reservedKey, linkTravigo);
    // The order here must equal the write order above. Reading urlAltIos before urlSchemeIos, for
    // instance, would swap those two values.
    InjectionUtil.setField(HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "cover", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "urlSchemeAndroid", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "urlSchemeIos", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "urlAltIos", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "urlAltAndroid", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "name", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTravigo.class, linkTravigo, "description", parcel.readString());
    // Registers the result under the parcel's identity, so any later bare key returns this same
    // object.
    identityMap.put(identity, linkTravigo);
    return linkTravigo;
  }
}

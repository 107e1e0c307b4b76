/*
 * Parcels the LinkNavigo held in Local's linkNavigo field as an identity int and seven strings:
 * cover, urlSchemeAndroid, urlSchemeIos, urlAltIos, urlAltAndroid, name, description. That order
 * is set here, not by the field declarations in the model, and readEntity must read it
 * identically.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelConfiguration$Local$LinkNavigo$$Parcelable implements Parcelable, ParcelWrapper<HotelConfiguration.Local.LinkNavigo> {
  private HotelConfiguration.Local.LinkNavigo linkNavigo;

  public HotelConfiguration$Local$LinkNavigo$$Parcelable(HotelConfiguration.Local.LinkNavigo linkNavigo) {
    this.linkNavigo = linkNavigo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Standalone parceling starts an empty identity collection; when the object is nested, Local's
    // writer supplies the shared one instead.
    writeEntity(linkNavigo, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes only the key if this object was already written into the same parcel. Otherwise it
   * registers the object and writes all seven strings.
   */
  public static void writeEntity(com.module.model.HotelConfiguration.Local.LinkNavigo linkNavigo, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(linkNavigo);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(linkNavigo));
      // Each string goes through writeString, so a null value survives the round trip as null
      // without a separate flag.
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "cover"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "urlSchemeAndroid"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "urlSchemeIos"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "urlAltIos"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "urlAltAndroid"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "description"));
    }
  }

  @Override
  public HotelConfiguration.Local.LinkNavigo getParcel() {
    return linkNavigo;
  }

  public static final Parcelable.Creator<HotelConfiguration$Local$LinkNavigo$$Parcelable> CREATOR = new Parcelable.Creator<HotelConfiguration$Local$LinkNavigo$$Parcelable>() {
    @Override
    public HotelConfiguration$Local$LinkNavigo$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each createFromParcel call starts a fresh identity collection, matching writeToParcel.
      return new HotelConfiguration$Local$LinkNavigo$$Parcelable(readEntity(parcel, new IdentityCollection()));
    }

    @Override
    public HotelConfiguration$Local$LinkNavigo$$Parcelable[] newArray(int size) {
      return new HotelConfiguration$Local$LinkNavigo$$Parcelable[size];
    }
  };

  /**
   * Reads the identity first. A key already known returns the earlier object, and a reserved one
   * aborts as an instance loop.
   */
  public static HotelConfiguration.Local.LinkNavigo readEntity(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HotelConfiguration.Local.LinkNavigo) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    // The object is created empty and registered under a reserved key before its strings are read.
    com.module.model.HotelConfiguration.Local.LinkNavigo linkNavigo = new com.module.model.HotelConfiguration.Local.LinkNavigo();
    identityMap.put(reservedKey, linkNavigo);
    // Seven readString calls in write order. A new field must be added at the same position in
    // both methods, or every later string lands in the wrong field.
    InjectionUtil.setField(HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "cover", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "urlSchemeAndroid", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "urlSchemeIos", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "urlAltIos", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "urlAltAndroid", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "name", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkNavigo.class, linkNavigo, "description", parcel.readString());
    // Files the completed object under the identity from the parcel, so later bare keys resolve to
    // it.
    identityMap.put(identity, linkNavigo);
    return linkNavigo;
  }
}

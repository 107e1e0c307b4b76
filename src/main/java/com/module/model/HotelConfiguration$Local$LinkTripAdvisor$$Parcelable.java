/*
 * Parcels the LinkTripAdvisor stored in Local's linkTripAdvisor field, the first of Local's four
 * nested records. The layout is an identity int and then seven strings in the order cover,
 * urlSchemeAndroid, urlSchemeIos, urlAltIos, urlAltAndroid, name, description. readEntity reads
 * back exactly that sequence, using the IdentityCollection supplied by the caller.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelConfiguration$Local$LinkTripAdvisor$$Parcelable implements Parcelable, ParcelWrapper<HotelConfiguration.Local.LinkTripAdvisor> {
  private HotelConfiguration.Local.LinkTripAdvisor linkTripAdvisor;

  public HotelConfiguration$Local$LinkTripAdvisor$$Parcelable(HotelConfiguration.Local.LinkTripAdvisor linkTripAdvisor) {
    this.linkTripAdvisor = linkTripAdvisor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // When this object is parcelled by itself, a new identity collection is created for that one
    // write.
    writeEntity(linkTripAdvisor, parcel, flags, new IdentityCollection());
  }

  /**
   * Emits the bare key for an instance already in identityMap. Otherwise it registers the
   * instance, emits the new key and then all seven strings.
   */
  public static void writeEntity(com.module.model.HotelConfiguration.Local.LinkTripAdvisor linkTripAdvisor, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(linkTripAdvisor);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(linkTripAdvisor));
      // Private fields are fetched by name through InjectionUtil, so each string here must match
      // the declared field name in HotelConfiguration.Local.LinkTripAdvisor.
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "cover"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "urlSchemeAndroid"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "urlSchemeIos"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "urlAltIos"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "urlAltAndroid"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "description"));
    }
  }

  @Override
  public HotelConfiguration.Local.LinkTripAdvisor getParcel() {
    return linkTripAdvisor;
  }

  public static final Parcelable.Creator<HotelConfiguration$Local$LinkTripAdvisor$$Parcelable> CREATOR = new Parcelable.Creator<HotelConfiguration$Local$LinkTripAdvisor$$Parcelable>() {
    @Override
    public HotelConfiguration$Local$LinkTripAdvisor$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Deserialization begins with its own empty identity collection.
      return new HotelConfiguration$Local$LinkTripAdvisor$$Parcelable(readEntity(parcel, new IdentityCollection()));
    }

    @Override
    public HotelConfiguration$Local$LinkTripAdvisor$$Parcelable[] newArray(int size) {
      return new HotelConfiguration$Local$LinkTripAdvisor$$Parcelable[size];
    }
  };

  /**
   * Counterpart of writeEntity. It reads the identity and returns an already rebuilt instance for
   * a repeated key; otherwise it constructs one and fills its fields in write order.
   */
  public static HotelConfiguration.Local.LinkTripAdvisor readEntity(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is only reserved is treated as an instance loop and ends the read with an
      // exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HotelConfiguration.Local.LinkTripAdvisor) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    // Requires an accessible no-argument constructor on LinkTripAdvisor.
    com.module.model.HotelConfiguration.Local.LinkTripAdvisor linkTripAdvisor = new com.module.model.HotelConfiguration.Local.LinkTripAdvisor();
    identityMap.put(reservedKey, linkTripAdvisor);
    // Reads the seven strings in write order; a null written by writeString comes back as null.
    InjectionUtil.setField(HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "cover", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "urlSchemeAndroid", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "urlSchemeIos", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "urlAltIos", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "urlAltAndroid", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "name", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.LinkTripAdvisor.class, linkTripAdvisor, "description", parcel.readString());
    // Registers the rebuilt object under the identity that began its record.
    identityMap.put(identity, linkTripAdvisor);
    return linkTripAdvisor;
  }
}

/*
 * Parcels the WhatsOn held in Local's whatsOn field as an identity int followed by three strings
 * in the order cover, name, description. readEntity reads the same sequence and shares the
 * caller's IdentityCollection.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelConfiguration$Local$WhatsOn$$Parcelable implements Parcelable, ParcelWrapper<HotelConfiguration.Local.WhatsOn> {
  private HotelConfiguration.Local.WhatsOn whatsOn;

  public HotelConfiguration$Local$WhatsOn$$Parcelable(HotelConfiguration.Local.WhatsOn whatsOn) {
    this.whatsOn = whatsOn;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Uses a fresh identity collection for a standalone write.
    writeEntity(whatsOn, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the bare key for an instance already seen in this parcel; otherwise it registers the
   * instance and writes its three strings.
   */
  public static void writeEntity(com.module.model.HotelConfiguration.Local.WhatsOn whatsOn, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(whatsOn);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(whatsOn));
      // The order cover, name, description is the wire layout. It differs from the declaration
      // order in the model, which does not matter as long as readEntity matches it.
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.WhatsOn.class, whatsOn, "cover"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.WhatsOn.class, whatsOn, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Local.WhatsOn.class, whatsOn, "description"));
    }
  }

  @Override
  public HotelConfiguration.Local.WhatsOn getParcel() {
    return whatsOn;
  }

  public static final Parcelable.Creator<HotelConfiguration$Local$WhatsOn$$Parcelable> CREATOR = new Parcelable.Creator<HotelConfiguration$Local$WhatsOn$$Parcelable>() {
    @Override
    public HotelConfiguration$Local$WhatsOn$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Standalone reads likewise begin with an empty identity collection.
      return new HotelConfiguration$Local$WhatsOn$$Parcelable(readEntity(parcel, new IdentityCollection()));
    }

    @Override
    public HotelConfiguration$Local$WhatsOn$$Parcelable[] newArray(int size) {
      return new HotelConfiguration$Local$WhatsOn$$Parcelable[size];
    }
  };

  /**
   * Returns the earlier instance for a repeated identity. Otherwise it reserves a key, creates a
   * WhatsOn, reads its three strings and registers it under the parcel's identity.
   */
  public static HotelConfiguration.Local.WhatsOn readEntity(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        // A still-reserved key aborts the read as an instance loop.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HotelConfiguration.Local.WhatsOn) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    // Needs WhatsOn's no-argument constructor.
    com.module.model.HotelConfiguration.Local.WhatsOn whatsOn = new com.module.model.HotelConfiguration.Local.WhatsOn();
    identityMap.put(reservedKey, whatsOn);
    InjectionUtil.setField(HotelConfiguration.Local.WhatsOn.class, whatsOn, "cover", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.WhatsOn.class, whatsOn, "name", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Local.WhatsOn.class, whatsOn, "description", parcel.readString());
    identityMap.put(identity, whatsOn);
    return whatsOn;
  }
}

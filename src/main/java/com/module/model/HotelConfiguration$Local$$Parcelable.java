/*
 * Parcels the Local section, which consists only of four nested objects, by handing each one to
 * its own wrapper with the shared IdentityCollection. The write order is linkTripAdvisor, whatsOn,
 * linkTravigo, linkNavigo, which differs from the declaration order in HotelConfiguration.Local.
 * readEntity follows the write order, and the declaration order plays no part in the layout.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelConfiguration$Local$$Parcelable implements Parcelable, ParcelWrapper<HotelConfiguration.Local> {
  private HotelConfiguration.Local local;

  public HotelConfiguration$Local$$Parcelable(HotelConfiguration.Local local) {
    this.local = local;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeEntity(local, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes Local's identity int, then, on first sight only, the four nested records one after
   * another. Each nested writer adds its own identity int, so a link object shared between two
   * slots is sent once.
   */
  public static void writeEntity(com.module.model.HotelConfiguration.Local local, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(local);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(local));
      // Keep these four calls in step with the four setField calls in readEntity. Swapping two
      // here without swapping them there would hand one link type's record to another type's
      // reader.
      HotelConfiguration$Local$LinkTripAdvisor$$Parcelable.writeEntity(InjectionUtil.getField(com.module.model.HotelConfiguration.Local.LinkTripAdvisor.class, HotelConfiguration.Local.class, local, "linkTripAdvisor"), parcel, flags, identityMap);
      HotelConfiguration$Local$WhatsOn$$Parcelable.writeEntity(InjectionUtil.getField(com.module.model.HotelConfiguration.Local.WhatsOn.class, HotelConfiguration.Local.class, local, "whatsOn"), parcel, flags, identityMap);
      HotelConfiguration$Local$LinkTravigo$$Parcelable.writeEntity(InjectionUtil.getField(com.module.model.HotelConfiguration.Local.LinkTravigo.class, HotelConfiguration.Local.class, local, "linkTravigo"), parcel, flags, identityMap);
      HotelConfiguration$Local$LinkNavigo$$Parcelable.writeEntity(InjectionUtil.getField(com.module.model.HotelConfiguration.Local.LinkNavigo.class, HotelConfiguration.Local.class, local, "linkNavigo"), parcel, flags, identityMap);
    }
  }

  @Override
  public HotelConfiguration.Local getParcel() {
    return local;
  }

  public static final Parcelable.Creator<HotelConfiguration$Local$$Parcelable> CREATOR = new Parcelable.Creator<HotelConfiguration$Local$$Parcelable>() {
    @Override
    public HotelConfiguration$Local$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new HotelConfiguration$Local$$Parcelable(readEntity(parcel, new IdentityCollection()));
    }

    @Override
    public HotelConfiguration$Local$$Parcelable[] newArray(int size) {
      return new HotelConfiguration$Local$$Parcelable[size];
    }
  };

  /**
   * Rebuilds Local by reading the four nested records in write order. A known identity returns the
   * instance already built earlier in this parcel.
   */
  public static HotelConfiguration.Local readEntity(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HotelConfiguration.Local) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    // Needs a no-argument constructor on the static nested class Local.
    com.module.model.HotelConfiguration.Local local = new com.module.model.HotelConfiguration.Local();
    identityMap.put(reservedKey, local);
    InjectionUtil.setField(HotelConfiguration.Local.class, local, "linkTripAdvisor", HotelConfiguration$Local$LinkTripAdvisor$$Parcelable.readEntity(parcel, identityMap));
    InjectionUtil.setField(HotelConfiguration.Local.class, local, "whatsOn", HotelConfiguration$Local$WhatsOn$$Parcelable.readEntity(parcel, identityMap));
    InjectionUtil.setField(HotelConfiguration.Local.class, local, "linkTravigo", HotelConfiguration$Local$LinkTravigo$$Parcelable.readEntity(parcel, identityMap));
    InjectionUtil.setField(HotelConfiguration.Local.class, local, "linkNavigo", HotelConfiguration$Local$LinkNavigo$$Parcelable.readEntity(parcel, identityMap));
    // Registers the finished Local under the key the writer assigned, after all four nested
    // objects are in place.
    identityMap.put(identity, local);
    return local;
  }
}

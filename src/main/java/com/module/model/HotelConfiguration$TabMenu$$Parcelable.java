/*
 * Parcels the TabMenu switches, five nullable Booleans, as an identity int followed by one
 * presence flag per field and, where present, a 1 or 0. The write order is menuHotelEnable,
 * menuNotificationsEnable, menuLocalEnable, menuDealsEnable, menuToursEnable, which differs from
 * the declaration order in the model. readEntity follows the write order.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelConfiguration$TabMenu$$Parcelable implements Parcelable, ParcelWrapper<HotelConfiguration.TabMenu> {
  private HotelConfiguration.TabMenu tabMenu;

  public HotelConfiguration$TabMenu$$Parcelable(HotelConfiguration.TabMenu tabMenu) {
    this.tabMenu = tabMenu;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity collection covers a standalone write only.
    writeEntity(tabMenu, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the key alone for an instance already in identityMap. Otherwise between five and ten
   * ints follow the key: one for each null field and two for each set field.
   */
  public static void writeEntity(com.module.model.HotelConfiguration.TabMenu tabMenu, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(tabMenu);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(tabMenu));
      // Each Boolean is written as -1 for null, else 1 then 1 for true or 0 for false. A TabMenu
      // with menuHotelEnable null and the other four true yields -1, 1,1, 1,1, 1,1, 1,1, which is
      // nine ints after the key.
      if (InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuHotelEnable") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuHotelEnable") ? 1 : 0);
      }
      if (InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuNotificationsEnable") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuNotificationsEnable") ? 1 : 0);
      }
      if (InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuLocalEnable") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuLocalEnable") ? 1 : 0);
      }
      if (InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuDealsEnable") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuDealsEnable") ? 1 : 0);
      }
      if (InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuToursEnable") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelConfiguration.TabMenu.class, tabMenu, "menuToursEnable") ? 1 : 0);
      }
    }
  }

  @Override
  public HotelConfiguration.TabMenu getParcel() {
    return tabMenu;
  }

  public static final Parcelable.Creator<HotelConfiguration$TabMenu$$Parcelable> CREATOR = new Parcelable.Creator<HotelConfiguration$TabMenu$$Parcelable>() {
    @Override
    public HotelConfiguration$TabMenu$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Standalone reads start with an empty identity collection.
      return new HotelConfiguration$TabMenu$$Parcelable(readEntity(parcel, new IdentityCollection()));
    }

    @Override
    public HotelConfiguration$TabMenu$$Parcelable[] newArray(int size) {
      return new HotelConfiguration$TabMenu$$Parcelable[size];
    }
  };

  /**
   * Reads the five flags in write order; a repeated identity returns the instance already rebuilt
   * from this parcel.
   */
  public static HotelConfiguration.TabMenu readEntity(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key still reserved is taken as an instance loop and stops deserialization.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HotelConfiguration.TabMenu) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    // Needs TabMenu's no-argument constructor.
    com.module.model.HotelConfiguration.TabMenu tabMenu = new com.module.model.HotelConfiguration.TabMenu();
    identityMap.put(reservedKey, tabMenu);
    // A negative flag yields null without consuming the value int. Any non-negative flag is
    // followed by a value, and only 1 reads back as true.
    int menuHotelEnableFlag = parcel.readInt();
    InjectionUtil.setField(HotelConfiguration.TabMenu.class, tabMenu, "menuHotelEnable", menuHotelEnableFlag < 0 ? null : parcel.readInt() == 1);
    int menuNotificationsEnableFlag = parcel.readInt();
    InjectionUtil.setField(HotelConfiguration.TabMenu.class, tabMenu, "menuNotificationsEnable", menuNotificationsEnableFlag < 0 ? null : parcel.readInt() == 1);
    // Fields are read in pairs in the same sequence as written; dropping one readInt would shift
    // every later switch.
    int menuLocalEnableFlag = parcel.readInt();
    InjectionUtil.setField(HotelConfiguration.TabMenu.class, tabMenu, "menuLocalEnable", menuLocalEnableFlag < 0 ? null : parcel.readInt() == 1);
    int menuDealsEnableFlag = parcel.readInt();
    InjectionUtil.setField(HotelConfiguration.TabMenu.class, tabMenu, "menuDealsEnable", menuDealsEnableFlag < 0 ? null : parcel.readInt() == 1);
    int menuToursEnableFlag = parcel.readInt();
    InjectionUtil.setField(HotelConfiguration.TabMenu.class, tabMenu, "menuToursEnable", menuToursEnableFlag < 0 ? null : parcel.readInt() == 1);
    // Registers the finished TabMenu under the identity from the parcel.
    identityMap.put(identity, tabMenu);
    return tabMenu;
  }
}

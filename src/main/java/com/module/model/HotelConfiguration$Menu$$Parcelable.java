/*
 * Parcels one Menu entry of HotelConfiguration's menu list: an identity int, img, a nullable
 * groupId, then name, id and contentType. The parent's IdentityCollection is shared, so a Menu
 * object repeated in the list is stored once.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelConfiguration$Menu$$Parcelable implements Parcelable, ParcelWrapper<HotelConfiguration.Menu> {
  private HotelConfiguration.Menu menu;

  public HotelConfiguration$Menu$$Parcelable(HotelConfiguration.Menu menu) {
    this.menu = menu;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeEntity(menu, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes only the key for a Menu already in identityMap; otherwise it writes the key and all
   * five fields.
   */
  public static void writeEntity(com.module.model.HotelConfiguration.Menu menu, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(menu);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(menu));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Menu.class, menu, "img"));
      // Nullable Integer layout: a lone -1 for null, otherwise 1 and then the value. So groupId 7
      // becomes 1,7 and groupId -1 becomes 1,-1; the flag, not the value, marks absence.
      if (InjectionUtil.getField(Integer.class, HotelConfiguration.Menu.class, menu, "groupId") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Integer.class, HotelConfiguration.Menu.class, menu, "groupId"));
      }
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Menu.class, menu, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Menu.class, menu, "id"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.Menu.class, menu, "contentType"));
    }
  }

  @Override
  public HotelConfiguration.Menu getParcel() {
    return menu;
  }

  public static final Parcelable.Creator<HotelConfiguration$Menu$$Parcelable> CREATOR = new Parcelable.Creator<HotelConfiguration$Menu$$Parcelable>() {
    @Override
    public HotelConfiguration$Menu$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new HotelConfiguration$Menu$$Parcelable(readEntity(parcel, new IdentityCollection()));
    }

    @Override
    public HotelConfiguration$Menu$$Parcelable[] newArray(int size) {
      return new HotelConfiguration$Menu$$Parcelable[size];
    }
  };

  /**
   * Reads a Menu in write order, returning the existing instance when the identity has been seen
   * before in this parcel.
   */
  public static HotelConfiguration.Menu readEntity(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        // A reserved key is treated as an instance loop and aborts the read.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HotelConfiguration.Menu) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    // Requires Menu's no-argument constructor.
    com.module.model.HotelConfiguration.Menu menu = new com.module.model.HotelConfiguration.Menu();
    identityMap.put(reservedKey, menu);
    InjectionUtil.setField(HotelConfiguration.Menu.class, menu, "img", parcel.readString());
    // A negative flag restores null without reading further; any other flag means the next int is
    // the groupId.
    int groupIdFlag = parcel.readInt();
    InjectionUtil.setField(HotelConfiguration.Menu.class, menu, "groupId", groupIdFlag < 0 ? null : parcel.readInt());
    InjectionUtil.setField(HotelConfiguration.Menu.class, menu, "name", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Menu.class, menu, "id", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.Menu.class, menu, "contentType", parcel.readString());
    // Registers the Menu under the identity written for it, so a later bare key in the list
    // returns this same object.
    identityMap.put(identity, menu);
    return menu;
  }
}

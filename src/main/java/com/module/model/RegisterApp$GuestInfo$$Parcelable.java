/*
 * Serialises RegisterApp.GuestInfo into a Parcel as its identity int, the is_admin flag as 1 or 0,
 * and seven strings in the order roomNumber, hotelAppKey, id, hotelId, refCode, roomId, token.
 * read consumes that same order into a new GuestInfo, setting each field by name through
 * InjectionUtil. RegisterApp$$Parcelable also drives the static pair with a shared
 * IdentityCollection, so a GuestInfo referenced twice in one pass is written once and read back as
 * one object.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterApp$GuestInfo$$Parcelable implements Parcelable, ParcelWrapper<RegisterApp.GuestInfo> {
  private RegisterApp.GuestInfo guestInfo;

  public static final Parcelable.Creator<RegisterApp$GuestInfo$$Parcelable> CREATOR = new Creator<RegisterApp$GuestInfo$$Parcelable>() {
    @Override
    public RegisterApp$GuestInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new RegisterApp$GuestInfo$$Parcelable(RegisterApp$GuestInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RegisterApp$GuestInfo$$Parcelable[] newArray(int size) {
      return new RegisterApp$GuestInfo$$Parcelable[size];
    }
  };

  public RegisterApp$GuestInfo$$Parcelable(RegisterApp.GuestInfo guestInfo) {
    this.guestInfo = guestInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(guestInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(RegisterApp.GuestInfo guestInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 from getKey marks a GuestInfo that has not yet been written with this collection.
    int identity = identityMap.getKey(guestInfo);
    if (identity != -1) {
      // Instance already written: only its identity goes to the parcel
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(guestInfo));
      // is_admin is primitive, so it takes one int with no null flag; read turns 1 into true and
      // any other value into false.
      parcel.writeInt(InjectionUtil.getField(boolean.class, RegisterApp.GuestInfo.class, guestInfo, "is_admin") ? 1 : 0);
      // This string order follows neither the declaration order in GuestInfo nor alphabetical
      // order, and read relies on it, so adding or moving a field needs the same change in both
      // methods.
      parcel.writeString(InjectionUtil.getField(String.class, RegisterApp.GuestInfo.class, guestInfo, "roomNumber"));
      parcel.writeString(InjectionUtil.getField(String.class, RegisterApp.GuestInfo.class, guestInfo, "hotelAppKey"));
      parcel.writeString(InjectionUtil.getField(String.class, RegisterApp.GuestInfo.class, guestInfo, "id"));
      parcel.writeString(InjectionUtil.getField(String.class, RegisterApp.GuestInfo.class, guestInfo, "hotelId"));
      parcel.writeString(InjectionUtil.getField(String.class, RegisterApp.GuestInfo.class, guestInfo, "refCode"));
      parcel.writeString(InjectionUtil.getField(String.class, RegisterApp.GuestInfo.class, guestInfo, "roomId"));
      parcel.writeString(InjectionUtil.getField(String.class, RegisterApp.GuestInfo.class, guestInfo, "token"));
    }
  }

  public static RegisterApp.GuestInfo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RegisterApp.GuestInfo) identityMap.get(identity);
    } else {
      int key = identityMap.reserve();
      // A new GuestInfo starts with its field initializers, but every string below is overwritten
      // with the value from the parcel, so a null written for roomNumber reads back as null rather
      // than the initial value.
      RegisterApp.GuestInfo guestInfo = new RegisterApp.GuestInfo();
      identityMap.put(key, guestInfo);
      boolean isAdmin = parcel.readInt() == 1;
      InjectionUtil.setField(RegisterApp.GuestInfo.class, guestInfo, "is_admin", isAdmin);
      InjectionUtil.setField(RegisterApp.GuestInfo.class, guestInfo, "roomNumber", parcel.readString());
      InjectionUtil.setField(RegisterApp.GuestInfo.class, guestInfo, "hotelAppKey", parcel.readString());
      InjectionUtil.setField(RegisterApp.GuestInfo.class, guestInfo, "id", parcel.readString());
      InjectionUtil.setField(RegisterApp.GuestInfo.class, guestInfo, "hotelId", parcel.readString());
      InjectionUtil.setField(RegisterApp.GuestInfo.class, guestInfo, "refCode", parcel.readString());
      InjectionUtil.setField(RegisterApp.GuestInfo.class, guestInfo, "roomId", parcel.readString());
      InjectionUtil.setField(RegisterApp.GuestInfo.class, guestInfo, "token", parcel.readString());
      // The identity mapping is added only after all eight fields are set.
      identityMap.put(identity, guestInfo);
      return guestInfo;
    }
  }

  @Override
  public RegisterApp.GuestInfo getParcel() {
    return guestInfo;
  }
}

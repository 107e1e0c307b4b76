/*
 * Moves a RegisterApp through a Parcel. After the identity int it writes inArea as 1 or 0, then
 * the GuestInfo record through RegisterApp$GuestInfo$$Parcelable with the same IdentityCollection.
 * read reverses this, registering the RegisterApp under a reserved key before the nested GuestInfo
 * read and under its parcel identity after it. A RegisterApp already seen in one collection is
 * reduced to its identity int.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterApp$$Parcelable implements Parcelable, ParcelWrapper<RegisterApp> {
  private RegisterApp registerApp;

  public static final Parcelable.Creator<RegisterApp$$Parcelable> CREATOR = new Creator<RegisterApp$$Parcelable>() {
    @Override
    public RegisterApp$$Parcelable createFromParcel(Parcel parcel) {
      return new RegisterApp$$Parcelable(RegisterApp$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RegisterApp$$Parcelable[] newArray(int size) {
      return new RegisterApp$$Parcelable[size];
    }
  };

  public RegisterApp$$Parcelable(RegisterApp registerApp) {
    this.registerApp = registerApp;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(registerApp, parcel, flags, new IdentityCollection());
  }

  public static void write(RegisterApp registerApp, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 when this instance is new to the collection.
    int identity = identityMap.getKey(registerApp);
    if (identity != -1) {
      // Instance already written: only its identity goes to the parcel
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(registerApp));
      // inArea is a primitive, so unlike the nullable wrappers elsewhere it needs no presence
      // flag: true writes 1 and false writes 0.
      parcel.writeInt(InjectionUtil.getField(boolean.class, RegisterApp.class, registerApp, "inArea") ? 1 : 0);
      RegisterApp$GuestInfo$$Parcelable.write(InjectionUtil.getField(RegisterApp.GuestInfo.class, RegisterApp.class, registerApp, "guestInfo"), parcel, flags, identityMap);
    }
  }

  public static RegisterApp read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RegisterApp) identityMap.get(identity);
    } else {
      int key = identityMap.reserve();
      RegisterApp registerApp = new RegisterApp();
      identityMap.put(key, registerApp);
      // Only 1 reads as true; any other stored int gives false.
      boolean inArea = parcel.readInt() == 1;
      InjectionUtil.setField(RegisterApp.class, registerApp, "inArea", inArea);
      // The GuestInfo read consumes its own identity and fields from the parcel, so it must follow
      // inArea exactly as it does in write.
      InjectionUtil.setField(RegisterApp.class, registerApp, "guestInfo", RegisterApp$GuestInfo$$Parcelable.read(parcel, identityMap));
      identityMap.put(identity, registerApp);
      return registerApp;
    }
  }

  @Override
  public RegisterApp getParcel() {
    return registerApp;
  }
}

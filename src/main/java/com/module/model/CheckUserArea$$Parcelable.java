/*
 * Writes a CheckUserArea into an Android Parcel and rebuilds it, setting its single private inArea
 * field by name through InjectionUtil. Each object is written as an identity int. Only the first
 * time an object is seen, that int is followed by inArea as 1 or 0. readFromParcel consumes the
 * same sequence and returns the already-built instance when an identity repeats.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckUserArea$$Parcelable implements Parcelable, ParcelWrapper<CheckUserArea> {
  private CheckUserArea checkUserArea;

  public static final Creator<CheckUserArea$$Parcelable> CREATOR = new Creator<CheckUserArea$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override public CheckUserArea$$Parcelable createFromParcel(Parcel parcel) {
      return new CheckUserArea$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
    }

    @Override public CheckUserArea$$Parcelable[] newArray(int size) {
      return new CheckUserArea$$Parcelable[size];
    }
  };

  public static CheckUserArea readFromParcel(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means this object was written earlier in the same parcel, so no field
    // follows. A reserved identity means an object still under construction was reached, and
    // reading stops with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CheckUserArea) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    CheckUserArea instance = new CheckUserArea();
    identityMap.put(key, instance);
    // Only 1 becomes true; 0 or any other int reads as false.
    InjectionUtil.setField(CheckUserArea.class, instance, "inArea", parcel.readInt() == 1);
    identityMap.put(identity, instance);
    return instance;
  }

  public CheckUserArea$$Parcelable(CheckUserArea checkUserArea) {
    this.checkUserArea = checkUserArea;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeInstance(checkUserArea, parcel, flags, new IdentityCollection());
  }

  public static void writeInstance(CheckUserArea checkUserArea,Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(checkUserArea);
    // An object already seen is written as its identity alone, e.g. a second reference to the same
    // instance adds one int.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(checkUserArea));
      parcel.writeInt(InjectionUtil.getField(boolean.class, CheckUserArea.class, checkUserArea, "inArea") ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CheckUserArea getParcel() {
    return checkUserArea;
  }
}

/*
 * Writes a DealRedeem into an Android Parcel and rebuilds it, moving its four private fields by
 * name through InjectionUtil. After an identity int, the stream holds isRedeem, dealId,
 * expireInMillisec and refCode in that order, and readFromParcel must read them in the same order.
 * The two boxed fields carry a presence marker so that null survives the round trip. The strings
 * go straight through writeString and readString.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DealRedeem$$Parcelable implements Parcelable, ParcelWrapper<DealRedeem> {
  private DealRedeem dealRedeem;

  public static final Creator<DealRedeem$$Parcelable> CREATOR = new Creator<DealRedeem$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override public DealRedeem$$Parcelable createFromParcel(Parcel parcel) {
      return new DealRedeem$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
    }

    @Override public DealRedeem$$Parcelable[] newArray(int size) {
      return new DealRedeem$$Parcelable[size];
    }
  };

  public static DealRedeem readFromParcel(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DealRedeem) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    DealRedeem instance = new DealRedeem();
    identityMap.put(key, instance);
    // A negative marker gives null; otherwise a second int is read and only 1 gives true, e.g. 1
    // then 0 reads as Boolean.FALSE.
    InjectionUtil.setField(DealRedeem.class, instance, "isRedeem", parcel.readInt() < 0 ? null : parcel.readInt() == 1);
    InjectionUtil.setField(DealRedeem.class, instance, "dealId", parcel.readString());
    // Same marker scheme for the Integer: -1 alone gives null, while 1 followed by 300 gives 300.
    InjectionUtil.setField(DealRedeem.class, instance, "expireInMillisec", parcel.readInt() < 0 ? null : parcel.readInt());
    InjectionUtil.setField(DealRedeem.class, instance, "refCode", parcel.readString());
    identityMap.put(identity, instance);
    return instance;
  }

  public DealRedeem$$Parcelable(DealRedeem dealRedeem) {
    this.dealRedeem = dealRedeem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeInstance(dealRedeem, parcel, flags, new IdentityCollection());
  }

  public static void writeInstance(DealRedeem dealRedeem,Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(dealRedeem);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new identity goes first so that readFromParcel can register the object before reading
      // its fields.
      parcel.writeInt(identityMap.put(dealRedeem));
      // A null isRedeem costs one int (-1); a set value costs two, 1 and then 1 or 0.
      if (InjectionUtil.getField(Boolean.class, DealRedeem.class, dealRedeem, "isRedeem") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, DealRedeem.class, dealRedeem, "isRedeem") ? 1 : 0);
      }
      parcel.writeString(InjectionUtil.getField(String.class, DealRedeem.class, dealRedeem, "dealId"));
      // The marker is followed by the raw int value only when expireInMillisec is set.
      if (InjectionUtil.getField(Integer.class, DealRedeem.class, dealRedeem, "expireInMillisec") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Integer.class, DealRedeem.class, dealRedeem, "expireInMillisec"));
      }
      parcel.writeString(InjectionUtil.getField(String.class, DealRedeem.class, dealRedeem, "refCode"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DealRedeem getParcel() {
    return dealRedeem;
  }
}

/*
 * Wraps a DealsListContent so it can travel in an Android Parcel, using Parceler's identity map so
 * that one instance referenced twice is written once. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static writeInstance or readInstance. Each record starts
 * with an int identity, followed here by the dealsId string. Reading must take values in exactly
 * the order writing produced them.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;

public class DealsListContent$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealsListContent> {
  /**
   * Holds the wrapped instance; writeToParcel serializes it and getParcel hands it back unchanged.
   */
  private DealsListContent dealsListContent;

  public DealsListContent$$Parcelable(DealsListContent dealsListContent) {
    this.dealsListContent = dealsListContent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeInstance(dealsListContent, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void writeInstance(DealsListContent dealsListContent,
      Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // an instance written before is stored only by its identity
    int identity = identityMap.getKey(dealsListContent);
    // A key of -1 means this map has not seen the instance yet, so any other value is a
    // back-reference and no fields follow it.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(dealsListContent));
    // dealsId is read from the private field by name, so renaming that field means changing this
    // string and the one in readInstance.
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.class, dealsListContent, "dealsId"));
  }

  @Override
  public DealsListContent getParcel() {
    return dealsListContent;
  }

  public static final Parcelable.Creator<DealsListContent$$Parcelable> CREATOR
      = new Parcelable.Creator<DealsListContent$$Parcelable>() {
    @Override
    public DealsListContent$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsListContent$$Parcelable(
          readInstance(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public DealsListContent$$Parcelable[] newArray(int size) {
      return new DealsListContent$$Parcelable[size];
    }
  };

  public static DealsListContent readInstance(Parcel parcel,
      org.parceler.IdentityCollection identityMap) {
    DealsListContent dealsListContent;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
          throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DealsListContent) identityMap.get(identity);
    }
    // reserve a slot so references met while reading resolve to this instance
    int reservation = identityMap.reserve();
    dealsListContent = new DealsListContent();
    identityMap.put(reservation, dealsListContent);
    InjectionUtil.setField(DealsListContent.class, dealsListContent, "dealsId", parcel.readString());
    // After its fields are set, the instance is also filed under the identity read from the
    // stream, so later back-references with that number return it.
    identityMap.put(identity, dealsListContent);
    return dealsListContent;
  }
}

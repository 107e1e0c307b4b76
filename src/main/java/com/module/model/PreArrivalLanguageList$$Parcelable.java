/*
 * Converts a PreArrivalLanguageList to and from an Android Parcel using the Parceler identity
 * scheme. The CREATOR and writeToParcel each start a fresh IdentityCollection and pass it to the
 * static read and write, which other writers can also call with a shared collection. The parcel
 * holds a single int for the list: a new identity the first time an instance is seen, or its
 * earlier identity when it repeats. read turns a new identity into a list built with the
 * no-argument constructor, and a known identity back into the same instance.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreArrivalLanguageList$$Parcelable implements Parcelable, ParcelWrapper<PreArrivalLanguageList> {
  private PreArrivalLanguageList preArrivalLanguageList;

  public static final Parcelable.Creator<PreArrivalLanguageList$$Parcelable> CREATOR = new Creator<PreArrivalLanguageList$$Parcelable>() {
    @Override
    public PreArrivalLanguageList$$Parcelable createFromParcel(Parcel parcel) {
      return new PreArrivalLanguageList$$Parcelable(PreArrivalLanguageList$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PreArrivalLanguageList$$Parcelable[] newArray(int size) {
      return new PreArrivalLanguageList$$Parcelable[size];
    }
  };

  public PreArrivalLanguageList$$Parcelable(PreArrivalLanguageList preArrivalLanguageList) {
    this.preArrivalLanguageList = preArrivalLanguageList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(preArrivalLanguageList, parcel, flags, new IdentityCollection());
  }

  public static void write(PreArrivalLanguageList preArrivalLanguageList, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance that is not yet in this collection.
    int identity = identityMap.getKey(preArrivalLanguageList);
    if (identity != -1) {
      // Instance already written: only its identity goes to the parcel
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(preArrivalLanguageList));
    }
  }

  public static PreArrivalLanguageList read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PreArrivalLanguageList) identityMap.get(identity);
    } else {
      // The new list is stored first under a reserved key and then under the identity from the
      // parcel, so a later read of that identity, say 3, returns this same object.
      int key = identityMap.reserve();
      PreArrivalLanguageList preArrivalLanguageList = new PreArrivalLanguageList();
      identityMap.put(key, preArrivalLanguageList);
      identityMap.put(identity, preArrivalLanguageList);
      return preArrivalLanguageList;
    }
  }

  @Override
  public PreArrivalLanguageList getParcel() {
    return preArrivalLanguageList;
  }
}

/*
 * Encodes a PushNotification.DataRef as its identity int followed by the ref_code and contentType
 * strings, and decodes the same layout. Besides the CREATOR and writeToParcel entry points,
 * PushNotification$$Parcelable calls the static write and read with its own IdentityCollection, so
 * the DataRef record sits inline inside a notification's parcel. A DataRef already in the
 * collection is written as its identity alone and read back as the stored instance.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushNotification$DataRef$$Parcelable implements Parcelable, ParcelWrapper<PushNotification.DataRef> {
  private PushNotification.DataRef dataRef;

  public static final Parcelable.Creator<PushNotification$DataRef$$Parcelable> CREATOR = new Creator<PushNotification$DataRef$$Parcelable>() {
    @Override
    public PushNotification$DataRef$$Parcelable createFromParcel(Parcel parcel) {
      return new PushNotification$DataRef$$Parcelable(PushNotification$DataRef$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PushNotification$DataRef$$Parcelable[] newArray(int size) {
      return new PushNotification$DataRef$$Parcelable[size];
    }
  };

  public PushNotification$DataRef$$Parcelable(PushNotification.DataRef dataRef) {
    this.dataRef = dataRef;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(dataRef, parcel, flags, new IdentityCollection());
  }

  public static void write(PushNotification.DataRef dataRef, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this DataRef is new to the collection; a DataRef that is already known adds only
    // one int.
    int identity = identityMap.getKey(dataRef);
    if (identity != -1) {
      // Instance already written: only its identity goes to the parcel
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(dataRef));
      // read takes the strings back in this order, ref_code first. Parcel writeString also carries
      // null, so a null field reads back as null.
      parcel.writeString(InjectionUtil.getField(String.class, PushNotification.DataRef.class, dataRef, "ref_code"));
      parcel.writeString(InjectionUtil.getField(String.class, PushNotification.DataRef.class, dataRef, "contentType"));
    }
  }

  public static PushNotification.DataRef read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PushNotification.DataRef) identityMap.get(identity);
    } else {
      int key = identityMap.reserve();
      PushNotification.DataRef dataRef = new PushNotification.DataRef();
      // The DataRef is registered under the reserved key before its strings are read and under the
      // parcel identity afterwards, so a later record with the same identity resolves to this
      // object.
      identityMap.put(key, dataRef);
      InjectionUtil.setField(PushNotification.DataRef.class, dataRef, "ref_code", parcel.readString());
      InjectionUtil.setField(PushNotification.DataRef.class, dataRef, "contentType", parcel.readString());
      identityMap.put(identity, dataRef);
      return dataRef;
    }
  }

  @Override
  public PushNotification.DataRef getParcel() {
    return dataRef;
  }
}

/*
 * Flattens a PushNotification into a Parcel and rebuilds it, writing the identity, title, message,
 * the nested DataRef and the refCode list in that fixed order. The DataRef goes through
 * PushNotification$DataRef$$Parcelable with the same IdentityCollection, so a DataRef already
 * written in this pass becomes just its identity. Fields are reached by name through
 * InjectionUtil, so renaming a field in PushNotification needs matching names here.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushNotification$$Parcelable implements Parcelable, ParcelWrapper<PushNotification> {
  private PushNotification pushNotification;

  public static final Parcelable.Creator<PushNotification$$Parcelable> CREATOR = new Creator<PushNotification$$Parcelable>() {
    @Override
    public PushNotification$$Parcelable createFromParcel(Parcel parcel) {
      // Each CREATOR call decodes with its own empty IdentityCollection, matching the fresh one
      // that writeToParcel uses.
      return new PushNotification$$Parcelable(PushNotification$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PushNotification$$Parcelable[] newArray(int size) {
      return new PushNotification$$Parcelable[size];
    }
  };

  public PushNotification$$Parcelable(PushNotification pushNotification) {
    this.pushNotification = pushNotification;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(pushNotification, parcel, flags, new IdentityCollection());
  }

  public static void write(PushNotification pushNotification, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(pushNotification);
    if (identity != -1) {
      // Instance already written: only its identity goes to the parcel
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(pushNotification));
      parcel.writeString(InjectionUtil.getField(String.class, PushNotification.class, pushNotification, "title"));
      parcel.writeString(InjectionUtil.getField(String.class, PushNotification.class, pushNotification, "message"));
      // The nested writer puts its own identity int and, the first time it sees the DataRef, its
      // two strings inline in this record.
      PushNotification$DataRef$$Parcelable.write(InjectionUtil.getField(PushNotification.DataRef.class, PushNotification.class, pushNotification, "dataRef"), parcel, flags, identityMap);
      // A null list is written as size -1
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), PushNotification.class, pushNotification, "refCode") == null) {
        parcel.writeInt(-1);
      } else {
        // Example: a list holding "a" and "b" writes 2, "a", "b". An empty list writes 0 and reads
        // back as an empty list, not null.
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), PushNotification.class, pushNotification, "refCode").size());
        for (String refCode : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), PushNotification.class, pushNotification, "refCode")) {
          parcel.writeString(refCode);
        }
      }
    }
  }

  public static PushNotification read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PushNotification) identityMap.get(identity);
    } else {
      // The notification is registered under the reserved key before the nested DataRef read, and
      // under its parcel identity only once all its fields are set.
      int key = identityMap.reserve();
      PushNotification pushNotification = new PushNotification();
      identityMap.put(key, pushNotification);
      InjectionUtil.setField(PushNotification.class, pushNotification, "title", parcel.readString());
      InjectionUtil.setField(PushNotification.class, pushNotification, "message", parcel.readString());
      // DataRef must be read here, between message and the list, to match the write order.
      InjectionUtil.setField(PushNotification.class, pushNotification, "dataRef", PushNotification$DataRef$$Parcelable.read(parcel, identityMap));
      List<String> refCodes;
      int size = parcel.readInt();
      // Any negative size, not only -1, yields a null list.
      if (size < 0) {
        refCodes = null;
      } else {
        // size only sets the ArrayList capacity; the loop then reads exactly size strings.
        refCodes = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
          String refCode;
          refCode = parcel.readString();
          refCodes.add(refCode);
        }
      }
      InjectionUtil.setField(PushNotification.class, pushNotification, "refCode", refCodes);
      identityMap.put(identity, pushNotification);
      return pushNotification;
    }
  }

  @Override
  public PushNotification getParcel() {
    return pushNotification;
  }
}

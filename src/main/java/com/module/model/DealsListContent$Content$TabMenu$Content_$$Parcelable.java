/*
 * Moves a DealsListContent.Content.TabMenu.Content_ through a Parcel. The record is an int
 * identity, the strings openHours, address and phone, then latitude, the strings description,
 * title and email, and finally longitude. Fields are read and set by name through InjectionUtil,
 * so these string literals must match the declared field names. The wrapper is used on its own
 * through CREATOR, or from the TabMenu wrapper, which passes in its identity map so that one
 * Content_ shared by several tabs is written once.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;

public class DealsListContent$Content$TabMenu$Content_$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealsListContent.Content.TabMenu.Content_> {
  private DealsListContent.Content.TabMenu.Content_ content;

  public DealsListContent$Content$TabMenu$Content_$$Parcelable(DealsListContent.Content.TabMenu.Content_ content) {
    this.content = content;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeInstance(content, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void writeInstance(DealsListContent.Content.TabMenu.Content_ content,
      Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // an instance written before is stored only by its identity
    int identity = identityMap.getKey(content);
    // When the map already holds this Content_, only its number is written. readInstance finds
    // that number in its map and returns the stored object without reading any of the eight
    // fields.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(content));
    // Strings go through writeString, which accepts null, so they need no presence marker, unlike
    // the two Double fields.
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.TabMenu.Content_.class, content, "openHours"));
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.TabMenu.Content_.class, content, "address"));
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.TabMenu.Content_.class, content, "phone"));
    // A coordinate is a presence int followed by a double only when it is set. Latitude 48.85
    // writes 1 then 48.85, while null writes -1 and no double. The reader must therefore check the
    // marker before calling readDouble.
    if (InjectionUtil.getField(Double.class, DealsListContent.Content.TabMenu.Content_.class, content, "latitude") == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(InjectionUtil.getField(Double.class, DealsListContent.Content.TabMenu.Content_.class, content, "latitude"));
    }
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.TabMenu.Content_.class, content, "description"));
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.TabMenu.Content_.class, content, "title"));
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.TabMenu.Content_.class, content, "email"));
    if (InjectionUtil.getField(Double.class, DealsListContent.Content.TabMenu.Content_.class, content, "longitude") == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(InjectionUtil.getField(Double.class, DealsListContent.Content.TabMenu.Content_.class, content, "longitude"));
    }
  }

  @Override
  public DealsListContent.Content.TabMenu.Content_ getParcel() {
    return content;
  }

  public static final Parcelable.Creator<DealsListContent$Content$TabMenu$Content_$$Parcelable> CREATOR
      = new Parcelable.Creator<DealsListContent$Content$TabMenu$Content_$$Parcelable>() {
    @Override
    public DealsListContent$Content$TabMenu$Content_$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsListContent$Content$TabMenu$Content_$$Parcelable(
          readInstance(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public DealsListContent$Content$TabMenu$Content_$$Parcelable[] newArray(int size) {
      return new DealsListContent$Content$TabMenu$Content_$$Parcelable[size];
    }
  };

  public static DealsListContent.Content.TabMenu.Content_ readInstance(Parcel parcel,
      org.parceler.IdentityCollection identityMap) {
    DealsListContent.Content.TabMenu.Content_ content;
    int identity = parcel.readInt();
    // A number already in the map is a back-reference. It throws ParcelerRuntimeException if that
    // slot is still reserved, and otherwise returns the stored object.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
          throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DealsListContent.Content.TabMenu.Content_) identityMap.get(identity);
    }
    // reserve a slot so references met while reading resolve to this instance
    int reservation = identityMap.reserve();
    content = new DealsListContent.Content.TabMenu.Content_();
    identityMap.put(reservation, content);
    InjectionUtil.setField(DealsListContent.Content.TabMenu.Content_.class, content, "openHours", parcel.readString());
    InjectionUtil.setField(DealsListContent.Content.TabMenu.Content_.class, content, "address", parcel.readString());
    InjectionUtil.setField(DealsListContent.Content.TabMenu.Content_.class, content, "phone", parcel.readString());
    Double latitude;
    // The marker decides whether a double follows; reading one regardless would take every later
    // value out of place.
    if (parcel.readInt() < 0) {
      latitude = null;
    } else {
      // readDouble returns a primitive, which is boxed here into the Double field.
      latitude = parcel.readDouble();
    }
    InjectionUtil.setField(DealsListContent.Content.TabMenu.Content_.class, content, "latitude", latitude);
    InjectionUtil.setField(DealsListContent.Content.TabMenu.Content_.class, content, "description", parcel.readString());
    InjectionUtil.setField(DealsListContent.Content.TabMenu.Content_.class, content, "title", parcel.readString());
    InjectionUtil.setField(DealsListContent.Content.TabMenu.Content_.class, content, "email", parcel.readString());
    Double longitude;
    if (parcel.readInt() < 0) {
      longitude = null;
    } else {
      longitude = parcel.readDouble();
    }
    // Longitude is the last value of this record, so what follows in the Parcel belongs to the
    // caller, such as the next TabMenu in a list.
    InjectionUtil.setField(DealsListContent.Content.TabMenu.Content_.class, content, "longitude", longitude);
    identityMap.put(identity, content);
    return content;
  }
}

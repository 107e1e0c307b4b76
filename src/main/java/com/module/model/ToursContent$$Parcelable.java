/*
 * Converts a ToursContent to and from an Android Parcel so it can be passed in a Bundle or Intent.
 * The CREATOR rebuilds a wrapper by calling read with a fresh IdentityCollection, and
 * writeToParcel calls write with its own fresh one. getParcel hands the wrapped model back to the
 * caller. The record is an identity int followed, when the instance is first seen, by the toursId
 * string.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ToursContent$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.ToursContent>
{

  /**
   * Android finds the factory for a Parcelable type through this static CREATOR field when it
   * unparcels.
   */
  public static final Parcelable.Creator<ToursContent$$Parcelable> CREATOR = new Parcelable.Creator<ToursContent$$Parcelable>() {


    @Override
    public ToursContent$$Parcelable createFromParcel(Parcel parcel) {
      return new ToursContent$$Parcelable(ToursContent$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ToursContent$$Parcelable[] newArray(int size) {
      return new ToursContent$$Parcelable[size];
    }
  };
  private com.module.model.ToursContent toursContent;

  public ToursContent$$Parcelable(com.module.model.ToursContent toursContent) {
    this.toursContent = toursContent;
  }

  // A slot is reserved while the fields are read so that instance loops can be detected.
  public static com.module.model.ToursContent read(Parcel parcel, IdentityCollection identityMap) {
    // The first int is the identity that write put in the stream. A value already in the map means
    // this instance was read earlier in the same pass.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Returning the stored instance means a reference that was shared when written is still
      // shared after reading.
      return ((com.module.model.ToursContent) identityMap.get(identity));
    }
    int reservation = identityMap.reserve();
    com.module.model.ToursContent toursContent = new com.module.model.ToursContent();
    identityMap.put(reservation, toursContent);
    // InjectionUtil sets the field by name, so this string has to match the private field in
    // ToursContent or the value is not set.
    InjectionUtil.setField(com.module.model.ToursContent.class, toursContent, "toursId", parcel.readString());
    identityMap.put(identity, toursContent);
    return toursContent;
  }

  public static void write(com.module.model.ToursContent toursContent, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(toursContent);
    // getKey gives -1 for an instance not yet in the map. put then registers it and returns the
    // key that is written ahead of the fields. Later sightings write only the key, which read
    // resolves through the map.
    if (identity == -1) {
      parcel.writeInt(identityMap.put(toursContent));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.class, toursContent, "toursId"));
    } else {
      parcel.writeInt(identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(toursContent, parcel, flags, new IdentityCollection());
  }

  @Override
  public com.module.model.ToursContent getParcel() {
    return toursContent;
  }
}

/*
 * Converts a ToursContent.Content to and from a Parcel, including its cover list, its nullable
 * coordinates and its nested ContentInfo. A parcel holds values without names, so read and write
 * must handle the fields in the same order: cover, latitude, name, id, contentInfo, longitude. The
 * same IdentityCollection is passed into the ContentInfo read and write, so identities stay unique
 * across the whole object graph of one call. Each nullable value carries a leading int: -1 for
 * null, otherwise a list size or the marker 1.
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

public class ToursContent$Content$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.ToursContent.Content>
{

  public static final Parcelable.Creator<ToursContent$Content$$Parcelable> CREATOR = new Parcelable.Creator<ToursContent$Content$$Parcelable>() {


    @Override
    public ToursContent$Content$$Parcelable createFromParcel(Parcel parcel) {
      return new ToursContent$Content$$Parcelable(ToursContent$Content$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ToursContent$Content$$Parcelable[] newArray(int size) {
      return new ToursContent$Content$$Parcelable[size];
    }
  };
  private com.module.model.ToursContent.Content content;

  public ToursContent$Content$$Parcelable(com.module.model.ToursContent.Content content) {
    this.content = content;
  }

  // A slot is reserved while the fields are read so that instance loops can be detected.
  public static com.module.model.ToursContent.Content read(Parcel parcel, IdentityCollection identityMap) {
    // This matches the key or identity int that write puts first for every Content.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.module.model.ToursContent.Content) identityMap.get(identity));
    }
    int reservation = identityMap.reserve();
    com.module.model.ToursContent.Content content = new com.module.model.ToursContent.Content();
    identityMap.put(reservation, content);
    List<String> cover;
    // A negative size stands for a null list, and 0 gives an empty list, so null and empty stay
    // distinct after a round trip. Example: ["a","b"] is written as 2, "a", "b" and read back into
    // an ArrayList of capacity 2.
    int coverSize = parcel.readInt();
    if (coverSize < 0) {
      cover = null;
    } else {
      cover = new ArrayList<String>(coverSize);
      for (int index = 0; index < coverSize; index++) {
        cover.add(parcel.readString());
      }
    }
    InjectionUtil.setField(com.module.model.ToursContent.Content.class, content, "cover", cover);
    Double latitude;
    // The flag comes before the double. At -1 no double follows, so reading one anyway would shift
    // every later field out of place.
    int latitudeFlag = parcel.readInt();
    if (latitudeFlag < 0) {
      latitude = null;
    } else {
      latitude = parcel.readDouble();
    }
    InjectionUtil.setField(com.module.model.ToursContent.Content.class, content, "latitude", latitude);
    InjectionUtil.setField(com.module.model.ToursContent.Content.class, content, "name", parcel.readString());
    InjectionUtil.setField(com.module.model.ToursContent.Content.class, content, "id", parcel.readString());
    // The nested ContentInfo is read inline at this point in the stream and shares identityMap, so
    // its identities come from the same numbering as this object's.
    InjectionUtil.setField(com.module.model.ToursContent.Content.class, content, "contentInfo", ToursContent$Content$ContentInfo$$Parcelable.read(parcel, identityMap));
    Double longitude;
    int longitudeFlag = parcel.readInt();
    if (longitudeFlag < 0) {
      longitude = null;
    } else {
      longitude = parcel.readDouble();
    }
    InjectionUtil.setField(com.module.model.ToursContent.Content.class, content, "longitude", longitude);
    // Storing the finished instance under the identity read at the start lets later references to
    // that identity resolve to it.
    identityMap.put(identity, content);
    return content;
  }

  public static void write(com.module.model.ToursContent.Content content, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(content);
    if (identity == -1) {
      parcel.writeInt(identityMap.put(content));
      // cover is fetched by reflection for the null check, again for the size and again for the
      // loop. The -1 here is what read's coverSize < 0 branch expects.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), com.module.model.ToursContent.Content.class, content, "cover") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), com.module.model.ToursContent.Content.class, content, "cover").size());
        for (String data : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), com.module.model.ToursContent.Content.class, content, "cover")) {
          parcel.writeString(data);
        }
      }
      if (InjectionUtil.getField(Double.class, com.module.model.ToursContent.Content.class, content, "latitude") == null) {
        parcel.writeInt(-1);
      } else {
        // 1 is only a presence marker, because read only checks whether the flag is negative.
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, com.module.model.ToursContent.Content.class, content, "latitude"));
      }
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.class, content, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, com.module.model.ToursContent.Content.class, content, "id"));
      // ContentInfo is written in place, in the slot between id and longitude where read expects
      // it.
      ToursContent$Content$ContentInfo$$Parcelable.write(InjectionUtil.getField(com.module.model.ToursContent.Content.ContentInfo.class, com.module.model.ToursContent.Content.class, content, "contentInfo"), parcel, flags, identityMap);
      if (InjectionUtil.getField(Double.class, com.module.model.ToursContent.Content.class, content, "longitude") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, com.module.model.ToursContent.Content.class, content, "longitude"));
      }
    } else {
      // An instance already written in this pass is recorded as its key alone.
      parcel.writeInt(identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so identities link objects only
    // within one parcel.
    write(content, parcel, flags, new IdentityCollection());
  }

  @Override
  public com.module.model.ToursContent.Content getParcel() {
    return content;
  }
}

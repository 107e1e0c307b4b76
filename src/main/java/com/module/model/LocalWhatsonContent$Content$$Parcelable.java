/*
 * Writes a LocalWhatsonContent.Content into a Parcel and rebuilds it from one. read must take
 * values in the order write puts them: covers, then the ContentInfo record, then the display flag.
 * Each cover and the ContentInfo go through their own wrappers with the same IdentityCollection.
 * An object met twice in one parcel is written once and then only as its identity, and it reads
 * back as the same instance. CREATOR and writeToParcel start a new collection for each top-level
 * parcel.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.model.HotelServiceV2.Cover;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Record layout after the identity int: cover count (-1 for null) and covers, the nested
 * ContentInfo record, then displayButtonNavigo as a flag (-1 for null) and its value.
 */
public class LocalWhatsonContent$Content$$Parcelable
    implements Parcelable, ParcelWrapper<LocalWhatsonContent.Content>
{

  public static final Parcelable.Creator<LocalWhatsonContent$Content$$Parcelable> CREATOR = new Parcelable.Creator<LocalWhatsonContent$Content$$Parcelable>() {

    @Override
    public LocalWhatsonContent$Content$$Parcelable createFromParcel(Parcel parcel) {
      return new LocalWhatsonContent$Content$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LocalWhatsonContent$Content$$Parcelable[] newArray(int size) {
      return new LocalWhatsonContent$Content$$Parcelable[size];
    }
  };
  private LocalWhatsonContent.Content content;

  public LocalWhatsonContent$Content$$Parcelable(LocalWhatsonContent.Content content) {
    this.content = content;
  }

  public static LocalWhatsonContent.Content read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity already seen in this parcel gives back the instance already built. A key that is
    // still only reserved means that object's read has not finished, and the code throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((LocalWhatsonContent.Content) identityMap.get(identity));
    }
    int reservation = identityMap.reserve();
    LocalWhatsonContent.Content content = new LocalWhatsonContent.Content();
    identityMap.put(reservation, content);
    List<Cover> covers = null;
    int coverSize = parcel.readInt();
    // A count of -1 gives back null and a count of 0 an empty list, so the two stay distinct.
    if (coverSize >= 0) {
      covers = new ArrayList<Cover>(coverSize);
      for (int index = 0; index < coverSize; index++) {
        covers.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identityMap));
      }
    }
    // Content has no setters, so fields are set by reflection under their Java names. Renaming
    // cover, contentInfo or displayButtonNavigo breaks these calls.
    InjectionUtil.setField(LocalWhatsonContent.Content.class, content, "cover", covers);
    InjectionUtil.setField(LocalWhatsonContent.Content.class, content, "contentInfo", LocalWhatsonContent$Content$ContentInfo$$Parcelable.read(parcel, identityMap));
    // The flag is read first, and the value int only when the flag is not negative. Example: true
    // was written as 1, 1 and reads back true; null was written as -1 alone.
    InjectionUtil.setField(LocalWhatsonContent.Content.class, content, "displayButtonNavigo", parcel.readInt() < 0 ? null : parcel.readInt() == 1);
    identityMap.put(identity, content);
    return content;
  }

  public static void write(LocalWhatsonContent.Content content, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this object has not been written to this parcel yet; otherwise only its identity is
    // written.
    int identity = identityMap.getKey(content);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(content));
    List<Cover> covers = content.getCover();
    if (covers == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(covers.size());
      for (Cover cover : covers) {
        HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identityMap);
      }
    }
    // Must stay between the covers and the flag to match read.
    LocalWhatsonContent$Content$ContentInfo$$Parcelable.write(content.getContentInfo(), parcel, flags, identityMap);
    Boolean navigo = content.getDisplayButtonNavigo();
    if (navigo == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(navigo ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(content, parcel, flags, new IdentityCollection());
  }

  @Override
  public LocalWhatsonContent.Content getParcel() {
    return content;
  }
}

/*
 * Turns a NotificationDetail into Parcel data and back so Android can pass it between components,
 * using Parceler's IdentityCollection to write each object once and refer to repeats by number.
 * writeObjectToParcel and readFromParcel must handle the fields in the same order: the cover list,
 * notiId, then the tabMenu list. Each list is written as its length, or -1 for null, followed by
 * each element through the Cover and TabMenu wrappers, which share the same identity collection.
 * Fields are read and set by name through InjectionUtil, so those names must match
 * NotificationDetail's private fields.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.model.NotificationDetail.TabMenu;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationDetail$$Parcelable implements Parcelable, ParcelWrapper<NotificationDetail> {
  /**
   * The wrapped instance, set by the constructor and handed back by getParcel.
   */
  private NotificationDetail notificationDetail;
  public static final Parcelable.Creator<NotificationDetail$$Parcelable> CREATOR = new Parcelable.Creator<NotificationDetail$$Parcelable>() {
    @Override
    public NotificationDetail$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts an empty identity collection, so identity numbers only resolve
      // within this one parcel.
      return new NotificationDetail$$Parcelable(NotificationDetail$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
    }

    @Override
    public NotificationDetail$$Parcelable[] newArray(int size) {
      return new NotificationDetail$$Parcelable[size];
    }
  };

  public NotificationDetail$$Parcelable(NotificationDetail notificationDetail) {
    this.notificationDetail = notificationDetail;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh collection per top-level write means identity numbering starts over for each wrapped
    // object.
    writeObjectToParcel(notificationDetail, parcel, flags, new IdentityCollection());
  }

  public static void writeObjectToParcel(NotificationDetail notificationDetail, Parcel parcel, int flags, IdentityCollection identitySet) {
    // -1 means this object has not been written yet in this pass; any other value is the number it
    // was given earlier.
    int identity = identitySet.getKey(notificationDetail);
    if (identity != -1) {
      // A repeat writes only its identity, and the reader returns the instance it already built
      // for that number.
      parcel.writeInt(identity);
    } else {
      // On first sighting the object is registered and its new identity written before its fields,
      // so nested references back to it can be resolved.
      parcel.writeInt(identitySet.put(notificationDetail));

        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), NotificationDetail.class, notificationDetail, "cover") == null) {
          // -1 marks a null list, which the reader keeps apart from an empty one (count 0).
          // Example: two covers write 2, then the two covers.
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), NotificationDetail.class, notificationDetail, "cover").size());
          for (Cover cover : InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), NotificationDetail.class, notificationDetail, "cover")) {
            HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identitySet);
          }
        }

      // notiId sits between the two lists; moving it without moving the matching read would shift
      // every later value.
      parcel.writeString(InjectionUtil.getField(String.class, NotificationDetail.class, notificationDetail, "notiId"));
        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<TabMenu>>(), NotificationDetail.class, notificationDetail, "tabMenu") == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<TabMenu>>(), NotificationDetail.class, notificationDetail, "tabMenu").size());
          for (TabMenu tabMenu : InjectionUtil.getField(new InjectionUtil.GenericType<List<TabMenu>>(), NotificationDetail.class, notificationDetail, "tabMenu")) {
            NotificationDetail$TabMenu$$Parcelable.writeObjectToParcel(tabMenu, parcel, flags, identitySet);
          }
        }

    }
  }

  public static NotificationDetail readFromParcel(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    // A known identity means this object was already read earlier in the same parcel.
    if (identitySet.containsKey(identity)) {
      // A reserved slot means the object is still being filled in, so returning it would give a
      // half-built instance; the read stops with an exception instead.
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotificationDetail) identitySet.get(identity);
    }
    // Reserve a slot so a cyclic reference to this instance is detected while it is being read.
    int reservation = identitySet.reserve();
    NotificationDetail notificationDetail = new NotificationDetail();
    identitySet.put(reservation, notificationDetail);
    
        List<Cover> coverList;
        int coverCount;
        // A negative count restores null; otherwise the list is presized and filled in the order
        // written.
        if ((coverCount = parcel.readInt()) < 0) {
          coverList = null;
        } else {
          coverList = new ArrayList<Cover>(coverCount);
          for (int i=0; i<coverCount; i++) {
            coverList.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identitySet));
          }
        }

      InjectionUtil.setField(NotificationDetail.class, notificationDetail, "cover", coverList);
    InjectionUtil.setField(NotificationDetail.class, notificationDetail, "notiId", parcel.readString());
      List<TabMenu> tabMenuList;
      int tabMenuCount;
      if ((tabMenuCount = parcel.readInt()) < 0) {
        tabMenuList = null;
      } else {
        tabMenuList = new ArrayList<TabMenu>(tabMenuCount);
        for (int ii=0; ii<tabMenuCount; ii++) {
          tabMenuList.add(NotificationDetail$TabMenu$$Parcelable.readFromParcel(parcel, identitySet));
        }
      }

    InjectionUtil.setField(NotificationDetail.class, notificationDetail, "tabMenu", tabMenuList);
    // Stores the finished object under the identity from the parcel, so later references to that
    // number get this instance.
    identitySet.put(identity, notificationDetail);
    return notificationDetail;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public NotificationDetail getParcel() {
    return notificationDetail;
  }
}

/*
 * Writes a NotificationList to a Parcel and reads it back as an identity number, then is_update as
 * 1 or 0, then total_booking as an int. Only these two fields are carried. They are accessed by
 * name through InjectionUtil, so they must match NotificationList's private field names. The
 * identity collection lets the same instance written twice in one pass come back as a single
 * object.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationList$$Parcelable implements Parcelable, ParcelWrapper<NotificationList> {
  private NotificationList notificationList;
  public static final Parcelable.Creator<NotificationList$$Parcelable> CREATOR = new Parcelable.Creator<NotificationList$$Parcelable>() {
    @Override
    public NotificationList$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read begins with an empty identity collection.
      return new NotificationList$$Parcelable(NotificationList$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
    }

    @Override
    public NotificationList$$Parcelable[] newArray(int size) {
      return new NotificationList$$Parcelable[size];
    }
  };

  public NotificationList$$Parcelable(NotificationList notificationList) {
    this.notificationList = notificationList;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeObjectToParcel(notificationList, parcel, flags, new IdentityCollection());
  }

  public static void writeObjectToParcel(NotificationList notificationList, Parcel parcel, int flags, IdentityCollection identitySet) {
    // -1 means this list has not been written yet in this pass; any other value is written alone
    // as a back-reference.
    int identity = identitySet.getKey(notificationList);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identitySet.put(notificationList));
      // A primitive boolean cannot be null, so no marker is needed: true writes 1 and false writes
      // 0.
      parcel.writeInt(InjectionUtil.getField(boolean.class, NotificationList.class, notificationList, "is_update") ? 1 : 0);
      // The count is written as is; for example, 3 bookings write 3.
      parcel.writeInt(InjectionUtil.getField(int.class, NotificationList.class, notificationList, "total_booking"));
    }
  }

  public static NotificationList readFromParcel(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    // A known identity returns the earlier instance, or throws if its slot is still reserved
    // during construction.
    if (identitySet.containsKey(identity)) {
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotificationList) identitySet.get(identity);
    }
    // Reserve a slot so a cyclic reference to this instance is detected while it is being read.
    int reservation = identitySet.reserve();
    NotificationList notificationList = new NotificationList();
    identitySet.put(reservation, notificationList);
    // Any stored value other than 1 reads as false, and the two reads must keep the write order.
    InjectionUtil.setField(NotificationList.class, notificationList, "is_update", parcel.readInt() == 1);
    InjectionUtil.setField(NotificationList.class, notificationList, "total_booking", parcel.readInt());
    // Stores the finished object under the parcel's identity, so later references to that number
    // resolve to it.
    identitySet.put(identity, notificationList);
    return notificationList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NotificationList getParcel() {
    return notificationList;
  }
}

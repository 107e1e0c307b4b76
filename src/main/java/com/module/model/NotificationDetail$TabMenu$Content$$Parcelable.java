/*
 * Copies a TabMenu.Content to a Parcel and back: eight strings and two nullable Doubles, in the
 * fixed order openHours, website, address, phone, latitude, description, title, email, longitude.
 * Strings go straight through writeString and readString, which carry null themselves, while each
 * Double is preceded by a presence marker. Like the other wrappers, it writes an identity number
 * first, so a Content seen twice in one pass is written once and shared when read. The TabMenu
 * wrapper calls these static methods with its own identity collection.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.model.NotificationDetail.TabMenu;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationDetail$TabMenu$Content$$Parcelable implements Parcelable, ParcelWrapper<TabMenu.Content> {
  private TabMenu.Content content;
  public static final Parcelable.Creator<NotificationDetail$TabMenu$Content$$Parcelable> CREATOR = new Parcelable.Creator<NotificationDetail$TabMenu$Content$$Parcelable>() {
    @Override
    public NotificationDetail$TabMenu$Content$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity collection for a Content parceled on its own.
      return new NotificationDetail$TabMenu$Content$$Parcelable(NotificationDetail$TabMenu$Content$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
    }

    @Override
    public NotificationDetail$TabMenu$Content$$Parcelable[] newArray(int size) {
      return new NotificationDetail$TabMenu$Content$$Parcelable[size];
    }
  };

  public NotificationDetail$TabMenu$Content$$Parcelable(TabMenu.Content content) {
    this.content = content;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeObjectToParcel(content, parcel, flags, new IdentityCollection());
  }

  public static void writeObjectToParcel(TabMenu.Content content, Parcel parcel, int flags, IdentityCollection identitySet) {
    // -1 means not yet written in this pass; any other value is the earlier identity, and only
    // that number is written.
    int identity = identitySet.getKey(content);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Registers the object and writes its new identity ahead of its fields.
      parcel.writeInt(identitySet.put(content));
      parcel.writeString(InjectionUtil.getField(String.class, TabMenu.Content.class, content, "openHours"));
      parcel.writeString(InjectionUtil.getField(String.class, TabMenu.Content.class, content, "website"));
      parcel.writeString(InjectionUtil.getField(String.class, TabMenu.Content.class, content, "address"));
      parcel.writeString(InjectionUtil.getField(String.class, TabMenu.Content.class, content, "phone"));
      // -1 stands for a missing coordinate; otherwise 1 is written, then the raw double. Example:
      // latitude 48.85 writes 1, 48.85, and null writes only -1.
      if (InjectionUtil.getField(Double.class, TabMenu.Content.class, content, "latitude") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, TabMenu.Content.class, content, "latitude"));
      }
      // description, title and email come after latitude and before longitude; the reader follows
      // exactly this sequence.
      parcel.writeString(InjectionUtil.getField(String.class, TabMenu.Content.class, content, "description"));
      parcel.writeString(InjectionUtil.getField(String.class, TabMenu.Content.class, content, "title"));
      parcel.writeString(InjectionUtil.getField(String.class, TabMenu.Content.class, content, "email"));
      if (InjectionUtil.getField(Double.class, TabMenu.Content.class, content, "longitude") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, TabMenu.Content.class, content, "longitude"));
      }
    }
  }

  public static TabMenu.Content readFromParcel(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    // A known identity returns the existing Content, or throws if its slot is still reserved
    // because it is being built.
    if (identitySet.containsKey(identity)) {
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TabMenu.Content) identitySet.get(identity);
    }
    // Reserve a slot so a cyclic reference to this instance is detected while it is being read.
    int reservation = identitySet.reserve();
    // Built through the no-argument constructor, then filled field by field by name.
    TabMenu.Content content = new TabMenu.Content();
    identitySet.put(reservation, content);
    InjectionUtil.setField(TabMenu.Content.class, content, "openHours", parcel.readString());
    InjectionUtil.setField(TabMenu.Content.class, content, "website", parcel.readString());
    InjectionUtil.setField(TabMenu.Content.class, content, "address", parcel.readString());
    InjectionUtil.setField(TabMenu.Content.class, content, "phone", parcel.readString());
    Double latitude;
    // The marker is checked first, so a null latitude consumes one int and no double.
    if (parcel.readInt() < 0) {
      latitude = null;
    } else {
      latitude = parcel.readDouble();
    }
    InjectionUtil.setField(TabMenu.Content.class, content, "latitude", latitude);
    InjectionUtil.setField(TabMenu.Content.class, content, "description", parcel.readString());
    InjectionUtil.setField(TabMenu.Content.class, content, "title", parcel.readString());
    InjectionUtil.setField(TabMenu.Content.class, content, "email", parcel.readString());
    Double longitude;
    // The same marker scheme as latitude; the longitude marker is the last value this Content
    // reads.
    if (parcel.readInt() < 0) {
      longitude = null;
    } else {
      longitude = parcel.readDouble();
    }
    InjectionUtil.setField(TabMenu.Content.class, content, "longitude", longitude);
    // Stores the finished Content under the identity from the parcel, so repeats in the same
    // parcel get this instance.
    identitySet.put(identity, content);
    return content;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TabMenu.Content getParcel() {
    return content;
  }
}

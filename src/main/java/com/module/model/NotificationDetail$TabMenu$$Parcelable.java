/*
 * Writes a NotificationDetail TabMenu to a Parcel and reads it back in the field order name,
 * contentType, displayButtonNavigo, content, displayButtonFreecall. The nested Content goes
 * through its own wrapper with the shared identity collection, so a Content referenced by several
 * tabs is written once. Each nullable Boolean uses a presence marker: -1 for null, or 1 followed
 * by 1 or 0. The NotificationDetail wrapper calls these static methods for each tab in its list.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.model.NotificationDetail.TabMenu;
import com.module.model.NotificationDetail.TabMenu.Content;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationDetail$TabMenu$$Parcelable implements Parcelable, ParcelWrapper<TabMenu> {
  private TabMenu tabMenu;
  public static final Parcelable.Creator<NotificationDetail$TabMenu$$Parcelable> CREATOR = new Parcelable.Creator<NotificationDetail$TabMenu$$Parcelable>() {
    @Override
    public NotificationDetail$TabMenu$$Parcelable createFromParcel(Parcel parcel) {
      // Starts with an empty identity collection, because this parcel holds a standalone tab.
      return new NotificationDetail$TabMenu$$Parcelable(NotificationDetail$TabMenu$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
    }

    @Override
    public NotificationDetail$TabMenu$$Parcelable[] newArray(int size) {
      return new NotificationDetail$TabMenu$$Parcelable[size];
    }
  };

  public NotificationDetail$TabMenu$$Parcelable(TabMenu tabMenu) {
    this.tabMenu = tabMenu;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeObjectToParcel(tabMenu, parcel, flags, new IdentityCollection());
  }

  public static void writeObjectToParcel(TabMenu tabMenu, Parcel parcel, int flags, IdentityCollection identitySet) {
    // Looks up identities already written during this pass; -1 means this tab has not been written
    // yet.
    int identity = identitySet.getKey(tabMenu);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Registers the tab before its fields, so a nested Content that refers back to it writes
      // only a number.
      parcel.writeInt(identitySet.put(tabMenu));
      parcel.writeString(InjectionUtil.getField(String.class, TabMenu.class, tabMenu, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, TabMenu.class, tabMenu, "contentType"));
      // Example: null writes -1, true writes 1 then 1, and false writes 1 then 0.
      if (InjectionUtil.getField(Boolean.class, TabMenu.class, tabMenu, "displayButtonNavigo") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, TabMenu.class, tabMenu, "displayButtonNavigo") ? 1 : 0);
      }
      // Content's identity and fields are written inline here, between the two flags, so the
      // reader must read it at the same point.
      NotificationDetail$TabMenu$Content$$Parcelable.writeObjectToParcel(InjectionUtil.getField(Content.class, TabMenu.class, tabMenu, "content"), parcel, flags, identitySet);
      if (InjectionUtil.getField(Boolean.class, TabMenu.class, tabMenu, "displayButtonFreecall") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, TabMenu.class, tabMenu, "displayButtonFreecall") ? 1 : 0);
      }
    }
  }

  public static TabMenu readFromParcel(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    // A known identity returns the tab already built in this parcel, unless it is still reserved,
    // which means it is still being filled in.
    if (identitySet.containsKey(identity)) {
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TabMenu) identitySet.get(identity);
    }
    // Reserve a slot so a cyclic reference to this instance is detected while it is being read.
    int reservation = identitySet.reserve();
    TabMenu tabMenu = new TabMenu();
    identitySet.put(reservation, tabMenu);
    InjectionUtil.setField(TabMenu.class, tabMenu, "name", parcel.readString());
    InjectionUtil.setField(TabMenu.class, tabMenu, "contentType", parcel.readString());
    Boolean displayButtonNavigo;
    // The marker is read first; a second int for the value is read only when the marker is not
    // negative.
    if (parcel.readInt() < 0) {
      displayButtonNavigo = null;
    } else {
      // Any stored value other than 1 reads as false.
      displayButtonNavigo = parcel.readInt() == 1;
    }
    InjectionUtil.setField(TabMenu.class, tabMenu, "displayButtonNavigo", displayButtonNavigo);
      // Reads Content at the same position where the writer placed it, between the two flags.
      InjectionUtil.setField(TabMenu.class, tabMenu, "content", NotificationDetail$TabMenu$Content$$Parcelable.readFromParcel(parcel, identitySet));

    Boolean displayButtonFreecall;
    if (parcel.readInt() < 0) {
      displayButtonFreecall = null;
    } else {
      displayButtonFreecall = parcel.readInt() == 1;
    }
    InjectionUtil.setField(TabMenu.class, tabMenu, "displayButtonFreecall", displayButtonFreecall);
    // Stores the finished tab under the identity read at the start, so later references to that
    // number return it.
    identitySet.put(identity, tabMenu);
    return tabMenu;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TabMenu getParcel() {
    return tabMenu;
  }
}

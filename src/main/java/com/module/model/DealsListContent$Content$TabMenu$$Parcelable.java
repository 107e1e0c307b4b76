/*
 * Writes and restores a DealsListContent.Content.TabMenu in a Parcel, reading and setting its
 * private fields by name through InjectionUtil. The order is identity, displayButtonRedeem, name,
 * contentType, displayButtonNavigo, and last the nested content. The nested content goes to the
 * Content_ wrapper with the same identity map. readInstance follows that order exactly, and the
 * Content wrapper calls both methods for each tab in its list.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;

public class DealsListContent$Content$TabMenu$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealsListContent.Content.TabMenu> {
  private DealsListContent.Content.TabMenu tabMenu;

  public DealsListContent$Content$TabMenu$$Parcelable(DealsListContent.Content.TabMenu tabMenu) {
    this.tabMenu = tabMenu;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeInstance(tabMenu, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void writeInstance(DealsListContent.Content.TabMenu tabMenu,
      Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // an instance written before is stored only by its identity
    int identity = identityMap.getKey(tabMenu);
    // Back-references carry no flags or strings, so the reader stops after the identity.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(tabMenu));
    // A nullable Boolean takes two ints when present and one when absent. True writes 1 then 1,
    // false writes 1 then 0, and null writes -1 only. The null check comes first because the
    // ternary below unboxes the value.
    if (InjectionUtil.getField(Boolean.class, DealsListContent.Content.TabMenu.class, tabMenu, "displayButtonRedeem") == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(InjectionUtil.getField(Boolean.class, DealsListContent.Content.TabMenu.class, tabMenu, "displayButtonRedeem")?1:0);
    }
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.TabMenu.class, tabMenu, "name"));
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.TabMenu.class, tabMenu, "contentType"));
    if (InjectionUtil.getField(Boolean.class, DealsListContent.Content.TabMenu.class, tabMenu, "displayButtonNavigo") == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(InjectionUtil.getField(Boolean.class, DealsListContent.Content.TabMenu.class, tabMenu, "displayButtonNavigo")?1:0);
    }
    // The nested Content_ record comes last, so readInstance must read it after both flags and
    // both strings.
    DealsListContent$Content$TabMenu$Content_$$Parcelable.writeInstance(InjectionUtil.getField(DealsListContent.Content.TabMenu.Content_.class, DealsListContent.Content.TabMenu.class,
        tabMenu, "content"), parcel, flags, identityMap);
  }

  @Override
  public DealsListContent.Content.TabMenu getParcel() {
    return tabMenu;
  }

  public static final Parcelable.Creator<DealsListContent$Content$TabMenu$$Parcelable> CREATOR
      = new Parcelable.Creator<DealsListContent$Content$TabMenu$$Parcelable>() {
    @Override
    public DealsListContent$Content$TabMenu$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsListContent$Content$TabMenu$$Parcelable(
          readInstance(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public DealsListContent$Content$TabMenu$$Parcelable[] newArray(int size) {
      return new DealsListContent$Content$TabMenu$$Parcelable[size];
    }
  };

  public static DealsListContent.Content.TabMenu readInstance(Parcel parcel,
      org.parceler.IdentityCollection identityMap) {
    DealsListContent.Content.TabMenu tabMenu;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
          throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DealsListContent.Content.TabMenu) identityMap.get(identity);
    }
    // reserve a slot so references met while reading resolve to this instance
    int reservation = identityMap.reserve();
    // The tab is created and filed under its reservation before any field is read, so it is
    // already registered while the nested Content_ below is being read.
    tabMenu = new DealsListContent.Content.TabMenu();
    identityMap.put(reservation, tabMenu);
    Boolean displayButtonRedeem;
    // The first int is only a presence marker. A second int is read only when the marker is not
    // negative; then exactly 1 means true and any other value means false.
    if (parcel.readInt() < 0) {
      displayButtonRedeem = null;
    } else {
      displayButtonRedeem = parcel.readInt() == 1;
    }
    InjectionUtil.setField(DealsListContent.Content.TabMenu.class, tabMenu, "displayButtonRedeem", displayButtonRedeem);
    InjectionUtil.setField(DealsListContent.Content.TabMenu.class, tabMenu, "name", parcel.readString());
    InjectionUtil.setField(DealsListContent.Content.TabMenu.class, tabMenu, "contentType", parcel.readString());
    Boolean displayButtonNavigo;
    if (parcel.readInt() < 0) {
      displayButtonNavigo = null;
    } else {
      displayButtonNavigo = parcel.readInt() == 1;
    }
    InjectionUtil.setField(DealsListContent.Content.TabMenu.class, tabMenu, "displayButtonNavigo", displayButtonNavigo);
    // The Content_ wrapper reads its own identity first, so a Content_ shared by several tabs
    // comes back as one object.
    InjectionUtil.setField(DealsListContent.Content.TabMenu.class, tabMenu, "content", DealsListContent$Content$TabMenu$Content_$$Parcelable.readInstance(parcel, identityMap));
    identityMap.put(identity, tabMenu);
    return tabMenu;
  }
}

/*
 * Moves a DealsListContent.Content into and out of a Parcel through Parceler's InjectionUtil,
 * which reads and sets private fields by name. writeInstance writes an int identity, then cover,
 * img, tabMenu, name, id and shortDescription in that order, and readInstance reads them in the
 * same order. Changing one side without the other shifts every later value. Each TabMenu element
 * is passed to the TabMenu wrapper with the same identity map, so a tab that appears twice is
 * written once and restored as one shared object.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.InjectionUtil;

public class DealsListContent$Content$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealsListContent.Content> {
  private DealsListContent.Content content;

  public DealsListContent$Content$$Parcelable(DealsListContent.Content content) {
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

  public static void writeInstance(DealsListContent.Content content,
      Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // an instance written before is stored only by its identity
    int identity = identityMap.getKey(content);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(content));
    // A list is written as a length followed by its elements, with -1 for a null list. A cover of
    // ["a", "b"] gives 2, "a", "b"; an empty list gives 0; null gives -1 alone. This keeps null
    // and empty apart after reading.
    if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), DealsListContent.Content.class, content, "cover") == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), DealsListContent.Content.class, content, "cover").size());
      for (String cover: InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), DealsListContent.Content.class, content, "cover")) {
        parcel.writeString(cover);
      }
    }
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.class, content, "img"));
    if (InjectionUtil.getField(new InjectionUtil.GenericType<List<DealsListContent.Content.TabMenu>>(), DealsListContent.Content.class, content, "tabMenu") == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<DealsListContent.Content.TabMenu>>(), DealsListContent.Content.class, content, "tabMenu").size());
      for (DealsListContent.Content.TabMenu tab: InjectionUtil.getField(new InjectionUtil.GenericType<List<DealsListContent.Content.TabMenu>>(), DealsListContent.Content.class, content, "tabMenu")) {
        // Passing the shared identityMap instead of a new one is what lets repeated TabMenu
        // instances become identity references.
        DealsListContent$Content$TabMenu$$Parcelable.writeInstance(tab, parcel, flags, identityMap);
      }
    }
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.class, content, "name"));
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.class, content, "id"));
    parcel.writeString(InjectionUtil.getField(String.class, DealsListContent.Content.class, content, "shortDescription"));
  }

  @Override
  public DealsListContent.Content getParcel() {
    return content;
  }

  public static final Parcelable.Creator<DealsListContent$Content$$Parcelable> CREATOR
      = new Parcelable.Creator<DealsListContent$Content$$Parcelable>() {
    @Override
    public DealsListContent$Content$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsListContent$Content$$Parcelable(
          readInstance(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public DealsListContent$Content$$Parcelable[] newArray(int size) {
      return new DealsListContent$Content$$Parcelable[size];
    }
  };

  public static DealsListContent.Content readInstance(Parcel parcel,
      org.parceler.IdentityCollection identityMap) {
    DealsListContent.Content content;
    int identity = parcel.readInt();
    // If the identity is marked reserved, this throws ParcelerRuntimeException instead of
    // returning it. Otherwise it returns the stored instance and reads no fields.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
          throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DealsListContent.Content) identityMap.get(identity);
    }
    // reserve a slot so references met while reading resolve to this instance
    int reservation = identityMap.reserve();
    content = new DealsListContent.Content();
    identityMap.put(reservation, content);
    List<String> coverList;
    int coverSize = parcel.readInt();
    // Any negative size restores null; writeInstance only ever writes -1 for that case.
    if (coverSize < 0) {
      coverList = null;
    } else {
      // The capacity comes from the stream, and elements are added in the order they were written.
      coverList = new ArrayList<String>(coverSize);
      for (int index = 0; index < coverSize; index++) {
        coverList.add(parcel.readString());
      }
    }
    InjectionUtil.setField(DealsListContent.Content.class, content, "cover", coverList);
    InjectionUtil.setField(DealsListContent.Content.class, content, "img", parcel.readString());
    List<DealsListContent.Content.TabMenu> tabMenuList;
    int tabMenuSize = parcel.readInt();
    if (tabMenuSize < 0) {
      tabMenuList = null;
    } else {
      tabMenuList = new ArrayList<DealsListContent.Content.TabMenu>(tabMenuSize);
      for (int index = 0; index < tabMenuSize; index++) {
        // Each element reads its own identity first, so an element written as a back-reference is
        // looked up in identityMap and no fields are read for it.
        tabMenuList.add(DealsListContent$Content$TabMenu$$Parcelable.readInstance(parcel, identityMap));
      }
    }
    InjectionUtil.setField(DealsListContent.Content.class, content, "tabMenu", tabMenuList);
    InjectionUtil.setField(DealsListContent.Content.class, content, "name", parcel.readString());
    InjectionUtil.setField(DealsListContent.Content.class, content, "id", parcel.readString());
    InjectionUtil.setField(DealsListContent.Content.class, content, "shortDescription", parcel.readString());
    // The stream identity is registered last, after every nested read has finished.
    identityMap.put(identity, content);
    return content;
  }
}

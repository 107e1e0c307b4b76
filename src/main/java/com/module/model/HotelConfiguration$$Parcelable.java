/*
 * Flattens a HotelConfiguration and everything it holds into an Android Parcel and rebuilds it on
 * the receiving side. writeToParcel and CREATOR each open a fresh IdentityCollection and pass it
 * to the static writeEntity and readEntity. Those pass the same collection to the Menu, Local,
 * TabMenu and HotelAd wrappers, so an object reached twice within one parcel is written once and
 * comes back as one shared instance. Private fields are read and set by name through
 * InjectionUtil. The parcel layout is simply the sequence of writes in writeEntity, which
 * readEntity must consume in exactly the same order.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one HotelConfiguration so it can go wherever a Parcelable is expected; getParcel returns
 * the instance that was wrapped or rebuilt.
 */
public class HotelConfiguration$$Parcelable implements Parcelable, ParcelWrapper<HotelConfiguration> {
  private HotelConfiguration hotelConfiguration;

  public HotelConfiguration$$Parcelable(HotelConfiguration hotelConfiguration) {
    this.hotelConfiguration = hotelConfiguration;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The identity collection lives only for this one write, so shared instances are detected
    // inside a single parcel and never across separate parcels.
    writeEntity(hotelConfiguration, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes one HotelConfiguration as an identity int followed by all of its fields in a fixed
   * order; the fields are written only on the object's first appearance in identityMap.
   */
  public static void writeEntity(com.module.model.HotelConfiguration hotelConfiguration, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written. For an instance already written, only its
    // key goes out, and readEntity treats that key as a back-reference.
    int identity = identityMap.getKey(hotelConfiguration);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns a new key. The key is written ahead of the fields
      // so the reader can file the rebuilt object under the same number.
      parcel.writeInt(identityMap.put(hotelConfiguration));
      // Strings go straight to writeString, which also records null, so String fields need no
      // presence flag.
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.class, hotelConfiguration, "colorPrimary"));
      // Nullable Boolean layout: a lone -1 for null, otherwise 1 followed by 1 for true or 0 for
      // false. So false becomes the ints 1,0 and null becomes just -1.
      if (InjectionUtil.getField(Boolean.class, HotelConfiguration.class, hotelConfiguration, "freeCallEnable") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelConfiguration.class, hotelConfiguration, "freeCallEnable") ? 1 : 0);
      }
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.class, hotelConfiguration, "hotelThumbnail"));
      if (InjectionUtil.getField(Boolean.class, HotelConfiguration.class, hotelConfiguration, "chatEnable") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelConfiguration.class, hotelConfiguration, "chatEnable") ? 1 : 0);
      }
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.class, hotelConfiguration, "colorSecondary"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.class, hotelConfiguration, "welcome_message"));
      // Lists use -1 for null, otherwise the size followed by each element. ["a", "b"] becomes 2,
      // "a", "b", and an empty list becomes a lone 0, so empty and null stay distinct.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<java.lang.String>>(), HotelConfiguration.class, hotelConfiguration, "hotelCover") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<java.lang.String>>(), HotelConfiguration.class, hotelConfiguration, "hotelCover").size());
        for (java.lang.String cover : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<java.lang.String>>(), HotelConfiguration.class, hotelConfiguration, "hotelCover")) {
          parcel.writeString(cover);
        }
      }
      // Each Menu is written through its own wrapper with this identityMap. A Menu object that
      // occurs twice in the list is sent in full once and as its bare key the second time.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelConfiguration.Menu>>(), HotelConfiguration.class, hotelConfiguration, "menu") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelConfiguration.Menu>>(), HotelConfiguration.class, hotelConfiguration, "menu").size());
        for (com.module.model.HotelConfiguration.Menu menu : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelConfiguration.Menu>>(), HotelConfiguration.class, hotelConfiguration, "menu")) {
          HotelConfiguration$Menu$$Parcelable.writeEntity(menu, parcel, flags, identityMap);
        }
      }
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.class, hotelConfiguration, "hotelName"));
      // Local and TabMenu are written inline at this position as nested records or bare keys;
      // readEntity reads them back from the same slots, between hotelName and id.
      HotelConfiguration$Local$$Parcelable.writeEntity(InjectionUtil.getField(com.module.model.HotelConfiguration.Local.class, HotelConfiguration.class, hotelConfiguration, "local"), parcel, flags, identityMap);
      HotelConfiguration$TabMenu$$Parcelable.writeEntity(InjectionUtil.getField(com.module.model.HotelConfiguration.TabMenu.class, HotelConfiguration.class, hotelConfiguration, "tabMenu"), parcel, flags, identityMap);
      parcel.writeString(InjectionUtil.getField(String.class, HotelConfiguration.class, hotelConfiguration, "id"));
      if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelConfiguration.HotelAd>>(), HotelConfiguration.class, hotelConfiguration, "hotelAds") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelConfiguration.HotelAd>>(), HotelConfiguration.class, hotelConfiguration, "hotelAds").size());
        for (com.module.model.HotelConfiguration.HotelAd hotelAd : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.module.model.HotelConfiguration.HotelAd>>(), HotelConfiguration.class, hotelConfiguration, "hotelAds")) {
          HotelConfiguration$HotelAd$$Parcelable.writeEntity(hotelAd, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public HotelConfiguration getParcel() {
    return hotelConfiguration;
  }

  /**
   * Android uses this to rebuild the wrapper from a parcel; like writeToParcel, it starts with an
   * empty identity collection.
   */
  public static final Parcelable.Creator<HotelConfiguration$$Parcelable> CREATOR = new Parcelable.Creator<HotelConfiguration$$Parcelable>() {
    @Override
    public HotelConfiguration$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new HotelConfiguration$$Parcelable(readEntity(parcel, new IdentityCollection()));
    }

    @Override
    public HotelConfiguration$$Parcelable[] newArray(int size) {
      return new HotelConfiguration$$Parcelable[size];
    }
  };

  /**
   * Reads one HotelConfiguration in the order writeEntity wrote it. Changing the field order in
   * only one of the two methods makes every later read take the wrong data, so the two must be
   * edited together.
   */
  public static HotelConfiguration readEntity(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity already present is a back-reference to an object built earlier in this parcel.
    // That object is returned without reading any fields.
    if (identityMap.containsKey(identity)) {
      // A key that is still only reserved is treated as an instance loop, and the read aborts with
      // ParcelerRuntimeException.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HotelConfiguration) identityMap.get(identity);
    }
    // A key is reserved and the empty instance is stored under it before any field is read. The
    // instance is filed under the parcel's own identity only at the end.
    int reservedKey = identityMap.reserve();
    // Requires HotelConfiguration to keep an accessible no-argument constructor.
    com.module.model.HotelConfiguration hotelConfiguration = new com.module.model.HotelConfiguration();
    identityMap.put(reservedKey, hotelConfiguration);
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "colorPrimary", parcel.readString());
    int freeCallEnableFlag = parcel.readInt();
    // Any negative flag yields null without consuming another int. Otherwise the next int is read,
    // and only the value 1 becomes true.
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "freeCallEnable", freeCallEnableFlag < 0 ? null : parcel.readInt() == 1);
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "hotelThumbnail", parcel.readString());
    int chatEnableFlag = parcel.readInt();
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "chatEnable", chatEnableFlag < 0 ? null : parcel.readInt() == 1);
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "colorSecondary", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "welcome_message", parcel.readString());
    // A negative size restores null, zero restores an empty list, and a size of 2 reads exactly
    // two strings. The size also presizes the ArrayList.
    int hotelCoverSize = parcel.readInt();
    java.util.List<java.lang.String> hotelCover;
    if (hotelCoverSize < 0) {
      hotelCover = null;
    } else {
      hotelCover = new java.util.ArrayList<java.lang.String>(hotelCoverSize);
      for (int i = 0; i < hotelCoverSize; i++) {
        java.lang.String cover;
        cover = parcel.readString();
        hotelCover.add(cover);
      }
    }
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "hotelCover", hotelCover);
    int menuSize = parcel.readInt();
    java.util.List<com.module.model.HotelConfiguration.Menu> menuList;
    if (menuSize < 0) {
      menuList = null;
    } else {
      menuList = new java.util.ArrayList<com.module.model.HotelConfiguration.Menu>(menuSize);
      for (int i = 0; i < menuSize; i++) {
        com.module.model.HotelConfiguration.Menu menu;
        menu = HotelConfiguration$Menu$$Parcelable.readEntity(parcel, identityMap);
        menuList.add(menu);
      }
    }
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "menu", menuList);
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "hotelName", parcel.readString());
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "local", HotelConfiguration$Local$$Parcelable.readEntity(parcel, identityMap));
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "tabMenu", HotelConfiguration$TabMenu$$Parcelable.readEntity(parcel, identityMap));
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "id", parcel.readString());
    int hotelAdsSize = parcel.readInt();
    java.util.List<com.module.model.HotelConfiguration.HotelAd> hotelAds;
    if (hotelAdsSize < 0) {
      hotelAds = null;
    } else {
      hotelAds = new java.util.ArrayList<com.module.model.HotelConfiguration.HotelAd>(hotelAdsSize);
      for (int i = 0; i < hotelAdsSize; i++) {
        com.module.model.HotelConfiguration.HotelAd hotelAd;
        hotelAd = HotelConfiguration$HotelAd$$Parcelable.readEntity(parcel, identityMap);
        hotelAds.add(hotelAd);
      }
    }
    InjectionUtil.setField(HotelConfiguration.class, hotelConfiguration, "hotelAds", hotelAds);
    // Files the finished object under the identity written by writeEntity, so later
    // back-references with that key resolve to it.
    identityMap.put(identity, hotelConfiguration);
    return hotelConfiguration;
  }
}

/*
 * Parcels one HotelSpa.TabMenu. The layout is the identity int, then for a new object the content
 * menu list, name, id, content type, the nested ContentInfo and a nullable Boolean. write and read
 * use the same IdentityCollection scheme as the HotelSpa wrapper, and HotelSpa's wrapper calls
 * both statics for each tab of its list. Because read fills fields strictly in write's order, both
 * methods must be changed together.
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

/**
 * Wrapper for a single TabMenu; getParcel returns the wrapped value unchanged.
 */
public class HotelSpa$TabMenu$$Parcelable implements Parcelable, ParcelWrapper<HotelSpa.TabMenu> {
    private HotelSpa.TabMenu tabMenu;

    /**
     * Each rebuild from a Parcel gets its own IdentityCollection, so keys from another parcel are
     * never looked up.
     */
    public static final Creator<HotelSpa$TabMenu$$Parcelable> CREATOR = new Creator<HotelSpa$TabMenu$$Parcelable>() {
        @Override
        public HotelSpa$TabMenu$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSpa$TabMenu$$Parcelable(HotelSpa$TabMenu$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSpa$TabMenu$$Parcelable[] newArray(int size) {
            return new HotelSpa$TabMenu$$Parcelable[size];
        }
    };

    public HotelSpa$TabMenu$$Parcelable(HotelSpa.TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tabMenu, parcel, flags, new IdentityCollection());
    }

    /**
     * An object already in identityMap writes only its key; otherwise put assigns and writes a new
     * key, and the fields follow.
     */
    public static void write(HotelSpa.TabMenu tabMenu, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(tabMenu);
        if (identity != -1) {
            // already written: only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tabMenu));
            // a size of -1 marks a null list
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu.ContentMenu>>(), HotelSpa.TabMenu.class, tabMenu, "contentMenu") == null) {
                parcel.writeInt(-1);
            } else {
                // The list count comes first; -1 for null, otherwise the size, then each
                // ContentMenu through its own wrapper with the shared identityMap.
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu.ContentMenu>>(), HotelSpa.TabMenu.class, tabMenu, "contentMenu").size());
                for (HotelSpa.TabMenu.ContentMenu contentMenu : InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu.ContentMenu>>(), HotelSpa.TabMenu.class, tabMenu, "contentMenu")) {
                    HotelSpa$TabMenu$ContentMenu$$Parcelable.write(contentMenu, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.class, tabMenu, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.class, tabMenu, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.class, tabMenu, "contentType"));
            // ContentInfo is written inline through its wrapper and keeps its own identity key, so
            // one ContentInfo shared by two tabs is stored once.
            HotelSpa$TabMenu$ContentInfo$$Parcelable.write(InjectionUtil.getField(HotelSpa.TabMenu.ContentInfo.class, HotelSpa.TabMenu.class, tabMenu, "contentInfo"), parcel, flags, identityMap);
            // -1 marks null, otherwise 1 followed by the value
            if (InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.class, tabMenu, "displayButtonFreecall") == null) {
                parcel.writeInt(-1);
            } else {
                // Tri-state encoding: true writes 1,1, false writes 1,0 and null writes -1 alone,
                // so one nullable Boolean takes one or two ints.
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.class, tabMenu, "displayButtonFreecall").booleanValue() ? 1 : 0);
            }
        }
    }

    /**
     * Same identity checks as the other wrappers: a finished identity returns the shared instance,
     * and a reserved one throws because of a self-reference loop.
     */
    public static HotelSpa.TabMenu read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSpa.TabMenu) identityMap.get(identity);
        }
        // Reserving before reading fields lets nested reads find this TabMenu while it is still
        // incomplete.
        int reservedIdentity = identityMap.reserve();
        HotelSpa.TabMenu tabMenu = new HotelSpa.TabMenu();
        identityMap.put(reservedIdentity, tabMenu);
        int contentMenuSize = parcel.readInt();
        List<HotelSpa.TabMenu.ContentMenu> contentMenus;
        // A negative count restores null; 0 restores an empty list.
        if (contentMenuSize < 0) {
            contentMenus = null;
        } else {
            contentMenus = new ArrayList<>(contentMenuSize);
            for (int i = 0; i < contentMenuSize; i++) {
                contentMenus.add(HotelSpa$TabMenu$ContentMenu$$Parcelable.read(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelSpa.TabMenu.class, tabMenu, "contentMenu", contentMenus);
        InjectionUtil.setField(HotelSpa.TabMenu.class, tabMenu, "name", parcel.readString());
        InjectionUtil.setField(HotelSpa.TabMenu.class, tabMenu, "id", parcel.readString());
        InjectionUtil.setField(HotelSpa.TabMenu.class, tabMenu, "contentType", parcel.readString());
        InjectionUtil.setField(HotelSpa.TabMenu.class, tabMenu, "contentInfo", HotelSpa$TabMenu$ContentInfo$$Parcelable.read(parcel, identityMap));
        // The first readInt is the marker. The second is evaluated only when the marker is not
        // negative and is the value. Only 1 maps to true, so a stored 0, or any other int, reads
        // as false.
        Boolean displayButtonFreecall = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(HotelSpa.TabMenu.class, tabMenu, "displayButtonFreecall", displayButtonFreecall);
        // Stored under the parcel's identity once all fields are set.
        identityMap.put(identity, tabMenu);
        return tabMenu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelSpa.TabMenu getParcel() {
        return tabMenu;
    }
}

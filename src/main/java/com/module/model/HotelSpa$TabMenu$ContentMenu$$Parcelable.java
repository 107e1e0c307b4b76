/*
 * Parcels a HotelSpa.TabMenu.ContentMenu, the richest node in the tree. After the identity int, a
 * new object writes a cover list, an out-of-stock flag, id, time, a nested Detail, a product-label
 * list, title and four more nullable Booleans. read undoes this in the same order. Covers, Detail
 * and labels go through their own wrappers with the shared IdentityCollection, and TabMenu's
 * wrapper calls these statics for each entry of its content menu list. Lists and nullable Booleans
 * carry a leading int marker, so a read that is out of order misreads every later field.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper for one ContentMenu; getParcel returns it.
 */
public class HotelSpa$TabMenu$ContentMenu$$Parcelable implements Parcelable, ParcelWrapper<HotelSpa.TabMenu.ContentMenu> {
    private HotelSpa.TabMenu.ContentMenu contentMenu;

    /**
     * Android rebuilds the wrapper here, starting a new IdentityCollection for the parcel.
     */
    public static final Creator<HotelSpa$TabMenu$ContentMenu$$Parcelable> CREATOR = new Creator<HotelSpa$TabMenu$ContentMenu$$Parcelable>() {
        @Override
        public HotelSpa$TabMenu$ContentMenu$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSpa$TabMenu$ContentMenu$$Parcelable(HotelSpa$TabMenu$ContentMenu$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSpa$TabMenu$ContentMenu$$Parcelable[] newArray(int size) {
            return new HotelSpa$TabMenu$ContentMenu$$Parcelable[size];
        }
    };

    public HotelSpa$TabMenu$ContentMenu$$Parcelable(HotelSpa.TabMenu.ContentMenu contentMenu) {
        this.contentMenu = contentMenu;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contentMenu, parcel, flags, new IdentityCollection());
    }

    /**
     * A ContentMenu already written in this parcel writes only its key. A new one writes a fresh
     * key from put and then all its fields.
     */
    public static void write(HotelSpa.TabMenu.ContentMenu contentMenu, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(contentMenu);
        if (identity != -1) {
            // already written: only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(contentMenu));
            // a size of -1 marks a null list
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelSpa.TabMenu.ContentMenu.class, contentMenu, "cover") == null) {
                parcel.writeInt(-1);
            } else {
                // Cover list: -1 for null, else the size followed by each Cover written through
                // the HotelServiceV2 Cover wrapper with the same identityMap.
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelSpa.TabMenu.ContentMenu.class, contentMenu, "cover").size());
                for (Cover cover : InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelSpa.TabMenu.ContentMenu.class, contentMenu, "cover")) {
                    HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identityMap);
                }
            }
            // nullable Booleans: -1 marks null, otherwise 1 followed by the value
            if (InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "outOfStock") == null) {
                parcel.writeInt(-1);
            } else {
                // Present value: marker 1, then 1 for true or 0 for false. A null flag writes only
                // -1.
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "outOfStock").booleanValue() ? 1 : 0);
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "time"));
            // The nested Detail keeps its own identity, so a Detail shared by two menus is written
            // once.
            HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable.write(InjectionUtil.getField(HotelSpa.TabMenu.ContentMenu.Detail.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "detail"), parcel, flags, identityMap);
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu.ContentMenu.ListProductLabel>>(), HotelSpa.TabMenu.ContentMenu.class, contentMenu, "listProductLabel") == null) {
                parcel.writeInt(-1);
            } else {
                // Product labels use the same count scheme: -1 for null, 0 for empty, otherwise
                // the size and each label.
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu.ContentMenu.ListProductLabel>>(), HotelSpa.TabMenu.ContentMenu.class, contentMenu, "listProductLabel").size());
                for (HotelSpa.TabMenu.ContentMenu.ListProductLabel listProductLabel : InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu.ContentMenu.ListProductLabel>>(), HotelSpa.TabMenu.ContentMenu.class, contentMenu, "listProductLabel")) {
                    HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable.write(listProductLabel, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "title"));
            // The four Booleans from here on have the same shape and nothing tells them apart in
            // the parcel, so their relative order must match read exactly, or values swap
            // silently.
            if (InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "displayButtonBookNow") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "displayButtonBookNow").booleanValue() ? 1 : 0);
            }
            if (InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "is_price_limit") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "is_price_limit").booleanValue() ? 1 : 0);
            }
            if (InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "displayButtonFreecall") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "displayButtonFreecall").booleanValue() ? 1 : 0);
            }
            if (InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "isOptionDate") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelSpa.TabMenu.ContentMenu.class, contentMenu, "isOptionDate").booleanValue() ? 1 : 0);
            }
        }
    }

    /**
     * Reads the key. A finished identity returns the existing ContentMenu; a reserved one means a
     * self-reference loop and throws ParcelerRuntimeException.
     */
    public static HotelSpa.TabMenu.ContentMenu read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSpa.TabMenu.ContentMenu) identityMap.get(identity);
        }
        // The instance is reserved and registered before the nested Cover, Detail and label reads
        // run.
        int reservedIdentity = identityMap.reserve();
        HotelSpa.TabMenu.ContentMenu contentMenu = new HotelSpa.TabMenu.ContentMenu();
        identityMap.put(reservedIdentity, contentMenu);
        int coverSize = parcel.readInt();
        List<Cover> covers;
        // A negative count restores null; 0 gives an empty list.
        if (coverSize < 0) {
            covers = null;
        } else {
            covers = new ArrayList<>(coverSize);
            for (int i = 0; i < coverSize; i++) {
                covers.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "cover", covers);
        // The marker is read first and the value only when the marker is not negative. Marker -1
        // gives null; marker 1 then 1 gives true; marker 1 then 0 gives false.
        Boolean outOfStock = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "outOfStock", outOfStock);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "id", parcel.readString());
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "time", parcel.readString());
        // Detail is read at the same point where write placed it, between time and the label list.
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "detail", HotelSpa$TabMenu$ContentMenu$Detail$$Parcelable.read(parcel, identityMap));
        int labelSize = parcel.readInt();
        List<HotelSpa.TabMenu.ContentMenu.ListProductLabel> labels;
        // Negative means null, matching the -1 that write uses for a null label list.
        if (labelSize < 0) {
            labels = null;
        } else {
            labels = new ArrayList<>(labelSize);
            for (int i = 0; i < labelSize; i++) {
                labels.add(HotelSpa$TabMenu$ContentMenu$ListProductLabel$$Parcelable.read(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "listProductLabel", labels);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "title", parcel.readString());
        // The four flags are read in write's order: book-now, price limit, freecall, then option
        // date.
        Boolean displayButtonBookNow = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "displayButtonBookNow", displayButtonBookNow);
        Boolean isPriceLimit = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "is_price_limit", isPriceLimit);
        Boolean displayButtonFreecall = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "displayButtonFreecall", displayButtonFreecall);
        Boolean isOptionDate = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(HotelSpa.TabMenu.ContentMenu.class, contentMenu, "isOptionDate", isOptionDate);
        // The filled instance is recorded under the parcel's identity before it is returned.
        identityMap.put(identity, contentMenu);
        return contentMenu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelSpa.TabMenu.ContentMenu getParcel() {
        return contentMenu;
    }
}

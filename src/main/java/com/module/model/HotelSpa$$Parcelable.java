/*
 * Turns a HotelSpa into an Android Parcel and back by reading and writing its private fields by
 * name through Parceler's InjectionUtil. write first puts an identity int. For an object not yet
 * seen, it then writes the fields in a fixed order: cover list, thumbnail, service charge, group
 * id, tab menu list, VAT, id and content type. read takes them in exactly that order, so adding,
 * removing or moving a field means changing both methods together. Nested Cover and TabMenu values
 * go through their own wrappers with the same IdentityCollection, so an instance that is shared
 * inside one parcel is written once and read back as one instance.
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
 * Parcelable wrapper around one HotelSpa, so it can be put in a Bundle or Intent; getParcel hands
 * the wrapped object back.
 */
public class HotelSpa$$Parcelable implements Parcelable, ParcelWrapper<HotelSpa> {
    private HotelSpa hotelSpa;

    /**
     * Entry point Android uses to rebuild the wrapper. Each top-level unparcel starts a fresh
     * IdentityCollection, so identity keys only mean something inside one parcel.
     */
    public static final Creator<HotelSpa$$Parcelable> CREATOR = new Creator<HotelSpa$$Parcelable>() {
        @Override
        public HotelSpa$$Parcelable createFromParcel(Parcel parcel) {
            // The static read does the work; the constructor only wraps its result.
            return new HotelSpa$$Parcelable(HotelSpa$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSpa$$Parcelable[] newArray(int size) {
            return new HotelSpa$$Parcelable[size];
        }
    };

    public HotelSpa$$Parcelable(HotelSpa hotelSpa) {
        this.hotelSpa = hotelSpa;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write; nested objects share it through the
        // static write methods.
        write(hotelSpa, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes hotelSpa with identity sharing. getKey gives -1 for an object not yet in identityMap.
     * In that case put assigns a new key, which is written ahead of the fields. An object already
     * written earlier in the same parcel is reduced to its key alone, and its fields are not
     * repeated.
     */
    public static void write(HotelSpa hotelSpa, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(hotelSpa);
        if (identity != -1) {
            // already written: only its identity is stored
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(hotelSpa));
            // a size of -1 marks a null list
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelSpa.class, hotelSpa, "cover") == null) {
                parcel.writeInt(-1);
            } else {
                // Lists are stored as a count followed by that many elements. Two covers write 2
                // and then each cover's data; an empty list writes 0 and reads back as an empty
                // list, not as null.
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelSpa.class, hotelSpa, "cover").size());
                for (Cover cover : InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelSpa.class, hotelSpa, "cover")) {
                    HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.class, hotelSpa, "thumbnail"));
            // serviceChargePercent is a primitive int, so it is written with no null marker and
            // always takes exactly one int slot.
            parcel.writeInt(InjectionUtil.getField(int.class, HotelSpa.class, hotelSpa, "serviceChargePercent").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.class, hotelSpa, "group_id"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu>>(), HotelSpa.class, hotelSpa, "tabMenu") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu>>(), HotelSpa.class, hotelSpa, "tabMenu").size());
                for (HotelSpa.TabMenu tabMenu : InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelSpa.TabMenu>>(), HotelSpa.class, hotelSpa, "tabMenu")) {
                    HotelSpa$TabMenu$$Parcelable.write(tabMenu, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(InjectionUtil.getField(int.class, HotelSpa.class, hotelSpa, "vat_percent").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.class, hotelSpa, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelSpa.class, hotelSpa, "contentType"));
        }
    }

    /**
     * Reads the identity int first. A known, finished identity returns the instance already built,
     * so shared references stay shared. A known identity that is still only reserved means the
     * object points back to itself while it is being built, and read throws
     * ParcelerRuntimeException.
     */
    public static HotelSpa read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSpa) identityMap.get(identity);
        }
        // The still-empty instance is put under a reserved key before any field is read. It is
        // recorded under the parcel's identity only at the end, after every field is set.
        int reservedIdentity = identityMap.reserve();
        HotelSpa hotelSpa = new HotelSpa();
        identityMap.put(reservedIdentity, hotelSpa);
        int coverSize = parcel.readInt();
        List<Cover> covers;
        // Any negative count means null, not just the -1 that write produces.
        if (coverSize < 0) {
            covers = null;
        } else {
            covers = new ArrayList<>(coverSize);
            for (int i = 0; i < coverSize; i++) {
                covers.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelSpa.class, hotelSpa, "cover", covers);
        // Strings and ints are read in the order write produced them; Parcel reads carry no field
        // names, so a mismatch quietly shifts every later value.
        InjectionUtil.setField(HotelSpa.class, hotelSpa, "thumbnail", parcel.readString());
        InjectionUtil.setField(HotelSpa.class, hotelSpa, "serviceChargePercent", parcel.readInt());
        InjectionUtil.setField(HotelSpa.class, hotelSpa, "group_id", parcel.readString());
        int tabMenuSize = parcel.readInt();
        List<HotelSpa.TabMenu> tabMenus = null;
        // Same count rule as the cover list: negative gives null, 0 gives an empty list.
        if (tabMenuSize >= 0) {
            tabMenus = new ArrayList<>(tabMenuSize);
            for (int i = 0; i < tabMenuSize; i++) {
                tabMenus.add(HotelSpa$TabMenu$$Parcelable.read(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelSpa.class, hotelSpa, "tabMenu", tabMenus);
        InjectionUtil.setField(HotelSpa.class, hotelSpa, "vat_percent", parcel.readInt());
        InjectionUtil.setField(HotelSpa.class, hotelSpa, "id", parcel.readString());
        InjectionUtil.setField(HotelSpa.class, hotelSpa, "contentType", parcel.readString());
        // Registers the finished object under the identity read from the parcel, so later
        // references to that key resolve to it.
        identityMap.put(identity, hotelSpa);
        return hotelSpa;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public HotelSpa getParcel() {
        return hotelSpa;
    }
}

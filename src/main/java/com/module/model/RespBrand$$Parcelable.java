/*
 * Carries a RespBrand through an Android Parcel as the brands list, then urlPath, then isSuccess,
 * and reads them back in that same order. Each Brand goes to Brand$$Parcelable with the same
 * IdentityCollection. The CREATOR and writeToParcel start fresh collections, while the static
 * writeValue and readValue let an outer wrapper share one.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RespBrand$$Parcelable implements Parcelable, ParcelWrapper<RespBrand> {
    private RespBrand instance;

    public static final Parcelable.Creator<RespBrand$$Parcelable> CREATOR = new Parcelable.Creator<RespBrand$$Parcelable>() {
        @Override
        public RespBrand$$Parcelable createFromParcel(Parcel parcel) {
            return new RespBrand$$Parcelable(RespBrand$$Parcelable.readValue(parcel, new IdentityCollection()));
        }

        @Override
        public RespBrand$$Parcelable[] newArray(int size) {
            return new RespBrand$$Parcelable[size];
        }
    };

    public RespBrand$$Parcelable(RespBrand respBrand) {
        instance = respBrand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeValue(instance, parcel, flags, new IdentityCollection());
    }

    public static void writeValue(RespBrand instance, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(instance);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(instance));
            // The list is stored as a count followed by the elements, with -1 marking null. For
            // example, two brands write 2 and then two Brand records, while an empty list writes 0
            // and reads back as an empty list.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Brand>>(), RespBrand.class, instance, "brands") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Brand>>(), RespBrand.class, instance, "brands").size());
                for (Brand brand : InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Brand>>(), RespBrand.class, instance, "brands")) {
                    Brand$$Parcelable.writeBrandToParcel(brand, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(
                    String.class, RespBrand.class, instance, "urlPath"));
            // isSuccess is stored as an int, 1 for true and 0 for false, and readValue treats only
            // 1 as true.
            parcel.writeInt(InjectionUtil.getField(
                    boolean.class, RespBrand.class, instance, "isSuccess") ? 1 : 0);
        }
    }

    public static RespBrand readValue(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RespBrand) identityMap.get(identity);
        }
        int reservedKey = identityMap.reserve();
        RespBrand instance = new RespBrand();
        identityMap.put(reservedKey, instance);
        ArrayList<Brand> brands;
        // A negative count restores brands as null rather than the empty list the field starts
        // with, so a null list survives the round trip.
        int size = parcel.readInt();
        if (size < 0) {
            brands = null;
        } else {
            brands = new ArrayList<Brand>(size);
            for (int i = 0; i < size; i++) {
                Brand brand = Brand$$Parcelable.readBrandFromParcel(parcel, identityMap);
                brands.add(brand);
            }
        }
        // setField writes the private field by its name and bypasses setBrands. The name must
        // match the field in RespBrand, not the JSON key results.
        InjectionUtil.setField(
                RespBrand.class, instance, "brands", brands);
        InjectionUtil.setField(
                RespBrand.class, instance, "urlPath", parcel.readString());
        InjectionUtil.setField(
                RespBrand.class, instance, "isSuccess", parcel.readInt() == 1);
        identityMap.put(identity, instance);
        return instance;
    }

    @Override
    public RespBrand getParcel() {
        return instance;
    }
}

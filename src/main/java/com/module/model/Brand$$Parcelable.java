/*
 * Copies a Brand into an Android Parcel and back, accessing its private fields by name through
 * Parceler's InjectionUtil. The write method emits an identity integer, then brandName, then the
 * nullable Integers v and brandId, each as a flag with an optional value, then id and createDate.
 * The read method consumes the same sequence, so the two orders must match. One IdentityCollection
 * per pass lets a repeated Brand go out as its number only and come back as the same instance.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Brand$$Parcelable implements Parcelable, ParcelWrapper<Brand> {
    private Brand brand$$0;

    public static final Creator<Brand$$Parcelable> CREATOR = new Creator<Brand$$Parcelable>() {
        @Override
        public Brand$$Parcelable createFromParcel(Parcel parcel) {
            return new Brand$$Parcelable(readBrandFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public Brand$$Parcelable[] newArray(int size) {
            return new Brand$$Parcelable[size];
        }
    };

    public Brand$$Parcelable(Brand brand$$2) {
        this.brand$$0 = brand$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeBrandToParcel(this.brand$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeBrandToParcel(Brand brand$$1, Parcel parcel, int flags, IdentityCollection identitySet) {
        // A result of -1 from getKey marks a Brand not yet written in this pass.
        int identity = identitySet.getKey(brand$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identitySet.put(brand$$1));
        parcel.writeString(InjectionUtil.getField(String.class, Brand.class, brand$$1, "brandName"));
        // -1 marks a null value, otherwise 1 is followed by the value
        if (InjectionUtil.getField(Integer.class, Brand.class, brand$$1, "v") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(Integer.class, Brand.class, brand$$1, "v").intValue());
        }
        // brandId uses the same null-flag scheme as v: a value of 7 is written as the ints 1 then
        // 7, and null as the single int -1.
        if (InjectionUtil.getField(Integer.class, Brand.class, brand$$1, "brandId") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(Integer.class, Brand.class, brand$$1, "brandId").intValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, Brand.class, brand$$1, "id"));
        parcel.writeString(InjectionUtil.getField(String.class, Brand.class, brand$$1, "createDate"));
    }

    public static Brand readBrandFromParcel(Parcel parcel, IdentityCollection identitySet) {
        // Holds the decoded v before it is set, since a null flag leaves no value int to read.
        Integer valueOf;
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Brand) identitySet.get(identity);
        }
        int identity2 = identitySet.reserve();
        Brand brand$$2 = new Brand();
        identitySet.put(identity2, brand$$2);
        InjectionUtil.setField(Brand.class, brand$$2, "brandName", parcel.readString());
        // Any negative flag means null, so the value int is read only when the writer put one;
        // reading it unconditionally would consume the next field's data.
        if (parcel.readInt() < 0) {
            valueOf = null;
        } else {
            valueOf = Integer.valueOf(parcel.readInt());
        }
        InjectionUtil.setField(Brand.class, brand$$2, "v", valueOf);
        // The readInt in the condition runs before the one that reads the value, which keeps the
        // flag-then-value order the writer used.
        InjectionUtil.setField(Brand.class, brand$$2, "brandId", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(Brand.class, brand$$2, "id", parcel.readString());
        InjectionUtil.setField(Brand.class, brand$$2, "createDate", parcel.readString());
        // After all fields are read, the parcel's identity is mapped to this instance for later
        // references in the same pass.
        identitySet.put(identity, brand$$2);
        return brand$$2;
    }

    @Override
    public Brand getParcel() {
        return this.brand$$0;
    }
}

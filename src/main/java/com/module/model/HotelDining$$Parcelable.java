/*
 * Lets a HotelDining travel through an Android Parcel by wrapping it: writeToParcel passes the
 * held object to writeDining, and CREATOR.createFromParcel rebuilds one with readDining. Both
 * static methods take an IdentityCollection that numbers each object once, so an instance met
 * again is written as its number alone and read back as the same instance. Fields are read and
 * written by name through InjectionUtil reflection, in a fixed order that the reader and the
 * writer must share exactly.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelDining$$Parcelable implements Parcelable, ParcelWrapper<HotelDining> {

    private HotelDining dining$$0;

    public HotelDining$$Parcelable(HotelDining hotelDining$$1) {
        dining$$0 = hotelDining$$1;
    }

    public HotelDining getParcel() {
        return dining$$0;
    }

    /**
     * Entry point Android uses to rebuild the wrapper; each call starts a fresh
     * IdentityCollection, so shared instances are recognised only within that one read.
     */
    public static final Creator<HotelDining$$Parcelable> CREATOR = new Creator<HotelDining$$Parcelable>() {

        public HotelDining$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new HotelDining$$Parcelable(readDining(parcel$$3, new IdentityCollection()));
        }

        public HotelDining$$Parcelable[] newArray(int size) {
            return new HotelDining$$Parcelable[size];
        }
    };

    /**
     * Reads the leading int id first. If the collection already knows it, the earlier instance is
     * returned instead of a new one. An id that is still only reserved refers to an object whose
     * construction has not finished, which is reported as a loop.
     */
    public static HotelDining readDining(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        int identity$$3 = parcel$$6.readInt();
        if (identityMap$$2.containsKey(identity$$3)) {
            if (identityMap$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDining) identityMap$$2.get(identity$$3);
        } else {
            // The new object is stored under a reservation before any field is read, so a nested
            // read that refers back to it gets this same instance; the later put files it under
            // the id read from the stream.
            int reservation$$4 = identityMap$$2.reserve();
            com.module.model.HotelDining dining$$2 = new HotelDining();
            identityMap$$2.put(reservation$$4, dining$$2);
            InjectionUtil.setField(HotelDining.class, dining$$2, "thumbnail", parcel$$6.readString());
            InjectionUtil.setField(HotelDining.class, dining$$2, "serviceChargePercent", Integer.valueOf(parcel$$6.readInt()));
            InjectionUtil.setField(HotelDining.class, dining$$2, "group_id", parcel$$6.readString());
            InjectionUtil.setField(HotelDining.class, dining$$2, "vat_percent", Integer.valueOf(parcel$$6.readInt()));
            InjectionUtil.setField(HotelDining.class, dining$$2, "id", parcel$$6.readString());
            // Booleans travel as ints: 1 reads as true, and any other value, including 0, reads as
            // false.
            InjectionUtil.setField(HotelDining.class, dining$$2, "isCart", Boolean.valueOf(parcel$$6.readInt() == 1));
            InjectionUtil.setField(HotelDining.class, dining$$2, "contentType", parcel$$6.readString());
            identityMap$$2.put(identity$$3, dining$$2);
            return dining$$2;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        writeDining(dining$$0, parcel$$4, flags, new IdentityCollection());
    }

    /**
     * Writes the id the collection already holds for this object (getKey gives -1 when it is
     * absent). Otherwise it registers the object, writes the new id and then the fields in the
     * order readDining consumes them, e.g. thumbnail, 15, group_id, 10, id, 1 for isCart true,
     * contentType.
     */
    public static void writeDining(com.module.model.HotelDining hotelDining$$3, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(hotelDining$$3);
        if (identity$$5 != -1) {
            parcel$$7.writeInt(identity$$5);
        } else {
            parcel$$7.writeInt(identityMap$$4.put(hotelDining$$3));
            parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.class, hotelDining$$3, "thumbnail"));
            parcel$$7.writeInt(InjectionUtil.getField(Integer.TYPE, HotelDining.class, hotelDining$$3, "serviceChargePercent").intValue());
            parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.class, hotelDining$$3, "group_id"));
            parcel$$7.writeInt(InjectionUtil.getField(Integer.TYPE, HotelDining.class, hotelDining$$3, "vat_percent").intValue());
            parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.class, hotelDining$$3, "id"));
            parcel$$7.writeInt(InjectionUtil.getField(Boolean.TYPE, HotelDining.class, hotelDining$$3, "isCart") ? 1 : 0);
            parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.class, hotelDining$$3, "contentType"));
        }
    }
}

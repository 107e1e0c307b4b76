/*
 * Moves one HotelLanguage through an Android Parcel by writing its six fields in a fixed order and
 * reading them back in the same order through InjectionUtil, which gets and sets the private
 * fields by name. Each record starts with an identity number from an IdentityCollection, so an
 * instance met a second time is written as that number alone and read back as the same object.
 * Each nullable boxed field is stored as a flag and then a value: a lone -1 for null, or 1
 * followed by the value. Callers that nest this record pass in their own collection, while CREATOR
 * and the instance writeToParcel start a new one.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelLanguageList$HotelLanguage$$Parcelable implements Parcelable, ParcelWrapper<HotelLanguageList.HotelLanguage> {
    private HotelLanguageList.HotelLanguage hotelLanguage$$0;
    public static final Parcelable.Creator<HotelLanguageList$HotelLanguage$$Parcelable> CREATOR = new Parcelable.Creator<HotelLanguageList$HotelLanguage$$Parcelable>() {
        @Override
        public HotelLanguageList$HotelLanguage$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelLanguageList$HotelLanguage$$Parcelable(HotelLanguageList$HotelLanguage$$Parcelable.readFromParcel(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelLanguageList$HotelLanguage$$Parcelable[] newArray(int size) {
            return new HotelLanguageList$HotelLanguage$$Parcelable[size];
        }
    };

    public HotelLanguageList$HotelLanguage$$Parcelable(HotelLanguageList.HotelLanguage hotelLanguage$$2) {
        hotelLanguage$$0 = hotelLanguage$$2;
    }

    public static HotelLanguageList.HotelLanguage readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // The writer emitted only the number for a repeated instance, so no fields follow and the
        // object built earlier is returned.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelLanguageList.HotelLanguage) identityMap.get(identity);
        }
        // Reserve a slot first so that an instance loop can be detected
        int reservation = identityMap.reserve();
        HotelLanguageList.HotelLanguage hotelLanguage = new HotelLanguageList.HotelLanguage();
        // Storing the new object under the reservation before its fields are read lets a nested
        // read of it be caught as a loop by isReserved.
        identityMap.put(reservation, hotelLanguage);
        // Fields must be read in exactly the order writeToParcel writes them (img, code, name, id,
        // isActive, countryId), so any change on one side must be made on the other.
        InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, hotelLanguage, "img", parcel.readString());
        InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, hotelLanguage, "code", parcel.readString());
        InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, hotelLanguage, "name", parcel.readString());
        // The first readInt is the null flag, and the second is read only when the flag is not
        // negative; an id of 7 sits in the parcel as 1, 7, and a null id as a lone -1.
        Integer id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, hotelLanguage, "id", id);
        // Same flag scheme, with the value stored as 1 for true and 0 for false, so true travels
        // as 1, 1 and false as 1, 0.
        Boolean isActive = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, hotelLanguage, "isActive", isActive);
        // The test is written the other way round, but it gives the same result: a flag of -1
        // yields null, and a flag of 1 reads the next int.
        Integer countryId = parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null;
        InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, hotelLanguage, "countryId", countryId);
        // Registering under the identity only after every field is set means later references in
        // this pass receive the fully filled object.
        identityMap.put(identity, hotelLanguage);
        return hotelLanguage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(hotelLanguage$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeToParcel(HotelLanguageList.HotelLanguage hotelLanguage$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(hotelLanguage$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(hotelLanguage$$1));
            parcel.writeString(InjectionUtil.getField(String.class, HotelLanguageList.HotelLanguage.class, hotelLanguage$$1, "img"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelLanguageList.HotelLanguage.class, hotelLanguage$$1, "code"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelLanguageList.HotelLanguage.class, hotelLanguage$$1, "name"));
            // Null is written as -1 with no value, which matches readFromParcel taking only one
            // int when the flag is negative.
            if (InjectionUtil.getField(Integer.class, HotelLanguageList.HotelLanguage.class, hotelLanguage$$1, "id") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelLanguageList.HotelLanguage.class, hotelLanguage$$1, "id"));
            }
            if (InjectionUtil.getField(Boolean.class, HotelLanguageList.HotelLanguage.class, hotelLanguage$$1, "isActive") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelLanguageList.HotelLanguage.class, hotelLanguage$$1, "isActive") ? 1 : 0);
            }
            if (InjectionUtil.getField(Integer.class, HotelLanguageList.HotelLanguage.class, hotelLanguage$$1, "countryId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelLanguageList.HotelLanguage.class, hotelLanguage$$1, "countryId"));
            }
        }
    }

    @Override
    public HotelLanguageList.HotelLanguage getParcel() {
        return hotelLanguage$$0;
    }
}

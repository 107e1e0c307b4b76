/*
 * Wraps a HotelDiningInMenu so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection to give each instance an integer identity. CREATOR and writeToParcel each
 * start a fresh IdentityCollection and hand off to the static readHotelDiningInMenu and
 * writeHotelDiningInMenu. Other wrappers can also call those two methods with a shared collection.
 * The writer emits only that identity integer, and the reader rebuilds an instance from it, so the
 * two must stay in step.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelDiningInMenu$$Parcelable implements Parcelable, ParcelWrapper<HotelDiningInMenu> {
    /**
     * Instance given to the constructor before writing, or rebuilt by CREATOR after reading;
     * getParcel returns it as is.
     */
    private HotelDiningInMenu hotelDiningInMenu$$0;
    public static final Creator<HotelDiningInMenu$$Parcelable> CREATOR = new Creator<HotelDiningInMenu$$Parcelable>() {
        @Override
        public HotelDiningInMenu$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDiningInMenu$$Parcelable(HotelDiningInMenu$$Parcelable.readHotelDiningInMenu(parcel, new IdentityCollection()));
        }

        @Override
        public HotelDiningInMenu$$Parcelable[] newArray(int size) {
            return new HotelDiningInMenu$$Parcelable[size];
        }
    };

    public HotelDiningInMenu$$Parcelable(HotelDiningInMenu hotelDiningInMenu$$0) {
        this.hotelDiningInMenu$$0 = hotelDiningInMenu$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeHotelDiningInMenu(this.hotelDiningInMenu$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeHotelDiningInMenu(HotelDiningInMenu hotelDiningInMenu, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A value other than -1 means this instance was already written through the same
        // collection. In that case only its identity goes out, as a back-reference that reading
        // resolves to the same object.
        int identity = identityMap.getKey(hotelDiningInMenu);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(hotelDiningInMenu));
    }

    public static HotelDiningInMenu readHotelDiningInMenu(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDiningInMenu) identityMap.get(identity);
        }
        // A slot is reserved and filled before the parcel's identity is mapped, so a later
        // back-reference with that number returns this very object.
        int key = identityMap.reserve();
        HotelDiningInMenu hotelDiningInMenu = new HotelDiningInMenu();
        identityMap.put(key, hotelDiningInMenu);
        identityMap.put(identity, hotelDiningInMenu);
        return hotelDiningInMenu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelDiningInMenu getParcel() {
        return this.hotelDiningInMenu$$0;
    }
}

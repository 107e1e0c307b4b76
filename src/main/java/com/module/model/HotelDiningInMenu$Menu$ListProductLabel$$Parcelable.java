/*
 * Flattens a HotelDiningInMenu.Menu.ListProductLabel into a Parcel and back, reading and writing
 * its private id and labelName fields by name through InjectionUtil. writeListProductLabel and
 * readListProductLabel are static so the Menu wrapper can call them for each list element with its
 * own IdentityCollection. CREATOR and writeToParcel start a fresh collection when a label is
 * parcelled on its own. After the identity integer comes the id with its presence flag, then
 * labelName, and both methods must keep this order.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelDiningInMenu$Menu$ListProductLabel$$Parcelable implements Parcelable, ParcelWrapper<HotelDiningInMenu.Menu.ListProductLabel> {
    private HotelDiningInMenu.Menu.ListProductLabel listProductLabel$$0;
    public static final Creator<HotelDiningInMenu$Menu$ListProductLabel$$Parcelable> CREATOR = new Creator<HotelDiningInMenu$Menu$ListProductLabel$$Parcelable>() {
        @Override
        public HotelDiningInMenu$Menu$ListProductLabel$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDiningInMenu$Menu$ListProductLabel$$Parcelable(HotelDiningInMenu$Menu$ListProductLabel$$Parcelable.readListProductLabel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelDiningInMenu$Menu$ListProductLabel$$Parcelable[] newArray(int size) {
            return new HotelDiningInMenu$Menu$ListProductLabel$$Parcelable[size];
        }
    };

    public HotelDiningInMenu$Menu$ListProductLabel$$Parcelable(HotelDiningInMenu.Menu.ListProductLabel listProductLabel$$0) {
        this.listProductLabel$$0 = listProductLabel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeListProductLabel(this.listProductLabel$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeListProductLabel(HotelDiningInMenu.Menu.ListProductLabel listProductLabel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the label has not been seen yet. Otherwise only its existing identity is
        // written, so a label shared by several menus is stored once and read back as one
        // instance.
        int identity = identityMap.getKey(listProductLabel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(listProductLabel));
        // A null id is written as -1 alone, and a present id as 1 followed by its value; id 7
        // becomes 1, 7.
        if (InjectionUtil.getField(Integer.class, HotelDiningInMenu.Menu.ListProductLabel.class, listProductLabel, "id") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(Integer.class, HotelDiningInMenu.Menu.ListProductLabel.class, listProductLabel, "id").intValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, HotelDiningInMenu.Menu.ListProductLabel.class, listProductLabel, "labelName"));
    }

    public static HotelDiningInMenu.Menu.ListProductLabel readListProductLabel(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDiningInMenu.Menu.ListProductLabel) identityMap.get(identity);
        }
        // The label is registered under a reserved key before its fields are read; the parcel
        // identity is added only once the fields are set.
        HotelDiningInMenu.Menu.ListProductLabel listProductLabel = new HotelDiningInMenu.Menu.ListProductLabel();
        identityMap.put(identityMap.reserve(), listProductLabel);
        // The flag readInt runs first, and the id itself is read only when the flag is
        // non-negative, so a null id consumes one int and a present id two.
        InjectionUtil.setField(HotelDiningInMenu.Menu.ListProductLabel.class, listProductLabel, "id", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(HotelDiningInMenu.Menu.ListProductLabel.class, listProductLabel, "labelName", parcel.readString());
        identityMap.put(identity, listProductLabel);
        return listProductLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelDiningInMenu.Menu.ListProductLabel getParcel() {
        return this.listProductLabel$$0;
    }
}

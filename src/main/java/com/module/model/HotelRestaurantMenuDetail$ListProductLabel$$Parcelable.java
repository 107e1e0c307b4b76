/*
 * Moves one ListProductLabel through an Android Parcel as an identity number followed, for an
 * instance not yet seen, by its nullable id and then its labelName. The static readFromParcel and
 * writeToParcel accept a caller's IdentityCollection, so HotelRestaurantMenuDetail$$Parcelable can
 * embed label records in its label list. CREATOR and the instance writeToParcel start a fresh
 * collection for a standalone label.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelRestaurantMenuDetail$ListProductLabel$$Parcelable implements Parcelable, ParcelWrapper<HotelRestaurantMenuDetail.ListProductLabel> {
    /**
     * The wrapped label, kept as the constructor received it and returned unchanged by getParcel.
     */
    private HotelRestaurantMenuDetail.ListProductLabel listProductLabel$$0;
    public static final Parcelable.Creator<HotelRestaurantMenuDetail$ListProductLabel$$Parcelable> CREATOR = new Parcelable.Creator<HotelRestaurantMenuDetail$ListProductLabel$$Parcelable>() {
        @Override
        public HotelRestaurantMenuDetail$ListProductLabel$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelRestaurantMenuDetail$ListProductLabel$$Parcelable(HotelRestaurantMenuDetail$ListProductLabel$$Parcelable.readFromParcel(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelRestaurantMenuDetail$ListProductLabel$$Parcelable[] newArray(int size) {
            return new HotelRestaurantMenuDetail$ListProductLabel$$Parcelable[size];
        }
    };

    public HotelRestaurantMenuDetail$ListProductLabel$$Parcelable(HotelRestaurantMenuDetail.ListProductLabel listProductLabel$$2) {
        listProductLabel$$0 = listProductLabel$$2;
    }

    public static HotelRestaurantMenuDetail.ListProductLabel readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A repeated identity carries no fields in the parcel, so the label already built in this
        // pass is returned.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelRestaurantMenuDetail.ListProductLabel) identityMap.get(identity);
        }
        // Reserve a slot first so that an instance loop can be detected
        int reservation = identityMap.reserve();
        HotelRestaurantMenuDetail.ListProductLabel listProductLabel = new HotelRestaurantMenuDetail.ListProductLabel();
        // Reserving and storing the label before its fields are read lets a loop back to it be
        // detected through isReserved.
        identityMap.put(reservation, listProductLabel);
        // The id travels as a flag and then a value: an id of 3 is stored as 1, 3 and read back by
        // taking the flag and then, because it is not negative, the next int; a null id is a lone
        // -1.
        Integer id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(HotelRestaurantMenuDetail.ListProductLabel.class, listProductLabel, "id", id);
        // labelName comes after id, matching the order writeToParcel uses.
        InjectionUtil.setField(HotelRestaurantMenuDetail.ListProductLabel.class, listProductLabel, "labelName", parcel.readString());
        // Registering under the identity only after both fields are set means later references in
        // this pass get the filled label.
        identityMap.put(identity, listProductLabel);
        return listProductLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(listProductLabel$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeToParcel(HotelRestaurantMenuDetail.ListProductLabel listProductLabel$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(listProductLabel$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(listProductLabel$$1));
            // Null is written as -1 with no value, which matches the read side consuming a single
            // int when the flag is negative.
            if (InjectionUtil.getField(Integer.class, HotelRestaurantMenuDetail.ListProductLabel.class, listProductLabel$$1, "id") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelRestaurantMenuDetail.ListProductLabel.class, listProductLabel$$1, "id"));
            }
            // Android's Parcel writes a null String as a marker that readString turns back into
            // null, so a missing labelName survives the round trip.
            parcel.writeString(InjectionUtil.getField(String.class, HotelRestaurantMenuDetail.ListProductLabel.class, listProductLabel$$1, "labelName"));
        }
    }

    @Override
    public HotelRestaurantMenuDetail.ListProductLabel getParcel() {
        return listProductLabel$$0;
    }
}

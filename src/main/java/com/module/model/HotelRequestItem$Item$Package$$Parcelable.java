/*
 * Parcels a HotelRequestItem.Item.Package, which holds three nullable Integers (objectState, price
 * and id) and a name string. Each Integer goes out as a marker int, -1 for null or 1 followed by
 * the value, and readItemPackage reads them back in the same order: objectState, price, name, id.
 * The static read and write methods take the caller's IdentityCollection, so packages inside an
 * Item share its numbering, while CREATOR and writeToParcel start a fresh one.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelRequestItem$Item$Package$$Parcelable
    implements Parcelable, ParcelWrapper<HotelRequestItem.Item.Package>
{

    private HotelRequestItem.Item.Package itemPackage;
    public static final android.os.Parcelable.Creator<HotelRequestItem$Item$Package$$Parcelable> CREATOR = new android.os.Parcelable.Creator<HotelRequestItem$Item$Package$$Parcelable>() {

        @Override
        public HotelRequestItem$Item$Package$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelRequestItem$Item$Package$$Parcelable(HotelRequestItem$Item$Package$$Parcelable.readItemPackage(parcel, new IdentityCollection()));
        }

        @Override
        public HotelRequestItem$Item$Package$$Parcelable[] newArray(int size)
        {
            return new HotelRequestItem$Item$Package$$Parcelable[size];
        }

    }
;

    public HotelRequestItem$Item$Package$$Parcelable(HotelRequestItem.Item.Package itemPackage)
    {
        this.itemPackage = itemPackage;
    }

    /**
     * Reads one package at its identity int; a known identity returns the instance built earlier
     * without consuming any fields.
     */
    public static HotelRequestItem.Item.Package readItemPackage(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // A reserved identity means the instance is still being built.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelRequestItem.Item.Package) identityMap.get(identity);
        }
        // The empty package fills the reserved slot before any of its fields are read.
        int reservation = identityMap.reserve();
        HotelRequestItem.Item.Package itemPackage = new HotelRequestItem.Item.Package();
        identityMap.put(reservation, itemPackage);
        // A negative marker stands for a null Integer.
        Integer objectState = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(HotelRequestItem.Item.Package.class, itemPackage, "objectState", objectState);
        // Example: a price of 250 arrives as 1 then 250 and reads back as 250, while a null price
        // is one -1 and the value read is skipped.
        Integer price = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(HotelRequestItem.Item.Package.class, itemPackage, "price", price);
        InjectionUtil.setField(HotelRequestItem.Item.Package.class, itemPackage, "name", parcel.readString());
        // The test is written the other way round, but the rule is the same: a marker of 0 or more
        // means a value follows.
        Integer id = parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null;
        InjectionUtil.setField(HotelRequestItem.Item.Package.class, itemPackage, "id", id);
        // Records the finished package under its stream identity.
        identityMap.put(identity, itemPackage);
        return itemPackage;
    }

    /**
     * Writes the package with the caller's identityMap; the four fields are fetched by name, so
     * these names must match those declared in Package.
     */
    public static void writeItemPackage(HotelRequestItem.Item.Package itemPackage, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(itemPackage);
        if (identity != -1)
        {
            // Seen before in this parcel, so only its number is written.
            parcel.writeInt(identity);
        } else
        {
            // put numbers the package before its fields are written.
            parcel.writeInt(identityMap.put(itemPackage));
            if (InjectionUtil.getField(Integer.class, HotelRequestItem.Item.Package.class, itemPackage, "objectState") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelRequestItem.Item.Package.class, itemPackage, "objectState").intValue());
            }
            if (InjectionUtil.getField(Integer.class, HotelRequestItem.Item.Package.class, itemPackage, "price") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // Writing 1 as the marker rather than the value keeps a price of 0 or below
                // distinct from null.
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelRequestItem.Item.Package.class, itemPackage, "price").intValue());
            }
            // name sits between price and id, the slot from which readItemPackage reads it.
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.Item.Package.class, itemPackage, "name"));
            if (InjectionUtil.getField(Integer.class, HotelRequestItem.Item.Package.class, itemPackage, "id") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelRequestItem.Item.Package.class, itemPackage, "id").intValue());
            }
        }
    }

    @Override
    public HotelRequestItem.Item.Package getParcel()
    {
        return itemPackage;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        writeItemPackage(itemPackage, parcel, flags, new IdentityCollection());
    }

}

/*
 * Parcels a HotelRequestItem.Item.ListProductLabel, made of a nullable Integer id and a labelName
 * string, usually as one entry in an Item's label list. readListProductLabel and
 * writeListProductLabel share the caller's IdentityCollection, so label numbers fit into the
 * enclosing Item's stream, while CREATOR and writeToParcel start a fresh one for a label parcelled
 * alone. The nullable id is a marker int followed, when present, by its value.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelRequestItem$Item$ListProductLabel$$Parcelable
    implements Parcelable, ParcelWrapper<HotelRequestItem.Item.ListProductLabel>
{

    /**
     * Label held by this wrapper and returned by getParcel.
     */
    private HotelRequestItem.Item.ListProductLabel listProductLabel;
    public static final android.os.Parcelable.Creator<HotelRequestItem$Item$ListProductLabel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<HotelRequestItem$Item$ListProductLabel$$Parcelable>() {

        @Override
        public HotelRequestItem$Item$ListProductLabel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelRequestItem$Item$ListProductLabel$$Parcelable(HotelRequestItem$Item$ListProductLabel$$Parcelable.readListProductLabel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelRequestItem$Item$ListProductLabel$$Parcelable[] newArray(int size)
        {
            return new HotelRequestItem$Item$ListProductLabel$$Parcelable[size];
        }

    }
;

    public HotelRequestItem$Item$ListProductLabel$$Parcelable(HotelRequestItem.Item.ListProductLabel listProductLabel)
    {
        this.listProductLabel = listProductLabel;
    }

    /**
     * Reads one label at its identity int; a known identity returns the earlier instance without
     * reading any further.
     */
    public static HotelRequestItem.Item.ListProductLabel readListProductLabel(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // A reserved identity means the instance is still being built.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelRequestItem.Item.ListProductLabel) identityMap.get(identity);
        }
        // The empty label fills the reserved slot before its fields are read, so the map already
        // holds it while it is being built.
        int reservation = identityMap.reserve();
        HotelRequestItem.Item.ListProductLabel listProductLabel = new HotelRequestItem.Item.ListProductLabel();
        identityMap.put(reservation, listProductLabel);
        // A negative marker stands for a null Integer.
        Integer id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        // Example: an id of 7 was written as 1 then 7 and reads back as 7, while a null id was a
        // single -1 and the second read is skipped.
        InjectionUtil.setField(HotelRequestItem.Item.ListProductLabel.class, listProductLabel, "id", id);
        InjectionUtil.setField(HotelRequestItem.Item.ListProductLabel.class, listProductLabel, "labelName", parcel.readString());
        // Records the label under its stream identity so later back-references return it.
        identityMap.put(identity, listProductLabel);
        return listProductLabel;
    }

    /**
     * Writes the label with the caller's identityMap, putting the id before labelName, the order
     * in which readListProductLabel reads them.
     */
    public static void writeListProductLabel(HotelRequestItem.Item.ListProductLabel listProductLabel, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(listProductLabel);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put numbers the label the first time it is seen, and a second write of the same
            // object emits only that number.
            parcel.writeInt(identityMap.put(listProductLabel));
            if (InjectionUtil.getField(Integer.class, HotelRequestItem.Item.ListProductLabel.class, listProductLabel, "id") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // The marker is 1 rather than the value, so a negative id such as -3 still reads
                // back as -3 and not as null.
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Integer.class, HotelRequestItem.Item.ListProductLabel.class, listProductLabel, "id").intValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.Item.ListProductLabel.class, listProductLabel, "labelName"));
        }
    }

    @Override
    public HotelRequestItem.Item.ListProductLabel getParcel()
    {
        return listProductLabel;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        writeListProductLabel(listProductLabel, parcel, flags, new IdentityCollection());
    }

}

/*
 * Carries a HotelRequestItem through an Android Parcel by writing its fields in one fixed order
 * and reading them back in that same order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it down through writeHotelRequestItem or readHotelRequestItem to the
 * Item wrapper, so every object in one tree shares one numbering. Each object is led by an
 * identity int. The first time an object is written its fields follow; a later sighting writes
 * only the number, which the reader maps back to the instance it already built.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelRequestItem$$Parcelable
    implements Parcelable, ParcelWrapper<HotelRequestItem>
{

    /**
     * The wrapped model, returned as is by getParcel and written out by writeToParcel.
     */
    private HotelRequestItem hotelRequestItem;
    /**
     * Android finds this static field by the name CREATOR when rebuilding the wrapper, and each
     * read gets a new IdentityCollection, so identities never carry over between separate parcels.
     */
    public static final android.os.Parcelable.Creator<HotelRequestItem$$Parcelable> CREATOR = new android.os.Parcelable.Creator<HotelRequestItem$$Parcelable>() {

        @Override
        public HotelRequestItem$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelRequestItem$$Parcelable(HotelRequestItem$$Parcelable.readHotelRequestItem(parcel, new IdentityCollection()));
        }

        @Override
        public HotelRequestItem$$Parcelable[] newArray(int size)
        {
            return new HotelRequestItem$$Parcelable[size];
        }

    }
;

    public HotelRequestItem$$Parcelable(HotelRequestItem hotelRequestItem)
    {
        this.hotelRequestItem = hotelRequestItem;
    }

    /**
     * Rebuilds one HotelRequestItem from the parcel's current position and leaves the position
     * just past its last field; a caller nested inside another read must pass its own identityMap
     * so shared references resolve.
     */
    public static HotelRequestItem readHotelRequestItem(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // A reserved identity means the instance is still being built.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A repeated identity means the writer met this object before and wrote only its
            // number, so the earlier instance is returned and no fields are read.
            return (HotelRequestItem) identityMap.get(identity);
        }
        // Filling the reserved slot with the empty instance before any field is read lets a nested
        // reference back to it resolve to this same object.
        int reservation = identityMap.reserve();
        HotelRequestItem hotelRequestItem = new HotelRequestItem();
        identityMap.put(reservation, hotelRequestItem);
        // A negative size marks a null list.
        int itemCount = parcel.readInt();
        ArrayList<HotelRequestItem.Item> items;
        if (itemCount < 0)
        {
            items = null;
        } else
        {
            // Example: a count of 2 gives a list of two Items read one after the other, while a
            // count of 0 gives an empty list, not null.
            items = new ArrayList<>(itemCount);
            for (int i = 0; i < itemCount; i++)
            {
                items.add(HotelRequestItem$Item$$Parcelable.readItem(parcel, identityMap));
            }
        }
        // setField writes the private field named by the string, so renaming a field in
        // HotelRequestItem fails here only at run time.
        InjectionUtil.setField(HotelRequestItem.class, hotelRequestItem, "item", items);
        InjectionUtil.setField(HotelRequestItem.class, hotelRequestItem, "thumbnail", parcel.readString());
        InjectionUtil.setField(HotelRequestItem.class, hotelRequestItem, "serviceChargePercent", parcel.readInt());
        InjectionUtil.setField(HotelRequestItem.class, hotelRequestItem, "group_id", parcel.readString());
        InjectionUtil.setField(HotelRequestItem.class, hotelRequestItem, "vat_percent", parcel.readInt());
        InjectionUtil.setField(HotelRequestItem.class, hotelRequestItem, "theme", parcel.readString());
        InjectionUtil.setField(HotelRequestItem.class, hotelRequestItem, "id", parcel.readString());
        InjectionUtil.setField(HotelRequestItem.class, hotelRequestItem, "contentType", parcel.readString());
        // Recording the instance under the identity read from the stream lets later
        // back-references to that number return it.
        identityMap.put(identity, hotelRequestItem);
        return hotelRequestItem;
    }

    /**
     * Writes the tree rooted at hotelRequestItem; the identityMap must be the one used for the
     * rest of the parcel, since a new map would make a repeated object be written out in full
     * again.
     */
    public static void writeHotelRequestItem(HotelRequestItem hotelRequestItem, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(hotelRequestItem);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put assigns the next identity and records the object, so any nested write that meets
            // it again writes only the number.
            parcel.writeInt(identityMap.put(hotelRequestItem));
            List<HotelRequestItem.Item> items = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRequestItem.Item>>(), HotelRequestItem.class, hotelRequestItem, "item");
            if (items == null)
            {
                // -1 is the null marker the reader tests for; an empty list writes 0 instead.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRequestItem.Item>>(), HotelRequestItem.class, hotelRequestItem, "item").size());
                for (Iterator<HotelRequestItem.Item> iterator = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRequestItem.Item>>(), HotelRequestItem.class, hotelRequestItem, "item").iterator(); iterator.hasNext();)
                {

                    HotelRequestItem.Item item = iterator.next();
                    HotelRequestItem$Item$$Parcelable.writeItem(item, parcel, flags, identityMap);
                }

            }
            // The scalars follow in the order readHotelRequestItem reads them, so a change here
            // must be matched there.
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.class, hotelRequestItem, "thumbnail"));
            parcel.writeInt(InjectionUtil.getField(int.class, HotelRequestItem.class, hotelRequestItem, "serviceChargePercent").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.class, hotelRequestItem, "group_id"));
            parcel.writeInt(InjectionUtil.getField(int.class, HotelRequestItem.class, hotelRequestItem, "vat_percent").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.class, hotelRequestItem, "theme"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.class, hotelRequestItem, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.class, hotelRequestItem, "contentType"));
        }
    }

    @Override
    public HotelRequestItem getParcel()
    {
        return hotelRequestItem;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A top-level write starts a new IdentityCollection, matching the fresh one CREATOR uses
        // on the read side.
        writeHotelRequestItem(hotelRequestItem, parcel, flags, new IdentityCollection());
    }

}

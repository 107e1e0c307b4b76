/*
 * Serialises a HotelRequestItem.Item and everything it holds into a Parcel and back. Its covers go
 * through the HotelServiceV2 Cover wrapper and its labels and packages through their own wrappers,
 * with scalars and nullable Booleans in between. writeItem and readItem take the caller's
 * IdentityCollection, so an Item written inside a HotelRequestItem shares numbering with its
 * parent and siblings. Each list is a count followed by its elements, or -1 for null. The read
 * order must mirror the write order field by field, because nothing in the stream names the
 * fields.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelRequestItem$Item$$Parcelable
    implements Parcelable, ParcelWrapper<HotelRequestItem.Item>
{

    /**
     * Item held by this wrapper and returned by getParcel.
     */
    private HotelRequestItem.Item item;
    /**
     * Used when an Item is parcelled on its own; an Item nested in a HotelRequestItem is read by
     * the parent through readItem with the parent's identityMap instead.
     */
    public static final android.os.Parcelable.Creator<HotelRequestItem$Item$$Parcelable> CREATOR = new android.os.Parcelable.Creator<HotelRequestItem$Item$$Parcelable>() {

        @Override
        public HotelRequestItem$Item$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelRequestItem$Item$$Parcelable(HotelRequestItem$Item$$Parcelable.readItem(parcel, new IdentityCollection()));
        }

        @Override
        public HotelRequestItem$Item$$Parcelable[] newArray(int size)
        {
            return new HotelRequestItem$Item$$Parcelable[size];
        }

    }
;

    public HotelRequestItem$Item$$Parcelable(HotelRequestItem.Item item)
    {
        this.item = item;
    }

    /**
     * Returns the earlier instance when the identity was seen before; otherwise it builds a new
     * Item and reads all of its fields in write order.
     */
    public static HotelRequestItem.Item readItem(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // A reserved identity means the instance is still being built.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // This is a back-reference: the writer emitted only the number, so no fields follow in
            // the stream.
            return (HotelRequestItem.Item) identityMap.get(identity);
        }
        // Registering the empty Item under the reserved slot before reading its fields lets a
        // nested object that points back at it get this instance.
        int reservation = identityMap.reserve();
        HotelRequestItem.Item item = new HotelRequestItem.Item();
        identityMap.put(reservation, item);
        // A negative size marks a null list.
        int coverCount = parcel.readInt();
        ArrayList<Cover> covers;
        if (coverCount < 0)
        {
            covers = null;
        } else
        {
            // The list is pre-sized from the count read; a count of 3 reads three Cover records in
            // sequence.
            covers = new ArrayList<>(coverCount);
            for (int i = 0; i < coverCount; i++)
            {
                // The same identityMap is passed into the Cover reader so identities stay in one
                // numbering across the nested types.
                covers.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "cover", covers);
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "img", parcel.readString());
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "maxQuantity", parcel.readInt());
        // price is a double and takes one readDouble slot, matching the writeDouble in writeItem.
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "price", parcel.readDouble());
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "name", parcel.readString());
        // A negative marker stands for a null Boolean.
        Boolean available = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        // The marker is read before the value, so null takes one int and a set Boolean takes two:
        // true arrives as 1,1 and false as 1,0.
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "available", available);
        Boolean outOfStock = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "outOfStock", outOfStock);
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "description", parcel.readString());
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "id", parcel.readString());
        // Labels use the same count-or-minus-one layout as covers; -1 leaves the field null rather
        // than empty.
        int labelCount = parcel.readInt();
        ArrayList<HotelRequestItem.Item.ListProductLabel> labels;
        if (labelCount < 0)
        {
            labels = null;
        } else
        {
            labels = new ArrayList<>(labelCount);
            for (int i = 0; i < labelCount; i++)
            {
                labels.add(HotelRequestItem$Item$ListProductLabel$$Parcelable.readListProductLabel(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "listProductLabel", labels);
        // Packages come last in the stream, matching their place at the end of writeItem.
        int packageCount = parcel.readInt();
        ArrayList<HotelRequestItem.Item.Package> packages;
        if (packageCount < 0)
        {
            packages = null;
        } else
        {
            packages = new ArrayList<>(packageCount);
            for (int i = 0; i < packageCount; i++)
            {
                packages.add(HotelRequestItem$Item$Package$$Parcelable.readItemPackage(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelRequestItem.Item.class, item, "packages", packages);
        // Records the finished Item under the identity read from the stream, so later references
        // to that number return it.
        identityMap.put(identity, item);
        return item;
    }

    /**
     * Writes the Item tree with the caller's identityMap; fields are fetched by name through
     * InjectionUtil, so these names must match the fields of HotelRequestItem.Item.
     */
    public static void writeItem(HotelRequestItem.Item item, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(item);
        if (identity != -1)
        {
            // Already written in this parcel, so only the identity goes out and readItem returns
            // the instance it built earlier.
            parcel.writeInt(identity);
        } else
        {
            // put numbers the Item before its children are written, so a child that refers back to
            // it writes only this number.
            parcel.writeInt(identityMap.put(item));
            List<Cover> covers = InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelRequestItem.Item.class, item, "cover");
            if (covers == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // The count goes before the elements so the reader knows how many Cover records
                // follow.
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelRequestItem.Item.class, item, "cover").size());
                for (Iterator<Cover> iterator = InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelRequestItem.Item.class, item, "cover").iterator(); iterator.hasNext();)
                {

                    Cover cover = iterator.next();
                    HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identityMap);
                }

            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.Item.class, item, "img"));
            parcel.writeInt(InjectionUtil.getField(int.class, HotelRequestItem.Item.class, item, "maxQuantity").intValue());
            parcel.writeDouble(InjectionUtil.getField(double.class, HotelRequestItem.Item.class, item, "price").doubleValue());
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.Item.class, item, "name"));
            // A null writes a single -1; a set value writes 1 and then 1 for true or 0 for false,
            // the two-int form that readItem expects.
            if (InjectionUtil.getField(Boolean.class, HotelRequestItem.Item.class, item, "available") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelRequestItem.Item.class, item, "available").booleanValue() ? 1 : 0);
            }
            if (InjectionUtil.getField(Boolean.class, HotelRequestItem.Item.class, item, "outOfStock") == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelRequestItem.Item.class, item, "outOfStock").booleanValue() ? 1 : 0);
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.Item.class, item, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelRequestItem.Item.class, item, "id"));
            // Labels are written as -1 for null, or otherwise as the size followed by each label
            // through its own wrapper.
            List<HotelRequestItem.Item.ListProductLabel> labels = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRequestItem.Item.ListProductLabel>>(), HotelRequestItem.Item.class, item, "listProductLabel");
            if (labels == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRequestItem.Item.ListProductLabel>>(), HotelRequestItem.Item.class, item, "listProductLabel").size());
                for (Iterator<HotelRequestItem.Item.ListProductLabel> iterator = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRequestItem.Item.ListProductLabel>>(), HotelRequestItem.Item.class, item, "listProductLabel").iterator(); iterator.hasNext();)
                {

                    HotelRequestItem.Item.ListProductLabel label = iterator.next();
                    HotelRequestItem$Item$ListProductLabel$$Parcelable.writeListProductLabel(label, parcel, flags, identityMap);
                }

            }
            // Packages are written last, and readItem reads them last; any field added to Item
            // must go into the same position in both methods.
            List<HotelRequestItem.Item.Package> packages = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRequestItem.Item.Package>>(), HotelRequestItem.Item.class, item, "packages");
            if (packages == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRequestItem.Item.Package>>(), HotelRequestItem.Item.class, item, "packages").size());
                for (Iterator<HotelRequestItem.Item.Package> iterator = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRequestItem.Item.Package>>(), HotelRequestItem.Item.class, item, "packages").iterator(); iterator.hasNext();)
                {

                    HotelRequestItem.Item.Package itemPackage = iterator.next();
                    HotelRequestItem$Item$Package$$Parcelable.writeItemPackage(itemPackage, parcel, flags, identityMap);
                }

            }
        }
    }

    @Override
    public HotelRequestItem.Item getParcel()
    {
        return item;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A top-level write starts its own IdentityCollection, so identities begin afresh for this
        // parcel.
        writeItem(item, parcel, flags, new IdentityCollection());
    }

}

/*
 * Wraps a HotelCurrency for passing through an Android Parcel, writing its three strings and int
 * id by reflection in a fixed order that readCurrency repeats. Each top-level write or read starts
 * a new IdentityCollection. Within it, an instance met a second time is written as its id only,
 * and reading that id returns the instance already built.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelCurrency$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.HotelCurrency>
{

    private com.module.model.HotelCurrency currency;
    public static final Creator<HotelCurrency$$Parcelable> CREATOR = new Creator<HotelCurrency$$Parcelable>() {

        @Override
        public HotelCurrency$$Parcelable createFromParcel(Parcel parcel)
        {
            // Rebuilds the wrapped currency with a fresh IdentityCollection for this parcel.
            return new HotelCurrency$$Parcelable(com.module.model.HotelCurrency$$Parcelable.readCurrency(parcel, new IdentityCollection()));
        }

        @Override
        public HotelCurrency$$Parcelable[] newArray(int i)
        {
            return new HotelCurrency$$Parcelable[i];
        }

    }
;

    public HotelCurrency$$Parcelable(com.module.model.HotelCurrency currency)
    {
        this.currency = currency;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.module.model.HotelCurrency getParcel()
    {
        return currency;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        writeCurrency(currency, parcel, i, new IdentityCollection());
    }

    public static com.module.model.HotelCurrency readCurrency(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // a known id refers to an instance that was already read
        if(identityMap.containsKey(identity))
        {
            // A reserved id refers to a currency whose fields are still being read, so the stream
            // loops back into it and reading throws.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (com.module.model.HotelCurrency)identityMap.get(identity);
        } else
        {
            int reservedId = identityMap.reserve();
            // The constructor sets the three strings to empty, but each is then replaced by the
            // parcel value, which may be null.
            com.module.model.HotelCurrency currency = new com.module.model.HotelCurrency();
            identityMap.put(reservedId, currency);
            // The order is symbol, currencyName, acronym, id, matching writeCurrency; a change on
            // one side alone misaligns every later value.
            InjectionUtil.setField(HotelCurrency.class, currency, "symbol", parcel.readString());
            InjectionUtil.setField(HotelCurrency.class, currency, "currencyName", parcel.readString());
            InjectionUtil.setField(HotelCurrency.class, currency, "acronym", parcel.readString());
            InjectionUtil.setField(HotelCurrency.class, currency, "id", Integer.valueOf(parcel.readInt()));
            // Storing under the parcel's id lets later references to that id resolve to this
            // object.
            identityMap.put(identity, currency);
            return currency;
        }
    }

    public static void writeCurrency(com.module.model.HotelCurrency currency, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // -1 means this currency has not been written yet in this parcel.
        int identity = identityMap.getKey(currency);
        // an instance written before is only referenced by its id
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(currency));
        parcel.writeString(InjectionUtil.getField(String.class, HotelCurrency.class, currency, "symbol"));
        parcel.writeString(InjectionUtil.getField(String.class, HotelCurrency.class, currency, "currencyName"));
        parcel.writeString(InjectionUtil.getField(String.class, HotelCurrency.class, currency, "acronym"));
        // The id is written last as a plain int, so it needs no null marker.
        parcel.writeInt(InjectionUtil.getField(int.class, HotelCurrency.class, currency, "id").intValue());
    }
}

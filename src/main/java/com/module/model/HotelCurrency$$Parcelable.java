package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;
import org.parceler.d_2;

/**
 * The parcel holds the instance id, then symbol, currencyName, acronym and finally the id field.
 * This differs from declaration order, and readCurrency and writeCurrency must keep it in step.
 */
public class HotelCurrency$$Parcelable
    implements Parcelable, c_2<com.module.model.HotelCurrency>
{

    private com.module.model.HotelCurrency currency;
    public static final Creator<HotelCurrency$$Parcelable> CREATOR = new Creator<HotelCurrency$$Parcelable>() {

        @Override
        public HotelCurrency$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelCurrency$$Parcelable(com.module.model.HotelCurrency$$Parcelable.readCurrency(parcel, new a_2()));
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
    public com.module.model.HotelCurrency a()
    {
        return currency;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        writeCurrency(currency, parcel, i, new a_2());
    }

    public static com.module.model.HotelCurrency readCurrency(Parcel parcel, a_2 identityMap)
    {
        int identity = parcel.readInt();
        // a known id refers to an instance that was already read
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (com.module.model.HotelCurrency)identityMap.b(identity);
        } else
        {
            int reservedId = identityMap.g();
            com.module.model.HotelCurrency currency = new com.module.model.HotelCurrency();
            identityMap.f(reservedId, currency);
            // readString can give null, which replaces the empty defaults the constructor set.
            b_2.c(HotelCurrency.class, currency, "symbol", parcel.readString());
            b_2.c(HotelCurrency.class, currency, "currencyName", parcel.readString());
            b_2.c(HotelCurrency.class, currency, "acronym", parcel.readString());
            b_2.c(HotelCurrency.class, currency, "id", Integer.valueOf(parcel.readInt()));
            identityMap.f(identity, currency);
            return currency;
        }
    }

    public static void writeCurrency(com.module.model.HotelCurrency currency, Parcel parcel, int i, a_2 identityMap)
    {
        int identity = identityMap.c(currency);
        // an instance written before is only referenced by its id
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.e(currency));
        parcel.writeString(b_2.a(String.class, HotelCurrency.class, currency, "symbol"));
        parcel.writeString(b_2.a(String.class, HotelCurrency.class, currency, "currencyName"));
        parcel.writeString(b_2.a(String.class, HotelCurrency.class, currency, "acronym"));
        // The id field is a primitive int, so it needs no null marker and is always written. It
        // comes from the object, not from identityMap like the first int.
        parcel.writeInt(b_2.a(int.class, HotelCurrency.class, currency, "id").intValue());
    }
}

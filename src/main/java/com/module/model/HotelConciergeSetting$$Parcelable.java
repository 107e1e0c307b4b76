package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;
import org.parceler.d_2;

/**
 * readSetting and writeSetting must keep the same order: instance id, isNotiInComplete, notiDelay.
 */
public class HotelConciergeSetting$$Parcelable
    implements Parcelable, c_2<com.module.model.HotelConciergeSetting>
{

    private com.module.model.HotelConciergeSetting setting;
    public static final Creator<HotelConciergeSetting$$Parcelable> CREATOR = new Creator<HotelConciergeSetting$$Parcelable>() {

        @Override
        public HotelConciergeSetting$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelConciergeSetting$$Parcelable(com.module.model.HotelConciergeSetting$$Parcelable.readSetting(parcel, new a_2()));
        }

        @Override
        public HotelConciergeSetting$$Parcelable[] newArray(int i)
        {
            return new HotelConciergeSetting$$Parcelable[i];
        }

    }
;

    public HotelConciergeSetting$$Parcelable(com.module.model.HotelConciergeSetting setting)
    {
        this.setting = setting;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.module.model.HotelConciergeSetting a()
    {
        return setting;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        writeSetting(setting, parcel, i, new a_2());
    }

    public static com.module.model.HotelConciergeSetting readSetting(Parcel parcel, a_2 identityMap)
    {
        int identity = parcel.readInt();
        // a known id refers to an instance that was already read
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (com.module.model.HotelConciergeSetting)identityMap.b(identity);
        } else
        {
            int reservedId = identityMap.g();
            // The default notiDelay of 5 set here never survives a read, because notiDelay is
            // always written and read back.
            com.module.model.HotelConciergeSetting setting = new com.module.model.HotelConciergeSetting();
            identityMap.f(reservedId, setting);
            // a negative marker stands for a null Boolean
            Boolean notiInComplete;
            // For true the parcel holds 1, 1; for false 1, 0; for null just -1. Reading a value
            // int after -1 would consume notiDelay instead.
            if(parcel.readInt() < 0)
                notiInComplete = null;
            else
                notiInComplete = Boolean.valueOf(parcel.readInt() == 1);
            b_2.c(HotelConciergeSetting.class, setting, "isNotiInComplete", notiInComplete);
            b_2.c(HotelConciergeSetting.class, setting, "notiDelay", Integer.valueOf(parcel.readInt()));
            identityMap.f(identity, setting);
            return setting;
        }
    }

    public static void writeSetting(com.module.model.HotelConciergeSetting setting, Parcel parcel, int i, a_2 identityMap)
    {
        int identity = identityMap.c(setting);
        // an instance written before is only referenced by its id
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.e(setting));
        // A null Boolean writes one int, -1; any other value writes two: 1, then 1 for true or 0
        // for false. readSetting reads the second int only when the first is not negative.
        if(b_2.a(Boolean.class, HotelConciergeSetting.class, setting, "isNotiInComplete") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(b_2.a(Boolean.class, HotelConciergeSetting.class, setting, "isNotiInComplete").booleanValue() ? 1 : 0);
        }
        parcel.writeInt(b_2.a(int.class, HotelConciergeSetting.class, setting, "notiDelay").intValue());
    }
}

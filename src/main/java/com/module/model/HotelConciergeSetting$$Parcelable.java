/*
 * Wraps a HotelConciergeSetting for passing through an Android Parcel, copying its two private
 * fields by reflection through InjectionUtil. The nullable Boolean is written as a presence marker
 * followed, when present, by a 1 or 0 value, and the delay follows as a plain int. An
 * IdentityCollection numbers each written instance, so a repeated reference is written as its id
 * alone, and readSetting uses the same ids to return the shared object.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelConciergeSetting$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.HotelConciergeSetting>
{

    private com.module.model.HotelConciergeSetting setting;
    public static final Creator<HotelConciergeSetting$$Parcelable> CREATOR = new Creator<HotelConciergeSetting$$Parcelable>() {

        @Override
        public HotelConciergeSetting$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh IdentityCollection per parcel, so ids are only meaningful within it.
            return new HotelConciergeSetting$$Parcelable(com.module.model.HotelConciergeSetting$$Parcelable.readSetting(parcel, new IdentityCollection()));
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
    public com.module.model.HotelConciergeSetting getParcel()
    {
        return setting;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        writeSetting(setting, parcel, i, new IdentityCollection());
    }

    public static com.module.model.HotelConciergeSetting readSetting(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // a known id refers to an instance that was already read
        if(identityMap.containsKey(identity))
        {
            // A reserved id is an object still being built, so a reference back to it cannot be
            // completed and reading fails.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (com.module.model.HotelConciergeSetting)identityMap.get(identity);
        } else
        {
            // Registered before its fields are read, so readers sharing identityMap can find it.
            int reservedId = identityMap.reserve();
            com.module.model.HotelConciergeSetting setting = new com.module.model.HotelConciergeSetting();
            identityMap.put(reservedId, setting);
            // a negative marker stands for a null Boolean
            Boolean notiInComplete;
            // The first int is only a marker and the value is a second int: the ints 1, 0 give
            // Boolean.FALSE, while -1 alone gives null without reading another int.
            if(parcel.readInt() < 0)
                notiInComplete = null;
            else
                notiInComplete = Boolean.valueOf(parcel.readInt() == 1);
            InjectionUtil.setField(HotelConciergeSetting.class, setting, "isNotiInComplete", notiInComplete);
            // Replaces the field's starting value of 5 with whatever delay was written.
            InjectionUtil.setField(HotelConciergeSetting.class, setting, "notiDelay", Integer.valueOf(parcel.readInt()));
            identityMap.put(identity, setting);
            return setting;
        }
    }

    public static void writeSetting(com.module.model.HotelConciergeSetting setting, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(setting);
        // an instance written before is only referenced by its id
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        // Registers the instance and writes its new id ahead of the fields.
        parcel.writeInt(identityMap.put(setting));
        if(InjectionUtil.getField(Boolean.class, HotelConciergeSetting.class, setting, "isNotiInComplete") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // 1 marks a present Boolean; the reader treats any value that is not negative the same
            // way.
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelConciergeSetting.class, setting, "isNotiInComplete").booleanValue() ? 1 : 0);
        }
        // The int field comes back boxed, so intValue unboxes it before writing.
        parcel.writeInt(InjectionUtil.getField(int.class, HotelConciergeSetting.class, setting, "notiDelay").intValue());
    }
}

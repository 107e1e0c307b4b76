/*
 * Carries a HotelActivities.Item.TimeReserf through an Android Parcel with the Parceler runtime.
 * writeToParcel writes an identity id and then startTime and endTime as strings. readFromParcel
 * reads them back in that order into a new instance and sets the private fields by reflection. The
 * item wrapper passes its own IdentityCollection into the static methods, so a slot that appears
 * twice in one parcel is written once and read back as one shared instance.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelActivities$Item$TimeReserf$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.HotelActivities.Item.TimeReserf>
{

    /**
     * Used when a time slot is the top-level object in a parcel. Each call begins with a new
     * IdentityCollection.
     */
    public final static Parcelable.Creator<HotelActivities$Item$TimeReserf$$Parcelable> CREATOR
        = new Parcelable.Creator<HotelActivities$Item$TimeReserf$$Parcelable>() {


        @Override
        public HotelActivities$Item$TimeReserf$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelActivities$Item$TimeReserf$$Parcelable(HotelActivities$Item$TimeReserf$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelActivities$Item$TimeReserf$$Parcelable[] newArray(int size) {
            return new HotelActivities$Item$TimeReserf$$Parcelable[size] ;
        }

    };

    private com.module.model.HotelActivities.Item.TimeReserf wrapped$HotelActivities$Item$TimeReserf$0;

    public HotelActivities$Item$TimeReserf$$Parcelable(com.module.model.HotelActivities.Item.TimeReserf wrapped$HotelActivities$Item$TimeReserf$1) {
        wrapped$HotelActivities$Item$TimeReserf$0 = wrapped$HotelActivities$Item$TimeReserf$1;
    }

    /**
     * Reads the id first. A known id returns the instance built earlier; otherwise the record
     * holds startTime and then endTime.
     */
    public static com.module.model.HotelActivities.Item.TimeReserf readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int int$$id = parcel.readInt();
        // An id read before points to an instance already built from this parcel
        if (identityMap.containsKey(int$$id)) {
            // A reserved id that is met again before its object is finished stops the read with an
            // exception.
            if (identityMap.isReserved(int$$id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.HotelActivities.Item.TimeReserf) identityMap.get(int$$id));
        }
        // The empty instance is put under the reserved id before any field is read.
        int id = identityMap.reserve();
        com.module.model.HotelActivities.Item.TimeReserf hotelActivities$Item$TimeReserf$1;
        com.module.model.HotelActivities.Item.TimeReserf hotelActivities$Item$TimeReserf$2s = new HotelActivities.Item.TimeReserf();
        identityMap.put(id, hotelActivities$Item$TimeReserf$2s);
        String string$startTime$0;
        String string$startTime$1s = parcel.readString();
        string$startTime$0 = string$startTime$1s;
        // Set by reflection under the Java field name, so renaming startTime in TimeReserf
        // requires changing this string too.
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.TimeReserf.class, hotelActivities$Item$TimeReserf$2s, "startTime", string$startTime$0);
        String string$endTime$2;
        String string$endTime$3 = parcel.readString();
        string$endTime$2 = string$endTime$3;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.TimeReserf.class, hotelActivities$Item$TimeReserf$2s, "endTime", string$endTime$2);
        hotelActivities$Item$TimeReserf$1 = hotelActivities$Item$TimeReserf$2s;
        // The instance is also stored under the id read from the parcel, so later references to
        // that id in this parcel resolve to it.
        identityMap.put(int$$id, hotelActivities$Item$TimeReserf$1);
        return hotelActivities$Item$TimeReserf$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(wrapped$HotelActivities$Item$TimeReserf$0, parcel, flags, new IdentityCollection());
    }

    public static void writeToParcel(com.module.model.HotelActivities.Item.TimeReserf hotelActivities$Item$TimeReserf, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The check below treats -1 as an instance not yet written with this identityMap.
        int int$$id$0 = identityMap.getKey(hotelActivities$Item$TimeReserf);
        // An instance already written is only referenced by its id
        if (int$$id$0 != -1) {
            parcel.writeInt(int$$id$0);
        } else {
            // The id returned by put is written before the fields, because the reader needs it
            // first.
            parcel.writeInt(identityMap.put(hotelActivities$Item$TimeReserf));
            String string$startTime$5;
            String optional$startTime$1 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.Item.TimeReserf.class, hotelActivities$Item$TimeReserf, "startTime");
            String string$startTime$4 = optional$startTime$1;
            string$startTime$5 = string$startTime$4;
            // startTime goes before endTime, the same order in which readFromParcel reads them.
            parcel.writeString(string$startTime$5);
            String string$endTime$7;
            String optional$endTime$2 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.Item.TimeReserf.class, hotelActivities$Item$TimeReserf, "endTime");
            String string$endTime$6 = optional$endTime$2;
            string$endTime$7 = string$endTime$6;
            parcel.writeString(string$endTime$7);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.module.model.HotelActivities.Item.TimeReserf getParcel() {
        return wrapped$HotelActivities$Item$TimeReserf$0;
    }

}

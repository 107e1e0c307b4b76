/*
 * Carries a HotelActivities.Item.ListProductLabel through an Android Parcel with the Parceler
 * runtime. writeToParcel writes an identity id, then the nullable id with a presence marker, then
 * labelName. readFromParcel reads the same values in the same order into a new label and sets its
 * private fields by reflection. The item wrapper calls the static methods directly with its own
 * IdentityCollection, so labels share ids with the rest of that parcel.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelActivities$Item$ListProductLabel$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.HotelActivities.Item.ListProductLabel>
{

    /**
     * Used when a label is the top-level object in a parcel. Each call starts a new
     * IdentityCollection.
     */
    public final static Parcelable.Creator<HotelActivities$Item$ListProductLabel$$Parcelable> CREATOR
        = new Parcelable.Creator<HotelActivities$Item$ListProductLabel$$Parcelable>() {


        @Override
        public HotelActivities$Item$ListProductLabel$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelActivities$Item$ListProductLabel$$Parcelable(HotelActivities$Item$ListProductLabel$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelActivities$Item$ListProductLabel$$Parcelable[] newArray(int size) {
            return new HotelActivities$Item$ListProductLabel$$Parcelable[size] ;
        }

    };

    private com.module.model.HotelActivities.Item.ListProductLabel wrapped$HotelActivities$Item$ListProductLabel$0;

    public HotelActivities$Item$ListProductLabel$$Parcelable(com.module.model.HotelActivities.Item.ListProductLabel wrapped$HotelActivities$Item$ListProductLabel$1) {
        wrapped$HotelActivities$Item$ListProductLabel$0 = wrapped$HotelActivities$Item$ListProductLabel$1;
    }

    /**
     * Reads the id first, then either returns an instance already built from this parcel or
     * consumes a full record of id marker, id value and labelName.
     */
    public static com.module.model.HotelActivities.Item.ListProductLabel readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int int$$id = parcel.readInt();
        // An id read before points to an instance already built from this parcel
        if (identityMap.containsKey(int$$id)) {
            // A reserved but unfilled id means a reference points back to a label still being
            // built, so reading stops with an exception.
            if (identityMap.isReserved(int$$id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.HotelActivities.Item.ListProductLabel) identityMap.get(int$$id));
        }
        // The slot is reserved and filled with the empty label before its fields are read.
        int id = identityMap.reserve();
        com.module.model.HotelActivities.Item.ListProductLabel hotelActivities$Item$ListProductLabel$1;
        com.module.model.HotelActivities.Item.ListProductLabel hotelActivities$Item$ListProductLabel$2s = new HotelActivities.Item.ListProductLabel();
        identityMap.put(id, hotelActivities$Item$ListProductLabel$2s);
        Integer integer$id$0;
        Integer integer$id$1s;
        int int$$id$2 = parcel.readInt();
        if (int$$id$2 < 0) {
            integer$id$0 = null;
        } else {
            // For example, the ints 1, 42 give the id 42, while a single -1 gives null and leaves
            // labelName as the next value.
            integer$id$1s = Integer.valueOf(parcel.readInt());
            integer$id$0 = integer$id$1s;
        }
        // The field is set by reflection under its Java name "id", which must match the field
        // declared in ListProductLabel.
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.ListProductLabel.class, hotelActivities$Item$ListProductLabel$2s, "id", integer$id$0);
        String string$labelName$3;
        String string$labelName$4 = parcel.readString();
        string$labelName$3 = string$labelName$4;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.ListProductLabel.class, hotelActivities$Item$ListProductLabel$2s, "labelName", string$labelName$3);
        hotelActivities$Item$ListProductLabel$1 = hotelActivities$Item$ListProductLabel$2s;
        // The label is also stored under the id read from the parcel, so later references to that
        // id resolve to this instance.
        identityMap.put(int$$id, hotelActivities$Item$ListProductLabel$1);
        return hotelActivities$Item$ListProductLabel$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(wrapped$HotelActivities$Item$ListProductLabel$0, parcel, flags, new IdentityCollection());
    }

    public static void writeToParcel(com.module.model.HotelActivities.Item.ListProductLabel hotelActivities$Item$ListProductLabel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The check below treats -1 as a label not yet written with this identityMap.
        int int$$id$0 = identityMap.getKey(hotelActivities$Item$ListProductLabel);
        // An instance already written is only referenced by its id
        if (int$$id$0 != -1) {
            parcel.writeInt(int$$id$0);
        } else {
            parcel.writeInt(identityMap.put(hotelActivities$Item$ListProductLabel));
            Integer integer$id$5;
            Integer optional$id$1 = (Integer) org.parceler.InjectionUtil.getField(Integer.class, com.module.model.HotelActivities.Item.ListProductLabel.class, hotelActivities$Item$ListProductLabel, "id");
            integer$id$5 = optional$id$1;
            // Null is written as -1 alone. A value is written as 1 and then the number, which is
            // the order readFromParcel expects.
            if (integer$id$5!= null) {
                parcel.writeInt(1);
                parcel.writeInt(integer$id$5);
            } else {
                parcel.writeInt(-1);
            }
            String string$labelName$7;
            String optional$labelName$2 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.Item.ListProductLabel.class, hotelActivities$Item$ListProductLabel, "labelName");
            String string$labelName$6 = optional$labelName$2;
            string$labelName$7 = string$labelName$6;
            // labelName is written last, matching its position as the last value readFromParcel
            // reads.
            parcel.writeString(string$labelName$7);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.module.model.HotelActivities.Item.ListProductLabel getParcel() {
        return wrapped$HotelActivities$Item$ListProductLabel$0;
    }

}

/*
 * Wraps a HotelActivities so Android can pass it through a Parcel, using the Parceler runtime.
 * writeToParcel writes an identity id and then each field in a fixed order. readFromParcel builds
 * a new instance by reading the same values in that same order and setting the private fields by
 * reflection. Items in the list go through the item wrapper's static methods with the same
 * IdentityCollection, so an object reached twice in one parcel is written once and read back as
 * one shared instance.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelActivities$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.HotelActivities>
{

    /**
     * Android calls createFromParcel to rebuild the wrapper. Each call starts a new
     * IdentityCollection, so ids only have meaning within one top-level read.
     */
    public final static Parcelable.Creator<HotelActivities$$Parcelable> CREATOR
        = new Parcelable.Creator<HotelActivities$$Parcelable>() {


        @Override
        public HotelActivities$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelActivities$$Parcelable(HotelActivities$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelActivities$$Parcelable[] newArray(int size) {
            return new HotelActivities$$Parcelable[size] ;
        }

    };

    /**
     * The wrapped model. getParcel hands back this same reference and writeToParcel serialises it.
     */
    private com.module.model.HotelActivities wrapped$HotelActivities$0;

    public HotelActivities$$Parcelable(com.module.model.HotelActivities wrapped$HotelActivities$1) {
        wrapped$HotelActivities$0 = wrapped$HotelActivities$1;
    }

    /**
     * Values must be read in exactly the order writeToParcel writes them: item list, thumbnail,
     * serviceChargePercent, group_id, vat_percent, id, contentType. If one step is moved, every
     * later read takes the wrong bytes.
     */
    public static com.module.model.HotelActivities readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int int$$id = parcel.readInt();
        // An id read before points to an instance already built from this parcel
        if (identityMap.containsKey(int$$id)) {
            // A reserved id is one that was taken but not yet filled with a finished object.
            // Reaching it again means a reference points back to an instance still being built, so
            // reading stops with an exception.
            if (identityMap.isReserved(int$$id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.HotelActivities) identityMap.get(int$$id));
        }
        // The slot is reserved and then filled with the new, still empty instance before any field
        // is read, so the object is already in the map while its nested items are read.
        int id = identityMap.reserve();
        com.module.model.HotelActivities hotelActivities$1;
        com.module.model.HotelActivities hotelActivities$2s = new com.module.model.HotelActivities();
        identityMap.put(id, hotelActivities$2s);
        List list$item$0;
        // A negative size stands for a null list
        int int$item$12 = parcel.readInt();
        if (int$item$12 < 0) {
            list$item$0 = null;
        } else {
            // A size of 0 gives an empty list, not null. Each element is read by the item wrapper
            // with the shared identityMap.
            list$item$0 = new ArrayList(int$item$12);
            int int$item$10 = 0;
            for (; int$item$10 < int$item$12; ) {
                list$item$0 .add((com.module.model.HotelActivities.Item) HotelActivities$Item$$Parcelable.readFromParcel(parcel, identityMap));
                int$item$10++
                ;
                continue;
            }
        }
        // Fields are set by reflection using their Java names, so these strings must match the
        // field names declared in HotelActivities.
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.class, hotelActivities$2s, "item", list$item$0);
        String string$thumbnail$3s;
        String string$thumbnail$4 = parcel.readString();
        string$thumbnail$3s = string$thumbnail$4;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.class, hotelActivities$2s, "thumbnail", string$thumbnail$3s);
        int int$serviceChargePercent$5;
        int int$serviceChargePercent$6 = parcel.readInt();
        int$serviceChargePercent$5 = int$serviceChargePercent$6;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.class, hotelActivities$2s, "serviceChargePercent", int$serviceChargePercent$5);
        String string$group_id$7;
        String string$group_id$8 = parcel.readString();
        string$group_id$7 = string$group_id$8;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.class, hotelActivities$2s, "group_id", string$group_id$7);
        final int int$vat_percent$10 = parcel.readInt();
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.class, hotelActivities$2s, "vat_percent", int$vat_percent$10);
        String string$id$12;
        String string$id$13 = parcel.readString();
        string$id$12 = string$id$13;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.class, hotelActivities$2s, "id", string$id$12);
        String string$contentType$14s;
        String string$contentType$15 = parcel.readString();
        string$contentType$14s = string$contentType$15;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.class, hotelActivities$2s, "contentType", string$contentType$14s);
        hotelActivities$1 = hotelActivities$2s;
        // The object is also stored under the id read from the parcel, so later references to that
        // id in this parcel resolve to this instance.
        identityMap.put(int$$id, hotelActivities$1);
        return hotelActivities$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh IdentityCollection, matching the fresh one CREATOR
        // uses on read.
        writeToParcel(wrapped$HotelActivities$0, parcel, flags, new IdentityCollection());
    }

    public static void writeToParcel(com.module.model.HotelActivities hotelActivities, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The check below treats -1 as an object not yet written in this parcel.
        int int$$id$0 = identityMap.getKey(hotelActivities);
        // An instance already written is only referenced by its id
        if (int$$id$0 != -1) {
            parcel.writeInt(int$$id$0);
        } else {
            // put registers the object and returns its new id. That id is written first so the
            // reader can key the instance by it.
            parcel.writeInt(identityMap.put(hotelActivities));
            List<com.module.model.HotelActivities.Item> list$item$1;
            List<com.module.model.HotelActivities.Item> optional$item$0 = org.parceler.InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.HotelActivities.Item>>(), com.module.model.HotelActivities.class, hotelActivities, "item");
            list$item$1 = optional$item$0;
            // A null list is written as -1 and an empty one as 0. For example, a list of 3 items
            // writes 3 and then each item through the item wrapper.
            if (list$item$1 != null) {
                parcel.writeInt(list$item$1.size());
                for (java.util.Iterator<com.module.model.HotelActivities.Item> itr$item$11 = list$item$1.iterator(); itr$item$11.hasNext(); ) {
                    com.module.model.HotelActivities.Item item$$2 = itr$item$11.next();
                    HotelActivities$Item$$Parcelable.writeToParcel(item$$2, parcel, flags, identityMap);
                }
            } else {
                parcel.writeInt(-1);
            }
            String string$thumbnail$3;
            String optional$thumbnail$1 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.class, hotelActivities, "thumbnail");
            String string$thumbnail$4 = optional$thumbnail$1;
            string$thumbnail$3 = string$thumbnail$4;
            parcel.writeString(string$thumbnail$3);
            int int$serviceChargePercent$5;
            // getField returns primitive int fields boxed as Integer; they are unboxed here before
            // writing.
            Integer optional$serviceChargePercent$2 = (Integer) org.parceler.InjectionUtil.getField(int.class, com.module.model.HotelActivities.class, hotelActivities, "serviceChargePercent");
            int$serviceChargePercent$5 = optional$serviceChargePercent$2;
            parcel.writeInt(int$serviceChargePercent$5);
            String string$group_id$6;
            String optional$group_id$3 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.class, hotelActivities, "group_id");
            String string$group_id$7 = optional$group_id$3;
            string$group_id$6 = string$group_id$7;
            parcel.writeString(string$group_id$6);
            int int$vat_percent$9;
            Integer optional$vat_percent$4 = (Integer) org.parceler.InjectionUtil.getField(int.class, com.module.model.HotelActivities.class, hotelActivities, "vat_percent");
            int$vat_percent$9 = optional$vat_percent$4;
            parcel.writeInt(int$vat_percent$9);
            String string$id$11;
            String optional$id$5 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.class, hotelActivities, "id");
            String string$id$12 = optional$id$5;
            string$id$11 = string$id$12;
            parcel.writeString(string$id$11);
            String string$contentType$13;
            String optional$contentType$6 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.class, hotelActivities, "contentType");
            String string$contentType$14 = optional$contentType$6;
            string$contentType$13 = string$contentType$14;
            parcel.writeString(string$contentType$13);
        }
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public com.module.model.HotelActivities getParcel() {
        return wrapped$HotelActivities$0;
    }

}

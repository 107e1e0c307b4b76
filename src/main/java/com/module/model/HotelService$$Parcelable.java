/*
 * Converts HotelService objects to and from an Android Parcel so they can be passed between
 * components. writeToParcel starts a fresh IdentityCollection and calls writeToParcelFields. That
 * method writes an identity key and then each private field, reading each field by name through
 * InjectionUtil. CREATOR.createFromParcel mirrors this through readFromParcel. Nested Cover and
 * Content objects go to their own wrappers with the same IdentityCollection, so an object met
 * twice in one pass is written once and after that only referenced by its key. The Parcel carries
 * no field names, so the order written here must match the order read back exactly.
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

public class HotelService$$Parcelable implements Parcelable, ParcelWrapper<HotelService> {
    /**
     * The wrapped model instance; getParcel hands back this same reference.
     */
    private HotelService wrapped;
    public static final Parcelable.Creator<HotelService$$Parcelable> CREATOR
            = new Parcelable.Creator<HotelService$$Parcelable>() {


        @Override
        public HotelService$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so keys from one parcel
            // are never looked up in another.
            return new HotelService$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelService$$Parcelable[] newArray(int size) {
            return new HotelService$$Parcelable[size];
        }
    };

    public HotelService$$Parcelable(HotelService hotelService2) {
        wrapped = hotelService2;
    }

    /**
     * Reads the fields in the order cover, group_id, displayButtonSendRequest, id, contentType,
     * content, which is the order writeToParcelFields uses.
     */
    public static HotelService readFromParcel(Parcel parcel, IdentityCollection identitycollection) {
        ArrayList arraylist;

        int i =
                parcel.readInt();

        // A key not yet in the collection means a full object follows in the stream; a known key
        // means the writer emitted only a back-reference.
        if (!identitycollection.containsKey(i)) {
            // A slot is reserved and filled with the empty instance before its fields are read, so
            // nested reads that reach this object again can find it.
            int j =
                    identitycollection.reserve();
            HotelService hotelService1 =
                    new HotelService();
            identitycollection.put(j, hotelService1);
            int k =
                    parcel.readInt();

            // A count of -1 restores a null list, while 0 gives an empty list; for example a count
            // of 2 is followed by two Cover records.
            if (k < 0) {
                arraylist =
                        null;
            } else {
                arraylist =
                        new ArrayList(k);

                for (int l = 0; l < k; l++) {
                    arraylist.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identitycollection));
                }

            }

            // Fields are set by name through reflection, so renaming a field in HotelService
            // breaks this lookup at runtime rather than at compile time.
            InjectionUtil.setField(HotelService.class,
                    hotelService1, "cover", arraylist);

            InjectionUtil.setField(HotelService.class,
                    hotelService1, "group_id", parcel.readString());

            int i1 = parcel.readInt();

            Boolean boolean1 = null;

            // The Boolean has a presence flag in front of it: -1 restores null; otherwise the next
            // int is 1 for true, and any other value gives false.
            if (i1 >= 0) {
                boolean1 =
                        Boolean.valueOf(parcel.readInt() == 1);
            }

            InjectionUtil.setField(HotelService.class,
                    hotelService1, "displayButtonSendRequest", boolean1);

            InjectionUtil.setField(HotelService.class,
                    hotelService1, "id", parcel.readString());

            InjectionUtil.setField(HotelService.class,
                    hotelService1,
                    "contentType", parcel.readString());

            InjectionUtil.setField(HotelService.class,
                    hotelService1,
                    "content", HotelService$Content$$Parcelable.readFromParcel(parcel, identitycollection));

            // Also stores the instance under the key read from the stream, which is the key later
            // back-references in this parcel resolve to.
            identitycollection.put(i, hotelService1);

            return hotelService1;
        } else if (identitycollection.isReserved(i)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (HotelService) identitycollection.get(i);

        }
    }

    /**
     * Writes the key first; if the object was already written in this pass, only its existing key
     * goes out and its fields are skipped.
     */
    public static void writeToParcelFields(HotelService hotelService1, Parcel parcel, int i, IdentityCollection identitycollection) {
        Iterator iterator;
        int j = identitycollection.getKey(hotelService1);

        if (j != -1) {
            parcel.writeInt(j);

            return;
        }

        // put registers the object and returns its new key, which precedes its fields in the
        // stream.
        parcel.writeInt(identitycollection.put(hotelService1));

        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(),
                HotelService.class, hotelService1, "cover") != null) {
            parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(),
                    HotelService.class, hotelService1, "cover").size());

            for (iterator = InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(),
                    HotelService.class, hotelService1, "cover").iterator(); iterator.hasNext(); HotelServiceV2$Cover$$Parcelable.writeToParcel((Cover) iterator.next(), parcel, i, identitycollection)) {
            }
        } else {
            // -1 records a null cover list so the reader can restore null rather than an empty
            // list.
            parcel.writeInt(-1);
        }
        parcel.writeString(InjectionUtil.getField(String.class,
                HotelService.class, hotelService1, "group_id"));

        if (InjectionUtil.getField(Boolean.class,
                HotelService.class, hotelService1, "displayButtonSendRequest") == null) {
            parcel.writeInt(-1);
        } else {
            // A present Boolean writes flag 1 and then its value, so true writes 1,1 and false
            // writes 1,0; null writes only -1.
            parcel.writeInt(1);
            parcel.writeInt(
                    InjectionUtil.getField(Boolean.class, HotelService.class, hotelService1, "displayButtonSendRequest")
                            .booleanValue() ? 1 : 0);

        }
        parcel.writeString(InjectionUtil.getField(String.class,
                HotelService.class, hotelService1, "id"));

        parcel.writeString(InjectionUtil.getField(String.class,
                HotelService.class, hotelService1, "contentType"));

        // Content is written through its own wrapper with the same collection, so its identity key
        // follows contentType in the stream.
        HotelService$Content$$Parcelable.writeToParcelFields(InjectionUtil.getField(HotelService.Content.class,
                HotelService.class, hotelService1, "content"), parcel, i, identitycollection);

    }

    @Override
    public HotelService getParcel() {
        return wrapped;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new IdentityCollection per call limits back-references to this one parcel write.
        writeToParcelFields(wrapped, parcel, i, new IdentityCollection());

    }


}

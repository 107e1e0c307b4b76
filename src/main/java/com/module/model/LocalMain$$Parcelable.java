/*
 * Copies a LocalMain, which holds only a list of banners, into an Android Parcel and back.
 * writeInstance writes the object's id, then the list size and each banner through
 * LocalMain$Banner$$Parcelable.writeInstance with the same IdentityCollection; readInstance
 * mirrors this with the banner reader, so both sides number objects in one shared id space. A
 * banner that appears twice in the list is written in full once and then only as its id, and it
 * reads back as the same instance in both positions.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocalMain$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.LocalMain>
{

    private com.module.model.LocalMain localMain;

    public LocalMain$$Parcelable(com.module.model.LocalMain localMain) {
        this.localMain = localMain;
    }

    public static void writeInstance(com.module.model.LocalMain localMain, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(localMain);
        if (identity != -1) {
            // already written: only its id is stored
            parcel .writeInt(identity);
        } else {
            // The id comes before the list, matching the order in which readInstance reads.
            parcel .writeInt(identityMap .put(localMain));
            // the list size is written first, -1 meaning null
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.LocalMain.Banner>>()
, LocalMain.class, localMain, "banners") == null) {
                parcel .writeInt(-1);
            } else {
                // Example: two banners give the size 2 followed by each banner's own id and
                // fields; an empty list gives 0 and nothing more.
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.LocalMain.Banner>>()
, LocalMain.class, localMain, "banners") .size());
                for (com.module.model.LocalMain.Banner banner : InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.LocalMain.Banner>>()
, LocalMain.class, localMain, "banners")) {
                    // Passing identityMap on, rather than a new map, is what lets repeated banners
                    // collapse to an id.
                    LocalMain$Banner$$Parcelable.writeInstance(banner, parcel, flags, identityMap);
                }
            }
        }
    }

    public static com.module.model.LocalMain readInstance(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.LocalMain) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        com.module.model.LocalMain localMain = new com.module.model.LocalMain();
        identityMap .put(reservation, localMain);
        // The size written before the banners; -1 means the field was null.
        int size = parcel .readInt();
        java.util.List<com.module.model.LocalMain.Banner> banners = null;
        if (size >= 0) {
            // Size 0 gives an empty list, not null, so an empty list and a null one stay distinct
            // after the round trip.
            banners = new java.util.ArrayList<com.module.model.LocalMain.Banner>(size);
            // The post-decrement runs the body exactly size times: for size 2 it tests 2, then 1,
            // then stops at 0.
            while (size -- >0) {
                banners .add(((com.module.model.LocalMain.Banner) LocalMain$Banner$$Parcelable.readInstance(parcel, identityMap)));
            }
        }
        InjectionUtil.setField(LocalMain.class, localMain, "banners", banners);
        // Registered under its id only once complete; until then the reserved slot stands for it.
        identityMap .put(identity, localMain);
        return localMain;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        writeInstance(localMain, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.module.model.LocalMain getParcel() {
        return localMain;
    }

    public static final android.os.Parcelable.Creator<com.module.model.LocalMain$$Parcelable > CREATOR = new android.os.Parcelable.Creator<com.module.model.LocalMain$$Parcelable >() {


        public com.module.model.LocalMain$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.module.model.LocalMain$$Parcelable(readInstance(parcel, new IdentityCollection()));
        }

        public com.module.model.LocalMain$$Parcelable[] newArray(int size) {
            return new LocalMain$$Parcelable[size] ;
        }

    }
    ;

}

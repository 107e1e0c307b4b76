/*
 * Copies a Modules object, with its list of Items, into an Android Parcel and back. writeInstance
 * writes the object's id, moduleName, moduleId, the items list as a size followed by each entry
 * through Items$$Parcelable.writeInstance, and finally enabled behind a presence marker;
 * readInstance reads the same values in the same order. The IdentityCollection is passed down into
 * the Items writer and reader, so an Items object listed twice is stored once and comes back as
 * one shared instance.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Modules$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.Modules>
{

    private com.module.model.Modules modules;

    public Modules$$Parcelable(com.module.model.Modules modules) {
        this.modules = modules;
    }

    public static void writeInstance(com.module.model.Modules modules, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(modules);
        if (identity != -1) {
            // already written: only its id is stored
            parcel .writeInt(identity);
        } else {
            // moduleName may be null because writeString accepts it; moduleId is a primitive int
            // and goes out with no marker.
            parcel .writeInt(identityMap .put(modules));
            parcel .writeString(InjectionUtil.getField(String.class, Modules.class, modules, "moduleName"));
            parcel .writeInt(InjectionUtil.getField(Integer.TYPE, Modules.class, modules, "moduleId"));
            // the list size is written first, -1 meaning null
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.Items>>()
, Modules.class, modules, "items") == null) {
                parcel .writeInt(-1);
            } else {
                // Example: a list of three Items gives 3, then for each entry its id and its
                // facilitiesMenu int; a repeated entry adds only its id.
                parcel .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.Items>>()
, Modules.class, modules, "items") .size());
                for (com.module.model.Items items : InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.Items>>()
, Modules.class, modules, "items")) {
                    Items$$Parcelable.writeInstance(items, parcel, flags, identityMap);
                }
            }
            // enabled is written after the list, so readInstance reaches its marker only once all
            // list entries have been consumed.
            if (InjectionUtil.getField(Boolean.class, Modules.class, modules, "enabled") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // true is stored as 1 and false as 0.
                parcel .writeInt(InjectionUtil.getField(Boolean.class, Modules.class, modules, "enabled")?1:0 );
            }
        }
    }

    public static com.module.model.Modules readInstance(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.Modules) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        com.module.model.Modules modules = new com.module.model.Modules();
        identityMap .put(reservation, modules);
        InjectionUtil.setField(Modules.class, modules, "moduleName", parcel .readString());
        InjectionUtil.setField(Modules.class, modules, "moduleId", parcel .readInt());
        // -1 for a null list, 0 for an empty one, otherwise the entry count.
        int size = parcel .readInt();
        java.util.List<com.module.model.Items> items = null;
        if (size >= 0) {
            items = new java.util.ArrayList<com.module.model.Items>(size);
            // Each pass hands identityMap to the Items reader, which resolves ids it has already
            // met to the earlier instance.
            while (size -- >0) {
                items .add(((com.module.model.Items) Items$$Parcelable.readInstance(parcel, identityMap)));
            }
        }
        InjectionUtil.setField(Modules.class, modules, "items", items);
        int enabledMarker = parcel .readInt();
        Boolean enabled = null;
        // Any non-negative marker means a Boolean follows; 1 reads back as true and anything else
        // as false.
        if (enabledMarker >= 0) {
            enabled = parcel .readInt() == 1;
        }
        InjectionUtil.setField(Modules.class, modules, "enabled", enabled);
        // Filed under the parcel's id only after every field is set; during the reads it is held
        // under the reservation.
        identityMap .put(identity, modules);
        return modules;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        writeInstance(modules, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.module.model.Modules getParcel() {
        return modules;
    }

    public static final android.os.Parcelable.Creator<com.module.model.Modules$$Parcelable > CREATOR = new android.os.Parcelable.Creator<com.module.model.Modules$$Parcelable >() {


        public com.module.model.Modules$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh map per top-level read, matching the fresh map in writeToParcel.
            return new com.module.model.Modules$$Parcelable(readInstance(parcel, new IdentityCollection()));
        }

        public com.module.model.Modules$$Parcelable[] newArray(int size) {
            return new Modules$$Parcelable[size] ;
        }

    }
    ;

}

/*
 * Copies an Items object into an Android Parcel and back. writeInstance and readInstance do the
 * work and take an IdentityCollection, so a parent's writer or reader can pass its own map in and
 * an object met twice is stored once. writeToParcel and CREATOR start each top-level write or read
 * with an empty map. For each object the parcel holds an id and, for an object not seen before,
 * its one int field; readInstance must consume exactly what writeInstance produced, in the same
 * order.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Items$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.Items>
{

    /**
     * The object passed to the constructor or rebuilt by CREATOR, returned unchanged by getParcel.
     */
    private com.module.model.Items items;

    public Items$$Parcelable(com.module.model.Items items) {
        this.items = items;
    }

    public static void writeInstance(com.module.model.Items items, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written through this map; any other value is the
        // id it was given earlier.
        int identity = identityMap .getKey(items);
        if (identity != -1) {
            // already written: only its id is stored
            parcel .writeInt(identity);
        } else {
            // put registers the object and returns its new id, which is written before the field.
            // The field is read by name through reflection, so renaming facilitiesMenu in Items
            // means changing this string too.
            parcel .writeInt(identityMap .put(items));
            parcel .writeInt(InjectionUtil.getField(Integer.TYPE, Items.class, items, "facilitiesMenu"));
        }
    }

    public static com.module.model.Items readInstance(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.Items) identityMap .get(identity));
        }
        // The reserved slot marks the object as still being built; a reference back to it before
        // the final put hits the reserved check and throws.
        int reservation = identityMap .reserve();
        com.module.model.Items items = new com.module.model.Items();
        identityMap .put(reservation, items);
        InjectionUtil.setField(Items.class, items, "facilitiesMenu", parcel .readInt());
        // Only now is the object filed under the id read from the parcel, so later references to
        // that id return this same instance.
        identityMap .put(identity, items);
        return items;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        writeInstance(items, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.module.model.Items getParcel() {
        return items;
    }

    public static final android.os.Parcelable.Creator<com.module.model.Items$$Parcelable > CREATOR = new android.os.Parcelable.Creator<com.module.model.Items$$Parcelable >() {


        public com.module.model.Items$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh map per read means ids only have meaning within the parcel being read.
            return new com.module.model.Items$$Parcelable(readInstance(parcel, new IdentityCollection()));
        }

        public com.module.model.Items$$Parcelable[] newArray(int size) {
            return new Items$$Parcelable[size] ;
        }

    }
    ;

}

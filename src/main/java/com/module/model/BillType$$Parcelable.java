/*
 * Lets a BillType cross an Android Parcel. writeToParcel writes only an identity key from a shared
 * IdentityCollection, and readFromParcel turns an unseen key into a new, empty BillType, or
 * returns the instance already bound to a key it has seen. Whatever elements the list held before
 * writing are therefore not carried through the parcel.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BillType$$Parcelable
    implements Parcelable, ParcelWrapper<BillType>
{

    private BillType instance;
    public final static Parcelable.Creator<BillType$$Parcelable>CREATOR = new Creator<BillType$$Parcelable>() {


        public BillType$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a new IdentityCollection.
            return new BillType$$Parcelable(BillType$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        public BillType$$Parcelable[] newArray(int size) {
            return new BillType$$Parcelable[size] ;
        }

    }
    ;

    public BillType$$Parcelable(BillType instance) {
        this.instance = instance;
    }

    public BillType getParcel() {
        return instance;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcelInternal(instance, parcel, flags, new IdentityCollection());
    }

    // Only the identity is written; the list contents are not parcelled.
    public static void writeToParcelInternal(BillType instance, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(instance);
        if (identity != -1) {
            parcel.writeInt( identity);
        } else {
            int key = identitySet.put(instance);
            parcel.writeInt( key);
        }
    }

    /**
     * An unseen key gives a new, empty BillType; a key still reserved throws as an instance loop.
     */
    public static BillType readFromParcel(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BillType) identitySet.get(identity));
        }
        // Reserved then filled at once, since there are no fields to read in between.
        int key = identitySet.reserve();
        BillType  instance = new BillType ();
        identitySet.put(key, instance);
        // Binds the parcel key so later references in this parcel reuse this list.
        identitySet.put(identity, instance);
        return instance;
    }

}

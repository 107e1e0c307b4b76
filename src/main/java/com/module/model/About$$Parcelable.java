/*
 * Lets an About instance travel through an Android Parcel. writeToParcel writes an identity key
 * and then each About field in a fixed order, reading the private fields by name through
 * InjectionUtil. readFromParcel reads the same values back in the same order and sets them into a
 * new About. A shared IdentityCollection maps keys to instances, so an object met twice in one
 * parcel is written once and rebuilt as one object. The write order and the read order must match
 * exactly, or every later field is misread.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class About$$Parcelable
    implements Parcelable, ParcelWrapper<About>
{

    /**
     * The wrapped model, returned by getParcel and written by writeToParcel.
     */
    private About instance;
    /**
     * Android reads this static field to rebuild the wrapper; each createFromParcel starts a fresh
     * IdentityCollection, so identity keys only mean something within a single parcel.
     */
    public final static Parcelable.Creator<About$$Parcelable>CREATOR = new Creator<About$$Parcelable>() {


        public About$$Parcelable createFromParcel(Parcel parcel) {
            return new About$$Parcelable(About$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        public About$$Parcelable[] newArray(int size) {
            // The array holds nulls until Android fills it.
            return new About$$Parcelable[size] ;
        }

    }
    ;

    public About$$Parcelable(About instance) {
        this.instance = instance;
    }

    public About getParcel() {
        return instance;
    }

    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity set per top-level write, so keys start over for each parcel.
        writeToParcelInternal(instance, parcel, flags, new IdentityCollection());
    }

    /**
     * If the instance already has a key in identitySet, only that key is written; otherwise a new
     * key is assigned and then 14 field values follow.
     */
    public static void writeToParcelInternal(About instance, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(instance);
        if (identity != -1) {
            parcel.writeInt( identity);
        } else {
            int key = identitySet.put(instance);
            parcel.writeInt( key);
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "operatorPhoneEn"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "updateDate"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "androidVer"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "igUrl"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "iosVer"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "operatorPhoneTh"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "paymentGateWayAppToken"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "webUrl"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "androidUrl"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "paymentGateWayApiUrl"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "fbUrl"));
            // -1 marks a null id, otherwise a 1 flag is followed by the value
            if (InjectionUtil .getField(Integer.class, About.class, instance, "id") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // For example, id 7 writes 1 then 7, while a null id writes only -1.
                parcel.writeInt(InjectionUtil .getField(Integer.class, About.class, instance, "id"));
            }
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "paymentGateWayAppKey"));
            parcel.writeString(InjectionUtil .getField(String.class, About.class, instance, "iosUrl"));
        }
    }

    /**
     * Reads a key first; a key already bound to a finished instance returns that instance, and one
     * still reserved means the object refers back to itself before it is built, which throws.
     */
    public static About readFromParcel(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((About) identitySet.get(identity));
        }
        // The slot is reserved before the fields are read, so a loop back to this object would be
        // caught by the isReserved check.
        int key = identitySet.reserve();
        // Needs About to keep a no-argument constructor.
        About  instance = new About ();
        identitySet.put(key, instance);
        InjectionUtil .setField(About.class, instance, "operatorPhoneEn", parcel.readString());
        InjectionUtil .setField(About.class, instance, "updateDate", parcel.readString());
        InjectionUtil .setField(About.class, instance, "androidVer", parcel.readString());
        InjectionUtil .setField(About.class, instance, "igUrl", parcel.readString());
        InjectionUtil .setField(About.class, instance, "iosVer", parcel.readString());
        InjectionUtil .setField(About.class, instance, "operatorPhoneTh", parcel.readString());
        InjectionUtil .setField(About.class, instance, "paymentGateWayAppToken", parcel.readString());
        InjectionUtil .setField(About.class, instance, "webUrl", parcel.readString());
        InjectionUtil .setField(About.class, instance, "androidUrl", parcel.readString());
        InjectionUtil .setField(About.class, instance, "paymentGateWayApiUrl", parcel.readString());
        InjectionUtil .setField(About.class, instance, "fbUrl", parcel.readString());
        Integer  hasid;
        hasid = null;
        int id_ = parcel.readInt();
        // Any negative flag gives a null id, and no value int follows; a flag of 0 or more means
        // the next int is the id.
        if (id_ < 0) {
            hasid = null;
        } else {
            hasid = parcel.readInt();
        }
        InjectionUtil .setField(About.class, instance, "id", hasid);
        InjectionUtil .setField(About.class, instance, "paymentGateWayAppKey", parcel.readString());
        InjectionUtil .setField(About.class, instance, "iosUrl", parcel.readString());
        // Binds the key read from the parcel, so later references with the same key in this parcel
        // resolve to this instance.
        identitySet.put(identity, instance);
        return instance;
    }

}

/*
 * Lets a BaseModel travel through an Android Parcel. writeToParcel writes an identity key and then
 * the Status, Message and Param strings, read from the private fields by name through
 * InjectionUtil. readFromParcel reads the key and the three strings in that same order into a new
 * BaseModel. A shared IdentityCollection lets an instance met again in one parcel be written as
 * just its key and rebuilt as the same object.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseModel$$Parcelable
    implements Parcelable, ParcelWrapper<BaseModel>
{

    private BaseModel instance;
    public final static Parcelable.Creator<BaseModel$$Parcelable>CREATOR = new Creator<BaseModel$$Parcelable>() {


        public BaseModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per parcel, so keys never carry over between parcels.
            return new BaseModel$$Parcelable(BaseModel$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        public BaseModel$$Parcelable[] newArray(int size) {
            return new BaseModel$$Parcelable[size] ;
        }

    }
    ;

    public BaseModel$$Parcelable(BaseModel instance) {
        this.instance = instance;
    }

    public BaseModel getParcel() {
        return instance;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcelInternal(instance, parcel, flags, new IdentityCollection());
    }

    /**
     * A repeated instance writes only its key; a new one writes its key and three strings.
     */
    public static void writeToParcelInternal(BaseModel instance, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(instance);
        if (identity != -1) {
            parcel.writeInt( identity);
        } else {
            int key = identitySet.put(instance);
            parcel.writeInt( key);
            parcel.writeString(InjectionUtil .getField(String.class, BaseModel.class, instance, "Status"));
            parcel.writeString(InjectionUtil .getField(String.class, BaseModel.class, instance, "Message"));
            parcel.writeString(InjectionUtil .getField(String.class, BaseModel.class, instance, "Param"));
        }
    }

    public static BaseModel readFromParcel(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A reserved key means the object is still being built, so a reference back to it throws.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BaseModel) identitySet.get(identity));
        }
        // Reserving first lets the isReserved check above catch a loop.
        int key = identitySet.reserve();
        BaseModel  instance = new BaseModel ();
        identitySet.put(key, instance);
        InjectionUtil .setField(BaseModel.class, instance, "Status", parcel.readString());
        InjectionUtil .setField(BaseModel.class, instance, "Message", parcel.readString());
        InjectionUtil .setField(BaseModel.class, instance, "Param", parcel.readString());
        // Binds the key from the parcel to this instance for later references.
        identitySet.put(identity, instance);
        return instance;
    }

}

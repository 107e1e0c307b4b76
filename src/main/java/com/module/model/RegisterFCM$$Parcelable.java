/*
 * Wraps a RegisterFCM so it can travel through an Android Parcel, writing and reading its three
 * String fields by name through InjectionUtil. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static writeValue or readValue, which another wrapper can
 * call directly with a shared collection. Both sides must handle Status, Message and Param in the
 * same order, because the parcel holds only the values and no field names.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterFCM$$Parcelable implements Parcelable, ParcelWrapper<RegisterFCM> {
    private RegisterFCM instance;

    public static final Parcelable.Creator<RegisterFCM$$Parcelable> CREATOR = new Parcelable.Creator<RegisterFCM$$Parcelable>() {
        @Override
        public RegisterFCM$$Parcelable createFromParcel(Parcel parcel) {
            return new RegisterFCM$$Parcelable(RegisterFCM$$Parcelable.readValue(parcel, new IdentityCollection()));
        }

        @Override
        public RegisterFCM$$Parcelable[] newArray(int size) {
            return new RegisterFCM$$Parcelable[size];
        }
    };

    public RegisterFCM$$Parcelable(RegisterFCM registerFCM) {
        instance = registerFCM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeValue(instance, parcel, flags, new IdentityCollection());
    }

    public static void writeValue(RegisterFCM instance, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already in the collection is written as its key alone. getKey gives -1 when
        // the instance has not yet been written with this collection, so the fields follow only on
        // its first appearance.
        int identity = identityMap.getKey(instance);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(instance));
            // Field names are passed as strings, so renaming a field in RegisterFCM still compiles
            // but fails only when this code runs.
            parcel.writeString(InjectionUtil.getField(
                    String.class, RegisterFCM.class, instance, "Status"));
            parcel.writeString(InjectionUtil.getField(
                    String.class, RegisterFCM.class, instance, "Message"));
            parcel.writeString(InjectionUtil.getField(
                    String.class, RegisterFCM.class, instance, "Param"));
        }
    }

    public static RegisterFCM readValue(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map returns the object built earlier, so one instance written twice
        // comes back as a single shared object. A key still reserved means that object is not
        // finished, and reading stops with ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RegisterFCM) identityMap.get(identity);
        }
        int reservedKey = identityMap.reserve();
        RegisterFCM instance = new RegisterFCM();
        identityMap.put(reservedKey, instance);
        InjectionUtil.setField(
                RegisterFCM.class, instance, "Status", parcel.readString());
        InjectionUtil.setField(
                RegisterFCM.class, instance, "Message", parcel.readString());
        InjectionUtil.setField(
                RegisterFCM.class, instance, "Param", parcel.readString());
        identityMap.put(identity, instance);
        return instance;
    }

    @Override
    public RegisterFCM getParcel() {
        return instance;
    }
}

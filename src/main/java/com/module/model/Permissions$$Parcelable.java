/*
 * Writes a Permissions object into a Parcel and rebuilds it: an identity int, groupName, groupId,
 * then the modules list as a size followed by one record per element, written by
 * Modules$$Parcelable. readInstance must consume the values in exactly that order. Both sides pass
 * one IdentityCollection through all nested calls, so an element that appears more than once in a
 * single write is stored once and read back as one shared instance.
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

public class Permissions$$Parcelable
        implements Parcelable, ParcelWrapper<Permissions>
{

    /**
     * Android calls this to recreate the wrapper; each call begins a new IdentityCollection.
     */
    public static final Parcelable.Creator<Permissions$$Parcelable> CREATOR = new Parcelable.Creator<Permissions$$Parcelable>() {


        @Override
        public Permissions$$Parcelable createFromParcel(Parcel parcel) {
            return new Permissions$$Parcelable(Permissions$$Parcelable.readInstance(parcel, new IdentityCollection()));
        }

        @Override
        public Permissions$$Parcelable[] newArray(int size) {
            return new Permissions$$Parcelable[size] ;
        }

    }
    ;
    private Permissions permissions;

    public Permissions$$Parcelable(Permissions permissions) {
        this.permissions = permissions;
    }

    /**
     * A known, completed identity returns the earlier Permissions; a reserved one raises
     * ParcelerRuntimeException.
     */
    public static Permissions readInstance(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Permissions) identityMap.get(identity));
            }
        }
        // The object is registered under a reserved id before its fields are read, and under the
        // parcel identity once it is complete.
        int reservedId = identityMap.reserve();
        Permissions permissions = new Permissions();
        identityMap.put(reservedId, permissions);
        InjectionUtil.setField(Permissions.class, permissions, "groupName", parcel.readString());
        InjectionUtil.setField(Permissions.class, permissions, "groupId", parcel.readInt());
        int size = parcel.readInt();
        ArrayList<Modules> list;
        // Size -1 restores a null list and 0 gives an empty list; for a size of 3, three Modules
        // records follow.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Modules>(size);
            for (int index = 0; index < size; index ++) {
                list.add(Modules$$Parcelable.readInstance(parcel, identityMap));
            }
        }
        InjectionUtil.setField(Permissions.class, permissions, "modules", list);
        identityMap.put(identity, permissions);
        return permissions;
    }

    /**
     * getKey returns -1 for an object not yet written with this IdentityCollection. In that case
     * the new id from put is written, followed by the fields; otherwise only the key is written.
     * groupId is a primitive int, so it needs no null flag.
     */
    public static void writeInstance(Permissions permissions, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(permissions);
        if (key == -1) {
            parcel.writeInt(identityMap.put(permissions));
            parcel.writeString(InjectionUtil.getField(String.class, Permissions.class, permissions, "groupName"));
            parcel.writeInt(InjectionUtil.getField(int.class, Permissions.class, permissions, "groupId").intValue());
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Modules>>(), Permissions.class, permissions, "modules") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Modules>>(), Permissions.class, permissions, "modules").size());
                for (Modules modules : InjectionUtil.getField(new InjectionUtil.GenericType<List<Modules>>(), Permissions.class, permissions, "modules")) {
                    Modules$$Parcelable.writeInstance(modules, parcel, flags, identityMap);
                }
            }
        } else {
            parcel.writeInt(key);
        }
    }

    @Override
    public Permissions getParcel() {
        return permissions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeInstance(permissions, parcel, flags, new IdentityCollection());
    }

}

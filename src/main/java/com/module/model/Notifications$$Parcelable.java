/*
 * Flattens a Notifications object into an Android Parcel and rebuilds it, using the Parceler
 * ParcelWrapper pattern. writeToParcel starts a fresh IdentityCollection and calls writeInstance,
 * which writes an identity int, then the notification list, then totalRecord.
 * CREATOR.createFromParcel calls readInstance, which must read the same values in the same order.
 * Each list element goes through Notifications$Notification$$Parcelable with the same
 * IdentityCollection, so an object met twice in one write is stored once and restored as one
 * shared instance.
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

public class Notifications$$Parcelable
        implements Parcelable, ParcelWrapper<Notifications>
{

    /**
     * Android calls this to rebuild the wrapper; each call starts a new IdentityCollection, so
     * shared identities only span one parcel record.
     */
    public static final Parcelable.Creator<Notifications$$Parcelable> CREATOR = new Parcelable.Creator<Notifications$$Parcelable>() {


        @Override
        public Notifications$$Parcelable createFromParcel(Parcel parcel) {
            return new Notifications$$Parcelable(Notifications$$Parcelable.readInstance(parcel, new IdentityCollection()));
        }

        @Override
        public Notifications$$Parcelable[] newArray(int size) {
            return new Notifications$$Parcelable[size] ;
        }

    }
    ;
    private Notifications notifications;

    public Notifications$$Parcelable(Notifications notifications) {
        this.notifications = notifications;
    }

    /**
     * An identity that was already fully read returns the earlier instance, and one that is still
     * only reserved raises ParcelerRuntimeException.
     */
    public static Notifications readInstance(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Notifications) identityMap.get(identity));
            }
        }
        // The empty instance is registered before the list is read, so nested reads see this id.
        // Fields are set by name through InjectionUtil, so these strings must match the private
        // field names in Notifications.
        int reservedId = identityMap.reserve();
        Notifications notifications = new Notifications();
        identityMap.put(reservedId, notifications);
        int size = parcel.readInt();
        ArrayList<Notifications.Notification> list;
        // A negative size is the null marker from writeInstance, so -1 gives a null list and 0
        // gives an empty one.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Notifications.Notification>(size);
            for (int index = 0; index < size; index ++) {
                list.add(Notifications$Notification$$Parcelable.readInstance(parcel, identityMap));
            }
        }
        InjectionUtil.setField(Notifications.class, notifications, "notification", list);
        InjectionUtil.setField(Notifications.class, notifications, "totalRecord", parcel.readInt());
        identityMap.put(identity, notifications);
        return notifications;
    }

    /**
     * getKey returns -1 for an object not yet written with this IdentityCollection; only then are
     * a new id and the fields written, otherwise just the existing key. For example, a two-item
     * list writes the id, 2, two Notification records, then totalRecord.
     */
    public static void writeInstance(Notifications notifications, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(notifications);
        if (key == -1) {
            parcel.writeInt(identityMap.put(notifications));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Notifications.Notification>>(), Notifications.class, notifications, "notification") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Notifications.Notification>>(), Notifications.class, notifications, "notification").size());
                for (Notifications.Notification notification : InjectionUtil.getField(new InjectionUtil.GenericType<List<Notifications.Notification>>(), Notifications.class, notifications, "notification")) {
                    Notifications$Notification$$Parcelable.writeInstance(notification, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(InjectionUtil.getField(int.class, Notifications.class, notifications, "totalRecord").intValue());
        } else {
            parcel.writeInt(key);
        }
    }

    @Override
    public Notifications getParcel() {
        return notifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeInstance(notifications, parcel, flags, new IdentityCollection());
    }

}

/*
 * Writes one Notifications.Notification to a Parcel and reads it back, field by field in a fixed
 * order: identity int, the nested NotificationInfo record, img, send_date, name, description, id,
 * notificationType, createDate. Notifications$$Parcelable calls these static methods for each list
 * element and passes its own IdentityCollection. CREATOR and writeToParcel use the same methods
 * with a fresh collection when a Notification is parcelled alone. Each nullable Long date is
 * preceded by an int flag, so null can be told apart from a value.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Notifications$Notification$$Parcelable
        implements Parcelable, ParcelWrapper<Notifications.Notification>
{

    /**
     * Recreates the wrapper from a parcel, starting a new IdentityCollection for this record.
     */
    public static final Parcelable.Creator<Notifications$Notification$$Parcelable> CREATOR = new Parcelable.Creator<Notifications$Notification$$Parcelable>() {


        @Override
        public Notifications$Notification$$Parcelable createFromParcel(Parcel parcel) {
            return new Notifications$Notification$$Parcelable(Notifications$Notification$$Parcelable.readInstance(parcel, new IdentityCollection()));
        }

        @Override
        public Notifications$Notification$$Parcelable[] newArray(int size) {
            return new Notifications$Notification$$Parcelable[size] ;
        }

    }
    ;
    private Notifications.Notification notification;

    public Notifications$Notification$$Parcelable(Notifications.Notification notification) {
        this.notification = notification;
    }

    /**
     * Returns the cached instance when the identity was already fully read, and throws
     * ParcelerRuntimeException when it is only reserved; otherwise it builds a new Notification.
     */
    public static Notifications.Notification readInstance(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Notifications.Notification) identityMap.get(identity));
            }
        }
        // The new object is registered under a reserved id before its fields are read, and under
        // the parcel's identity at the end, so nested reads can resolve references to it.
        int reservedId = identityMap.reserve();
        Notifications.Notification notification = new Notifications.Notification();
        identityMap.put(reservedId, notification);
        // NotificationInfo is read first because writeInstance writes it directly after the
        // identity. Swapping any two reads here shifts every later value out of place.
        InjectionUtil.setField(Notifications.Notification.class, notification, "notificationInfo", Notifications$Notification$NotificationInfo$$Parcelable.readInstance(parcel, identityMap));
        InjectionUtil.setField(Notifications.Notification.class, notification, "img", parcel.readString());
        // A flag below zero means the date was null; otherwise the long follows. For example,
        // send_date 1000 is written as 1 then 1000, and null is written as -1 with no long.
        if (parcel.readInt()<0) {
            InjectionUtil.setField(Notifications.Notification.class, notification, "send_date", null);
        } else {
            InjectionUtil.setField(Notifications.Notification.class, notification, "send_date", parcel.readLong());
        }
        InjectionUtil.setField(Notifications.Notification.class, notification, "name", parcel.readString());
        InjectionUtil.setField(Notifications.Notification.class, notification, "description", parcel.readString());
        InjectionUtil.setField(Notifications.Notification.class, notification, "id", parcel.readString());
        InjectionUtil.setField(Notifications.Notification.class, notification, "notificationType", parcel.readString());
        if (parcel.readInt()<0) {
            InjectionUtil.setField(Notifications.Notification.class, notification, "createDate", null);
        } else {
            InjectionUtil.setField(Notifications.Notification.class, notification, "createDate", parcel.readLong());
        }
        identityMap.put(identity, notification);
        return notification;
    }

    /**
     * A full record is written only when getKey returns -1; a Notification already written with
     * this IdentityCollection is written as its key alone. Strings go through Parcel.writeString,
     * which carries null by itself, so only the Long fields need a flag.
     */
    public static void writeInstance(Notifications.Notification notification, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(notification);
        if (key == -1) {
            parcel.writeInt(identityMap.put(notification));
            // Passing the same identityMap means a NotificationInfo shared by several
            // notifications is stored once.
            Notifications$Notification$NotificationInfo$$Parcelable.writeInstance(InjectionUtil.getField(Notifications.Notification.NotificationInfo.class, Notifications.Notification.class, notification, "notificationInfo"), parcel, flags, identityMap);
            parcel.writeString(InjectionUtil.getField(String.class, Notifications.Notification.class, notification, "img"));
            if (InjectionUtil.getField(Long.class, Notifications.Notification.class, notification, "send_date") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(InjectionUtil.getField(Long.class, Notifications.Notification.class, notification, "send_date"));
            }
            parcel.writeString(InjectionUtil.getField(String.class, Notifications.Notification.class, notification, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, Notifications.Notification.class, notification, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, Notifications.Notification.class, notification, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, Notifications.Notification.class, notification, "notificationType"));
            if (InjectionUtil.getField(Long.class, Notifications.Notification.class, notification, "createDate") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(InjectionUtil.getField(Long.class, Notifications.Notification.class, notification, "createDate"));
            }
        } else {
            parcel.writeInt(key);
        }
    }

    @Override
    public Notifications.Notification getParcel() {
        return notification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeInstance(notification, parcel, flags, new IdentityCollection());
    }

}

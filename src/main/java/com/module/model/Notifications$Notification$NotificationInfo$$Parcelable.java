/*
 * Parcels a NotificationInfo, whose only field is the nullable Boolean displayButtonNavigo, and
 * rebuilds it. writeInstance emits an identity int, then the Boolean as a flag int plus a 1 or 0
 * value, and readInstance consumes the same ints in that order.
 * Notifications$Notification$$Parcelable calls both static methods inline while handling a
 * Notification and shares its IdentityCollection. CREATOR and writeToParcel start a new collection
 * instead.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Notifications$Notification$NotificationInfo$$Parcelable
        implements Parcelable, ParcelWrapper<Notifications.Notification.NotificationInfo>
{

    public static final Parcelable.Creator<Notifications$Notification$NotificationInfo$$Parcelable> CREATOR = new Parcelable.Creator<Notifications$Notification$NotificationInfo$$Parcelable>() {


        @Override
        public Notifications$Notification$NotificationInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new Notifications$Notification$NotificationInfo$$Parcelable(Notifications$Notification$NotificationInfo$$Parcelable.readInstance(parcel, new IdentityCollection()));
        }

        @Override
        public Notifications$Notification$NotificationInfo$$Parcelable[] newArray(int size) {
            return new Notifications$Notification$NotificationInfo$$Parcelable[size] ;
        }

    }
    ;
    private Notifications.Notification.NotificationInfo notificationInfo;

    public Notifications$Notification$NotificationInfo$$Parcelable(Notifications.Notification.NotificationInfo notificationInfo) {
        this.notificationInfo = notificationInfo;
    }

    /**
     * An identity that was already read returns that same instance; one still reserved raises
     * ParcelerRuntimeException.
     */
    public static Notifications.Notification.NotificationInfo readInstance(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Notifications.Notification.NotificationInfo) identityMap.get(identity));
            }
        }
        // The instance is stored under a reserved id before its field is read, and under the
        // parcel identity afterwards.
        int reservedId = identityMap.reserve();
        Notifications.Notification.NotificationInfo info = new Notifications.Notification.NotificationInfo();
        identityMap.put(reservedId, info);
        // The first int is the null flag and the second is the value, so the two readInt calls
        // must stay in this order. Any value other than 1 reads as false.
        if (parcel.readInt() < 0) {
            InjectionUtil.setField(Notifications.Notification.NotificationInfo.class, info, "displayButtonNavigo", null);
        } else {
            InjectionUtil.setField(Notifications.Notification.NotificationInfo.class, info, "displayButtonNavigo", (parcel.readInt() == 1));
        }
        identityMap.put(identity, info);
        return info;
    }

    /**
     * For example, true is written as 1, 1; false as 1, 0; and null as -1 alone. If getKey finds
     * the object already written, only its key is written.
     */
    public static void writeInstance(Notifications.Notification.NotificationInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(info);
        if (key == -1) {
            parcel.writeInt(identityMap.put(info));
            if (InjectionUtil.getField(Boolean.class, Notifications.Notification.NotificationInfo.class, info, "displayButtonNavigo") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((InjectionUtil.getField(Boolean.class, Notifications.Notification.NotificationInfo.class, info, "displayButtonNavigo")?1 :0));
            }
        } else {
            parcel.writeInt(key);
        }
    }

    @Override
    public Notifications.Notification.NotificationInfo getParcel() {
        return notificationInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeInstance(notificationInfo, parcel, flags, new IdentityCollection());
    }

}

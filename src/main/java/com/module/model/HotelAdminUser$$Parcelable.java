/*
 * Wraps a HotelAdminUser so Android can pass it through a Parcel, copying each private field in
 * and out by reflection through InjectionUtil rather than through the setters. writeUser and
 * readUser must walk the fields in exactly the same order, because the parcel holds bare values
 * with no names. Nested BillType and Permissions values go to their own parcelable helpers with
 * the same IdentityCollection. That collection gives each written instance an int id, so an object
 * reached twice is written once and afterwards only as its id, and reading restores the shared
 * reference.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelAdminUser$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.HotelAdminUser>
{

    /**
     * The wrapped instance, returned as it is by getParcel and written by writeToParcel; it is
     * whatever the constructor received.
     */
    private com.module.model.HotelAdminUser user;
    /**
     * Android calls this to rebuild the wrapper on the receiving side; each call starts a fresh
     * IdentityCollection, so ids only refer to instances within one parcel.
     */
    public static final Creator<HotelAdminUser$$Parcelable> CREATOR = new Creator<HotelAdminUser$$Parcelable>() {

        @Override
        public HotelAdminUser$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelAdminUser$$Parcelable(com.module.model.HotelAdminUser$$Parcelable.readUser(parcel, new IdentityCollection()));
        }

        @Override
        public HotelAdminUser$$Parcelable[] newArray(int i)
        {
            // Only sizes the array; every slot stays null until Android fills it.
            return new HotelAdminUser$$Parcelable[i];
        }

    }
;

    public HotelAdminUser$$Parcelable(com.module.model.HotelAdminUser user)
    {
        this.user = user;
    }

    @Override
    public int describeContents()
    {
        // Zero flags, since nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public com.module.model.HotelAdminUser getParcel()
    {
        return user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection for each top-level write, matching the fresh one created in
        // createFromParcel.
        writeUser(user, parcel, i, new IdentityCollection());
    }

    /**
     * Reads one user in the exact layout writeUser produces, starting with its identity int.
     */
    public static com.module.model.HotelAdminUser readUser(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // a known id refers to an instance that was already read
        if(identityMap.containsKey(identity))
        {
            // A reserved id means the instance is still being built further up the call chain, so
            // the stream points back into an unfinished object and reading stops with an
            // exception.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (com.module.model.HotelAdminUser)identityMap.get(identity);
        } else
        {
            // The instance is created and registered before any field is read, so nested readers
            // sharing identityMap can find it while its fields are still being filled.
            int reservedId = identityMap.reserve();
            com.module.model.HotelAdminUser user = new com.module.model.HotelAdminUser();
            identityMap.put(reservedId, user);
            // Fields follow writeUser's order exactly; moving or adding one on only one side
            // shifts every value read after it.
            InjectionUtil.setField(HotelAdminUser.class, user, "lastName", parcel.readString());
            InjectionUtil.setField(HotelAdminUser.class, user, "role", parcel.readString());
            // Booleans travel as ints, and only 1 reads back as true; any other value gives false.
            boolean chat = parcel.readInt() == 1;
            InjectionUtil.setField(HotelAdminUser.class, user, "isChat", Boolean.valueOf(chat));
            InjectionUtil.setField(HotelAdminUser.class, user, "roleBillTypes", com.module.model.BillType$$Parcelable.readFromParcel(parcel, identityMap));
            boolean freeCallEnable = parcel.readInt() == 1;
            InjectionUtil.setField(HotelAdminUser.class, user, "freeCallEnable", Boolean.valueOf(freeCallEnable));
            boolean chatEnable = parcel.readInt() == 1;
            InjectionUtil.setField(HotelAdminUser.class, user, "chatEnable", Boolean.valueOf(chatEnable));
            InjectionUtil.setField(HotelAdminUser.class, user, "hotelId", parcel.readString());
            InjectionUtil.setField(HotelAdminUser.class, user, "hotelName", parcel.readString());
            InjectionUtil.setField(HotelAdminUser.class, user, "token", parcel.readString());
            InjectionUtil.setField(HotelAdminUser.class, user, "firstName", parcel.readString());
            InjectionUtil.setField(HotelAdminUser.class, user, "hotelAppKey", parcel.readString());
            // A count of -1 restores a null list and 0 an empty list; a count of 2, for example,
            // reads two Permissions one after the other.
            int permissionCount = parcel.readInt();
            ArrayList<Permissions> list;
            if(permissionCount < 0)
            {
                list = null;
            } else
            {
                list = new ArrayList<>(permissionCount);
                for(int index = 0; index < permissionCount; index++)
                    list.add(com.module.model.Permissions$$Parcelable.readInstance(parcel, identityMap));

            }
            InjectionUtil.setField(HotelAdminUser.class, user, "permissions", list);
            InjectionUtil.setField(HotelAdminUser.class, user, "roleName", parcel.readString());
            boolean freecall = parcel.readInt() == 1;
            InjectionUtil.setField(HotelAdminUser.class, user, "isFreecall", Boolean.valueOf(freecall));
            InjectionUtil.setField(HotelAdminUser.class, user, "profileImg", parcel.readString());
            // Same rule as the list: -1 leaves contentType null, and n of zero or more gives an
            // array of n strings read in turn.
            int contentTypeCount = parcel.readInt();
            String[] contentTypes = null;
            if(contentTypeCount >= 0)
            {
                contentTypes = new String[contentTypeCount];
                for(int index = 0; index < contentTypeCount; index++)
                    contentTypes[index] = parcel.readString();

            }
            InjectionUtil.setField(HotelAdminUser.class, user, "contentType", contentTypes);
            InjectionUtil.setField(HotelAdminUser.class, user, "email", parcel.readString());
            // The object is also stored under the id read from the parcel, so later references to
            // that id return this same instance.
            identityMap.put(identity, user);
            return user;
        }
    }

    /**
     * Writes the user's identity int and, the first time it meets this instance, every field in
     * the order readUser expects.
     */
    public static void writeUser(com.module.model.HotelAdminUser user, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey gives -1 for an instance not yet in identityMap.
        int identity = identityMap.getKey(user);
        // an instance written before is only referenced by its id
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        // put registers the instance and returns its new id, which is written ahead of the fields.
        parcel.writeInt(identityMap.put(user));
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "lastName"));
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "role"));
        // true is written as 1 and false as 0.
        parcel.writeInt(InjectionUtil.getField(boolean.class, HotelAdminUser.class, user, "isChat").booleanValue() ? 1 : 0);
        com.module.model.BillType$$Parcelable.writeToParcelInternal(InjectionUtil.getField(BillType.class, HotelAdminUser.class, user, "roleBillTypes"), parcel, i, identityMap);
        parcel.writeInt(InjectionUtil.getField(boolean.class, HotelAdminUser.class, user, "freeCallEnable").booleanValue() ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(boolean.class, HotelAdminUser.class, user, "chatEnable").booleanValue() ? 1 : 0);
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "hotelId"));
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "hotelName"));
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "token"));
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "firstName"));
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "hotelAppKey"));
        // A null list is marked with -1 so the reader can tell it apart from an empty one, which
        // writes 0 and no items; each item goes through the Permissions helper with the same
        // identityMap.
        if(InjectionUtil.getField(new InjectionUtil.GenericType<List<Permissions>>(), HotelAdminUser.class, user, "permissions") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Permissions>>(), HotelAdminUser.class, user, "permissions").size());
            for(Iterator<Permissions> iterator = InjectionUtil.getField(new InjectionUtil.GenericType<List<Permissions>>(), HotelAdminUser.class, user, "permissions").iterator(); iterator.hasNext();)
            {
                Permissions permissions = iterator.next();
                com.module.model.Permissions$$Parcelable.writeInstance(permissions, parcel, i, identityMap);
            }
        }
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "roleName"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, HotelAdminUser.class, user, "isFreecall").booleanValue() ? 1 : 0);
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "profileImg"));
        // The array uses the same -1 marker for null; otherwise its length comes first and each
        // element follows as a string.
        if(InjectionUtil.getField(String[].class, HotelAdminUser.class, user, "contentType") == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(InjectionUtil.getField(String[].class, HotelAdminUser.class, user, "contentType").length);
            String[] contentTypes = InjectionUtil.getField(String[].class, HotelAdminUser.class, user, "contentType");
            for(String contentType : contentTypes)
                parcel.writeString(contentType);

        }
        // email is last on both sides, so a field appended after it here must also be read after
        // email in readUser.
        parcel.writeString(InjectionUtil.getField(String.class, HotelAdminUser.class, user, "email"));
    }
}

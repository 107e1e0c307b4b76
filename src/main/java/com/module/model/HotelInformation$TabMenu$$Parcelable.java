/*
 * Does for HotelInformation.TabMenu what the parent wrapper does for HotelInformation: it writes
 * and restores name, contentType, two nullable Boolean flags and the nested Content in one fixed
 * order. It is used alone through CREATOR and writeToParcel, each with a fresh IdentityCollection.
 * It is also called from the HotelInformation wrapper, which passes its own table so identities
 * stay consistent across the whole object graph. Content is handed to its own wrapper with that
 * same table.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelInformation$TabMenu$$Parcelable implements Parcelable, ParcelWrapper<HotelInformation.TabMenu> {
    private HotelInformation.TabMenu tabMenu;

    public static final Parcelable.Creator<HotelInformation$TabMenu$$Parcelable> CREATOR = new Creator<HotelInformation$TabMenu$$Parcelable>() {
        @Override
        public HotelInformation$TabMenu$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelInformation$TabMenu$$Parcelable(HotelInformation$TabMenu$$Parcelable.readTabMenu(parcel, new IdentityCollection()));
        }

        @Override
        public HotelInformation$TabMenu$$Parcelable[] newArray(int size) {
            return new HotelInformation$TabMenu$$Parcelable[size];
        }
    };

    public HotelInformation$TabMenu$$Parcelable(HotelInformation.TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeTabMenu(tabMenu, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes identity, name, contentType, displayButtonNavigo, content and displayButtonFreecall
     * in this order; reordering one side alone shifts every later value that readTabMenu reads.
     */
    public static void writeTabMenu(HotelInformation.TabMenu tabMenuParam, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written is stored only as its identity.
        int identity = identityMap.getKey(tabMenuParam);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tabMenuParam));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.TabMenu.class, tabMenuParam, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformation.TabMenu.class, tabMenuParam, "contentType"));
            // A nullable Boolean takes two ints: -1 alone for null, or 1 then 1 or 0 for true or
            // false; false is written as 1, 0.
            if (InjectionUtil.getField(Boolean.class, HotelInformation.TabMenu.class, tabMenuParam, "displayButtonNavigo") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelInformation.TabMenu.class, tabMenuParam, "displayButtonNavigo").booleanValue() ? 1 : 0);
            }

            // Content is written inline between the two flags and shares identityMap, so a Content
            // held by several menus is written once.
            HotelInformation$TabMenu$Content$$Parcelable.writeContent(InjectionUtil.getField(HotelInformation.TabMenu.Content.class, HotelInformation.TabMenu.class, tabMenuParam, "content"), parcel, flags, identityMap);
            if (InjectionUtil.getField(Boolean.class, HotelInformation.TabMenu.class, tabMenuParam, "displayButtonFreecall") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelInformation.TabMenu.class, tabMenuParam, "displayButtonFreecall").booleanValue() ? 1 : 0);
            }

        }
    }

    /**
     * Reads back what writeTabMenu wrote, returning the instance already built for a known
     * identity or building a new TabMenu field by field.
     */
    public static HotelInformation.TabMenu readTabMenu(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity refers to an instance already read from this parcel.
        if (identityMap.containsKey(identity)) {
            // A reserved identity is a TabMenu still being built, which the library reports as an
            // instance loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (HotelInformation.TabMenu) identityMap.get(identity);
            }
        } else {
            int key = identityMap.reserve();
            HotelInformation.TabMenu tabMenu = new HotelInformation.TabMenu();
            // Registered before its fields are read, so a nested back-reference resolves to this
            // same object.
            identityMap.put(key, tabMenu);
            InjectionUtil.setField(HotelInformation.TabMenu.class, tabMenu, "name", parcel.readString());
            InjectionUtil.setField(HotelInformation.TabMenu.class, tabMenu, "contentType", parcel.readString());
            Boolean displayButtonNavigo = null;
            if (parcel.readInt() >= 0) {
                // Once a value is marked present, only an exact 1 reads as true and any other int
                // gives false.
                displayButtonNavigo = Boolean.valueOf(parcel.readInt() == 1);
            }

            InjectionUtil.setField(HotelInformation.TabMenu.class, tabMenu, "displayButtonNavigo", displayButtonNavigo);
            InjectionUtil.setField(HotelInformation.TabMenu.class, tabMenu, "content", HotelInformation$TabMenu$Content$$Parcelable.readContent(parcel, identityMap));
            Boolean displayButtonFreecall = null;
            if (parcel.readInt() >= 0) {
                displayButtonFreecall = Boolean.valueOf(parcel.readInt() == 1);
            }

            InjectionUtil.setField(HotelInformation.TabMenu.class, tabMenu, "displayButtonFreecall", displayButtonFreecall);
            // Also recorded under the identity from the parcel, the number that later references
            // to this menu carry.
            identityMap.put(identity, tabMenu);
            return tabMenu;
        }
    }

    @Override
    public HotelInformation.TabMenu getParcel() {
        return this.tabMenu;
    }
}

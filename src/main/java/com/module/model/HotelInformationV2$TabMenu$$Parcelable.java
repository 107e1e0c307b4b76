/*
 * Parcels a HotelInformationV2.TabMenu with the same scheme as the hotel wrapper: an identity key,
 * then name, contentType, the displayButtonNavigo flag, the nested Content record and the
 * displayButtonFreecall flag, read back in that exact order. It is reached through its own CREATOR
 * or through the hotel wrapper's list loop; in the latter case the caller's IdentityCollection is
 * shared, so a tab menu appearing twice is written once.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelInformationV2$TabMenu$$Parcelable implements Parcelable, ParcelWrapper<HotelInformationV2.TabMenu> {
    private HotelInformationV2.TabMenu tabMenu;

    public static final Parcelable.Creator<HotelInformationV2$TabMenu$$Parcelable> CREATOR = new Creator<HotelInformationV2$TabMenu$$Parcelable>() {
        public HotelInformationV2$TabMenu$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelInformationV2$TabMenu$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HotelInformationV2$TabMenu$$Parcelable[] newArray(int size) {
            return new HotelInformationV2$TabMenu$$Parcelable[size];
        }
    };

    public HotelInformationV2$TabMenu$$Parcelable(HotelInformationV2.TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(tabMenu, parcel, flags, new IdentityCollection());
    }

    /**
     * A first visit writes the fields; a repeat visit writes only the key. The Content record sits
     * between the two flags, so read must call the Content wrapper at exactly that point.
     */
    public static void write(HotelInformationV2.TabMenu tabMenu, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(tabMenu);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tabMenu));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.TabMenu.class, tabMenu, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelInformationV2.TabMenu.class, tabMenu, "contentType"));
            // Boolean encoding uses two ints: null writes -1 only; true writes 1 then 1; false
            // writes 1 then 0.
            if (InjectionUtil.getField(Boolean.class, HotelInformationV2.TabMenu.class, tabMenu, "displayButtonNavigo") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelInformationV2.TabMenu.class, tabMenu, "displayButtonNavigo").booleanValue() ? 1 : 0);
            }

            // Content is delegated with the same identity map, so a Content shared by two tab
            // menus is written in full once and referenced by key afterwards.
            HotelInformationV2$TabMenu$Content$$Parcelable.write(InjectionUtil.getField(HotelInformationV2.TabMenu.Content.class, HotelInformationV2.TabMenu.class, tabMenu, "content"), parcel, flags, identityMap);
            if (InjectionUtil.getField(Boolean.class, HotelInformationV2.TabMenu.class, tabMenu, "displayButtonFreecall") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelInformationV2.TabMenu.class, tabMenu, "displayButtonFreecall").booleanValue() ? 1 : 0);
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public HotelInformationV2.TabMenu getParcel() {
        return tabMenu;
    }

    /**
     * Rebuilds a TabMenu, returning the existing instance for a key already seen in this pass and
     * failing if that key is still reserved by an unfinished object.
     */
    public static HotelInformationV2.TabMenu read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelInformationV2.TabMenu) identityMap.get(identity);
        } else {
            HotelInformationV2.TabMenu tabMenu = new HotelInformationV2.TabMenu();
            int reservation = identityMap.reserve();
            identityMap.put(reservation, tabMenu);
            InjectionUtil.setField(HotelInformationV2.TabMenu.class, tabMenu, "name", parcel.readString());
            InjectionUtil.setField(HotelInformationV2.TabMenu.class, tabMenu, "contentType", parcel.readString());
            Boolean displayButtonNavigo;
            // A negative marker means null; otherwise the next int is the value, and only 1 counts
            // as true, so any other stored value reads as false.
            if (parcel.readInt() < 0) {
                displayButtonNavigo = null;
            } else {
                displayButtonNavigo = parcel.readInt() == 1;
            }

            InjectionUtil.setField(HotelInformationV2.TabMenu.class, tabMenu, "displayButtonNavigo", displayButtonNavigo);
            // The nested Content record is read here, between the two flags, matching where write
            // placed it.
            InjectionUtil.setField(HotelInformationV2.TabMenu.class, tabMenu, "content", HotelInformationV2$TabMenu$Content$$Parcelable.read(parcel, identityMap));
            Boolean displayButtonFreecall;
            if (parcel.readInt() < 0) {
                displayButtonFreecall = null;
            } else {
                displayButtonFreecall = parcel.readInt() == 1;
            }

            InjectionUtil.setField(HotelInformationV2.TabMenu.class, tabMenu, "displayButtonFreecall", displayButtonFreecall);
            // Registers the completed TabMenu under its parcel key for later references.
            identityMap.put(identity, tabMenu);
            return tabMenu;
        }
    }
}

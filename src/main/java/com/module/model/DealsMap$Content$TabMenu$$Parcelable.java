/*
 * Carries a DealsMap.Content.TabMenu through a Parcel field by field, in the order
 * displayButtonRedeem, name, contentType, displayButtonNavigo, content. The two Boolean fields may
 * be null, so each is written as a marker int, followed by a 1 or 0 only when a value exists. The
 * nested Content_ is handed to its own wrapper with the same IdentityCollection. The Content
 * wrapper calls readTabMenu and writeTabMenu with a shared collection for list elements, and
 * CREATOR and writeToParcel start a fresh one when a TabMenu is parcelled alone.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DealsMap$Content$TabMenu$$Parcelable implements Parcelable, ParcelWrapper<DealsMap.Content.TabMenu> {

    public static final Creator<DealsMap$Content$TabMenu$$Parcelable> CREATOR = new Creator<DealsMap$Content$TabMenu$$Parcelable>() {

        @Override
        public com.module.model.DealsMap$Content$TabMenu$$Parcelable createFromParcel(Parcel parcel) {
            return new com.module.model.DealsMap$Content$TabMenu$$Parcelable(com.module.model.DealsMap$Content$TabMenu$$Parcelable.readTabMenu(parcel, new IdentityCollection()));
        }

        @Override
        public com.module.model.DealsMap$Content$TabMenu$$Parcelable[] newArray(int size) {
            return new com.module.model.DealsMap$Content$TabMenu$$Parcelable[size];
        }
    };

    private DealsMap.Content.TabMenu tabMenu;

    public DealsMap$Content$TabMenu$$Parcelable(DealsMap.Content.TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.module.model.DealsMap$Content$TabMenu$$Parcelable.writeTabMenu(tabMenu, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static DealsMap.Content.TabMenu readTabMenu(Parcel parcel, IdentityCollection identityMap) {
        // A key already in the collection means this TabMenu was built earlier in the parcel, and
        // that instance is returned without reading fields.
        int identity = parcel.readInt();
        // An instance already seen in this parcel is shared instead of rebuilt
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DealsMap.Content.TabMenu) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        DealsMap.Content.TabMenu tabMenu = new DealsMap.Content.TabMenu();
        identityMap.put(reservation, tabMenu);
        Boolean displayButtonRedeem;
        // A negative marker stands for a null value
        int redeemMarker = parcel.readInt();
        if (redeemMarker < 0) {
            displayButtonRedeem = null;
        } else {
            // Any value after the marker other than 1 reads as false. Example: Boolean.FALSE was
            // written as 1 then 0, so this reads 0 and yields false.
            displayButtonRedeem = parcel.readInt() == 1;
        }
        InjectionUtil.setField(DealsMap.Content.TabMenu.class, tabMenu, "displayButtonRedeem", displayButtonRedeem);
        InjectionUtil.setField(DealsMap.Content.TabMenu.class, tabMenu, "name", (String) parcel.readString());
        InjectionUtil.setField(DealsMap.Content.TabMenu.class, tabMenu, "contentType", (String) parcel.readString());
        Boolean displayButtonNavigo;
        int navigoMarker = parcel.readInt();
        if (navigoMarker < 0) {
            displayButtonNavigo = null;
        } else {
            displayButtonNavigo = parcel.readInt() == 1;
        }
        InjectionUtil.setField(DealsMap.Content.TabMenu.class, tabMenu, "displayButtonNavigo", displayButtonNavigo);
        // The Content_ record is read last because it was written last; its reader consumes its
        // own identity key first.
        InjectionUtil.setField(DealsMap.Content.TabMenu.class, tabMenu, "content", com.module.model.DealsMap$Content$TabMenu$Content_$$Parcelable.readTabMenuContent(parcel, identityMap));
        identityMap.put(identity, tabMenu);
        return tabMenu;
    }

    public static void writeTabMenu(DealsMap.Content.TabMenu tabMenu, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(tabMenu);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tabMenu));
            // InjectionUtil reads the private field by name, so renaming a TabMenu field means
            // changing the string here and in readTabMenu.
            Boolean displayButtonRedeem = InjectionUtil.getField(Boolean.class, DealsMap.Content.TabMenu.class, tabMenu, "displayButtonRedeem");
            if (displayButtonRedeem == null) {
                parcel.writeInt(-1);
            } else {
                // Only a non-null value is followed by a second int, so the reader takes one int
                // for null and two ints otherwise.
                parcel.writeInt(1);
                parcel.writeInt(((boolean) displayButtonRedeem) ? 1 : 0);
            }
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.TabMenu.class, tabMenu, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.TabMenu.class, tabMenu, "contentType"));
            Boolean displayButtonNavigo = InjectionUtil.getField(Boolean.class, DealsMap.Content.TabMenu.class, tabMenu, "displayButtonNavigo");
            if (displayButtonNavigo == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((boolean) displayButtonNavigo) ? 1 : 0);
            }
            // The same identityMap goes to the Content_ writer so its key comes from the same
            // sequence as the outer objects.
            com.module.model.DealsMap$Content$TabMenu$Content_$$Parcelable.writeTabMenuContent(InjectionUtil.getField(DealsMap.Content.TabMenu.Content_.class, DealsMap.Content.TabMenu.class, tabMenu, "content"), parcel, flags, identityMap);
        }
    }

    @Override
    public DealsMap.Content.TabMenu getParcel() {
        return tabMenu;
    }
}

/*
 * Flattens a HotelDiningInMenu.Menu into a Parcel and rebuilds it, reading and writing its private
 * fields by name through Parceler's InjectionUtil rather than through getters. writeMenu emits the
 * identity integer and then every field in a fixed order. It hands each Cover to
 * HotelServiceV2$Cover$$Parcelable and each label to
 * HotelDiningInMenu$Menu$ListProductLabel$$Parcelable, passing the same IdentityCollection.
 * readMenu consumes exactly that order, so adding, removing or moving a field must be done
 * identically in both methods, or every later value is read from the wrong position.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelDiningInMenu$Menu$$Parcelable implements Parcelable, ParcelWrapper<HotelDiningInMenu.Menu> {
    private HotelDiningInMenu.Menu menu$$0;
    public static final Creator<HotelDiningInMenu$Menu$$Parcelable> CREATOR = new Creator<HotelDiningInMenu$Menu$$Parcelable>() {
        @Override
        public HotelDiningInMenu$Menu$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDiningInMenu$Menu$$Parcelable(HotelDiningInMenu$Menu$$Parcelable.readMenu(parcel, new IdentityCollection()));
        }

        @Override
        public HotelDiningInMenu$Menu$$Parcelable[] newArray(int size) {
            return new HotelDiningInMenu$Menu$$Parcelable[size];
        }
    };

    public HotelDiningInMenu$Menu$$Parcelable(HotelDiningInMenu.Menu menu$$0) {
        this.menu$$0 = menu$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeMenu(this.menu$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeMenu(HotelDiningInMenu.Menu menu, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(menu);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The identity is registered before any field is written, so a nested writer given the
        // same collection finds this menu through getKey and writes a reference instead of
        // recursing.
        parcel.writeInt(identityMap.put(menu));
        // A list is written as a length followed by its elements, with -1 standing for a null
        // list, so the reader can tell null apart from empty (length 0).
        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelDiningInMenu.Menu.class, menu, "cover") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelDiningInMenu.Menu.class, menu, "cover").size());
            for (Cover cover : InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelDiningInMenu.Menu.class, menu, "cover")) {
                HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identityMap);
            }
        }
        parcel.writeString(InjectionUtil.getField(String.class, HotelDiningInMenu.Menu.class, menu, "img"));
        parcel.writeString(InjectionUtil.getField(String.class, HotelDiningInMenu.Menu.class, menu, "unitName"));
        // Boxed values use a flag: -1 for null, or 1 followed by the value; maxQuantity 5 is
        // written as 1 then 5.
        if (InjectionUtil.getField(Integer.class, HotelDiningInMenu.Menu.class, menu, "maxQuantity") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(Integer.class, HotelDiningInMenu.Menu.class, menu, "maxQuantity").intValue());
        }
        // price is a primitive double on the model, hence Double.TYPE, and it is written with no
        // null flag.
        parcel.writeDouble(InjectionUtil.getField(Double.TYPE, HotelDiningInMenu.Menu.class, menu, "price").doubleValue());
        parcel.writeString(InjectionUtil.getField(String.class, HotelDiningInMenu.Menu.class, menu, "name"));
        if (InjectionUtil.getField(Boolean.class, HotelDiningInMenu.Menu.class, menu, "outOfStock") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // After its presence flag of 1, true is written as 1 and false as 0.
            parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelDiningInMenu.Menu.class, menu, "outOfStock").booleanValue() ? 1 : 0);
        }
        parcel.writeString(InjectionUtil.getField(String.class, HotelDiningInMenu.Menu.class, menu, "description"));
        parcel.writeString(InjectionUtil.getField(String.class, HotelDiningInMenu.Menu.class, menu, "id"));
        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDiningInMenu.Menu.ListProductLabel>>(), HotelDiningInMenu.Menu.class, menu, "listProductLabel") == null) {
            parcel.writeInt(-1);
            // listProductLabel is the last field, so returning here skips only its elements.
            return;
        }
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDiningInMenu.Menu.ListProductLabel>>(), HotelDiningInMenu.Menu.class, menu, "listProductLabel").size());
        for (HotelDiningInMenu.Menu.ListProductLabel listProductLabel : InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDiningInMenu.Menu.ListProductLabel>>(), HotelDiningInMenu.Menu.class, menu, "listProductLabel")) {
            HotelDiningInMenu$Menu$ListProductLabel$$Parcelable.writeListProductLabel(listProductLabel, parcel, flags, identityMap);
        }
    }

    public static HotelDiningInMenu.Menu readMenu(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDiningInMenu.Menu) identityMap.get(identity);
        }
        // The identity is new, so an empty Menu is built and its fields are filled in the order
        // writeMenu wrote them.
        HotelDiningInMenu.Menu menu = new HotelDiningInMenu.Menu();
        identityMap.put(identityMap.reserve(), menu);
        List coverList;
        // A negative count is the -1 written for a null cover list; otherwise exactly count Cover
        // records follow.
        int count = parcel.readInt();
        if (count < 0) {
            coverList = null;
        } else {
            coverList = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                coverList.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "cover", coverList);
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "img", parcel.readString());
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "unitName", parcel.readString());
        // The first readInt is the presence flag and runs before the second, which reads the
        // value. The ints 1, 5 set maxQuantity to 5, while -1 sets null without consuming a second
        // int.
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "maxQuantity", parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "price", Double.valueOf(parcel.readDouble()));
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "name", parcel.readString());
        // Same flag scheme; only a stored 1 yields true, and any other value yields false.
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "outOfStock", parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "description", parcel.readString());
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "id", parcel.readString());
        List labelList;
        int size = parcel.readInt();
        if (size < 0) {
            labelList = null;
        } else {
            labelList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                labelList.add(HotelDiningInMenu$Menu$ListProductLabel$$Parcelable.readListProductLabel(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelDiningInMenu.Menu.class, menu, "listProductLabel", labelList);
        // The parcel's identity is mapped only after all fields are set, so later back-references
        // with that number get the populated menu.
        identityMap.put(identity, menu);
        return menu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelDiningInMenu.Menu getParcel() {
        return this.menu$$0;
    }
}

/*
 * Wraps HotelDining.Category.Content.Menu.ListProductLabel for an Android Parcel, recording its
 * nullable id and its label name. The Menu wrapper also calls the static readListProductLabel and
 * writeListProductLabel for each label in its list, passing the Menu's IdentityCollection. A label
 * object used by several menus is therefore written once and restored as a single shared instance.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable implements Parcelable, ParcelWrapper<HotelDining.Category.Content.Menu.ListProductLabel> {
    private HotelDining.Category.Content.Menu.ListProductLabel label$$0;

    public HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable(HotelDining.Category.Content.Menu.ListProductLabel hotelDining$$Category$Content$Menu$ListProductLabel$$1) {
        label$$0 = hotelDining$$Category$Content$Menu$ListProductLabel$$1;
    }

    public HotelDining.Category.Content.Menu.ListProductLabel getParcel() {
        return label$$0;
    }

    /**
     * Starts a fresh IdentityCollection, so back-references resolve only within this one parcel
     * read.
     */
    public static final Creator<HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable> CREATOR = new Creator<HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable>() {

        public HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable(readListProductLabel(parcel$$3, new IdentityCollection()));
        }

        public HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable[] newArray(int size) {
            return new HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable[size];
        }
    };

    /**
     * Reads the object id first. A known id returns the stored instance, while a reserved one
     * aborts because that instance's own read has not returned yet.
     */
    public static HotelDining.Category.Content.Menu.ListProductLabel readListProductLabel(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        int identity$$3 = parcel$$6.readInt();
        if (identityMap$$2.containsKey(identity$$3)) {
            if (identityMap$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDining.Category.Content.Menu.ListProductLabel) identityMap$$2.get(identity$$3);
        } else {
            int reservation$$4 = identityMap$$2.reserve();
            HotelDining.Category.Content.Menu.ListProductLabel listProductLabel$$2 = new HotelDining.Category.Content.Menu.ListProductLabel();
            identityMap$$2.put(reservation$$4, listProductLabel$$2);
            // A negative marker means the Integer id was null and no value follows; otherwise the
            // next int is the id. For example, markers 1, 7 restore id 7.
            int nresult$$10 = parcel$$6.readInt();
            Integer id = nresult$$10 < 0 ? null : Integer.valueOf(parcel$$6.readInt());
            InjectionUtil.setField(com.module.model.HotelDining.Category.Content.Menu.ListProductLabel.class, listProductLabel$$2, "id", id);
            InjectionUtil.setField(com.module.model.HotelDining.Category.Content.Menu.ListProductLabel.class, listProductLabel$$2, "labelName", parcel$$6.readString());
            identityMap$$2.put(identity$$3, listProductLabel$$2);
            return listProductLabel$$2;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        writeListProductLabel(label$$0, parcel$$4, flags, new IdentityCollection());
    }

    /**
     * Writes the collection's existing id for a label seen earlier in this parcel (getKey yields
     * -1 when the label is new). A new label gets a fresh object id, then the id marker, the
     * optional id value and labelName. A label with id 7 writes: object id, 1, 7, labelName; with
     * a null id it writes: object id, -1, labelName.
     */
    public static void writeListProductLabel(HotelDining.Category.Content.Menu.ListProductLabel listProductLabel, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(listProductLabel);
        if (identity$$5 != -1) {
            parcel$$7.writeInt(identity$$5);
        } else {
            parcel$$7.writeInt(identityMap$$4.put(listProductLabel));
            // A null id is written as -1 with no value after it, so the reader does not consume a
            // value int.
            if (InjectionUtil.getField(Integer.class, com.module.model.HotelDining.Category.Content.Menu.ListProductLabel.class, listProductLabel, "id") == null) {
                parcel$$7.writeInt(-1);
            } else {
                parcel$$7.writeInt(1);
                parcel$$7.writeInt(InjectionUtil.getField(Integer.class, com.module.model.HotelDining.Category.Content.Menu.ListProductLabel.class, listProductLabel, "id").intValue());
            }
            parcel$$7.writeString(InjectionUtil.getField(String.class, com.module.model.HotelDining.Category.Content.Menu.ListProductLabel.class, listProductLabel, "labelName"));
        }
    }
}

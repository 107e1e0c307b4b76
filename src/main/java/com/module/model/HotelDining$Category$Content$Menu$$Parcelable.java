/*
 * Serializes a HotelDining.Category.Content.Menu into an Android Parcel and back, covering its
 * cover list, image, quantity limit, price, name, stock flag, description, id and label list.
 * Lists carry a length prefix and nullable boxed values carry a presence marker, so null survives
 * the round trip as distinct from empty or zero. Cover elements go through the HotelServiceV2
 * Cover wrapper's static methods and labels through the ListProductLabel wrapper. Both share this
 * call's IdentityCollection, so repeated instances become back-references. The reader must consume
 * values in exactly the order the writer emits them.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelDining$Category$Content$Menu$$Parcelable implements Parcelable, ParcelWrapper<HotelDining.Category.Content.Menu> {

	private HotelDining.Category.Content.Menu menu$$0;

    public HotelDining$Category$Content$Menu$$Parcelable(HotelDining.Category.Content.Menu hotelDining$$Category$Content$Menu$$1) {
		menu$$0 = hotelDining$$Category$Content$Menu$$1;
	}

	public HotelDining.Category.Content.Menu getParcel() {
		return menu$$0;
	}

	public static final Creator<HotelDining$Category$Content$Menu$$Parcelable> CREATOR = new Creator<HotelDining$Category$Content$Menu$$Parcelable>() {

        public HotelDining$Category$Content$Menu$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new HotelDining$Category$Content$Menu$$Parcelable(readMenu(parcel$$3, new IdentityCollection()));
		}

		public HotelDining$Category$Content$Menu$$Parcelable[] newArray(int size) {
			return new HotelDining$Category$Content$Menu$$Parcelable[size];
		}
	};

    /**
     * Returns the earlier instance for an id already in the collection. It throws for an id that
     * is only reserved, meaning that object's own read is still in progress further up.
     */
    public static HotelDining.Category.Content.Menu readMenu(Parcel parcel$$6, IdentityCollection identityMap$$2) {
		int identity$$3 = parcel$$6.readInt();
		if (identityMap$$2.containsKey(identity$$3)) {
			if (identityMap$$2.isReserved(identity$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (HotelDining.Category.Content.Menu) identityMap$$2.get(identity$$3);
		} else {
			int reservation$$4 = identityMap$$2.reserve();
            HotelDining.Category.Content.Menu menu$$2 = new HotelDining.Category.Content.Menu();
			// The instance is registered before its nested cover and label lists are read, so
			// references back to it inside them resolve to this object.
			identityMap$$2.put(reservation$$4, menu$$2);
			int nresult$$10 = parcel$$6.readInt();
            ArrayList<Cover> cover = nresult$$10 < 0 ? null : new ArrayList<>(nresult$$10);
			if (nresult$$10 >= 0) {
				for (int i$$13 = 0; i$$13 < nresult$$10; i$$13++) {
                    Cover cover2 = HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel$$6, identityMap$$2);
					cover.add(cover2);
				}
			}
			InjectionUtil.setField(HotelDining.Category.Content.Menu.class, menu$$2, "cover", cover);
			InjectionUtil.setField(HotelDining.Category.Content.Menu.class, menu$$2, "img", parcel$$6.readString());
			// Nullable Integer encoding: a negative marker means null and nothing else follows;
			// otherwise the next int is the value. For example, 1 then 5 restores maxQuantity 5.
			int nresult$$28 = parcel$$6.readInt();
            Integer maxQuantity = nresult$$28 < 0 ? null : Integer.valueOf(parcel$$6.readInt());
			InjectionUtil.setField(HotelDining.Category.Content.Menu.class, menu$$2, "maxQuantity", maxQuantity);
			// price is a primitive double with no marker, so it is always present in the stream.
			InjectionUtil.setField(HotelDining.Category.Content.Menu.class, menu$$2, "price", parcel$$6.readDouble());
			InjectionUtil.setField(HotelDining.Category.Content.Menu.class, menu$$2, "name", parcel$$6.readString());
			int nresult$$54 = parcel$$6.readInt();
            // The Boolean uses the same marker scheme: a negative marker gives null, otherwise the
            // next int is the value, with 1 meaning true and anything else false.
            Boolean outOfStock = nresult$$54 < 0 ? null : parcel$$6.readInt() == 1;
			InjectionUtil.setField(HotelDining.Category.Content.Menu.class, menu$$2, "outOfStock", outOfStock);
			InjectionUtil.setField(HotelDining.Category.Content.Menu.class, menu$$2, "description", parcel$$6.readString());
			InjectionUtil.setField(HotelDining.Category.Content.Menu.class, menu$$2, "id", parcel$$6.readString());
			// Label list prefix: -1 restores null, 0 an empty list, and n reads n labels through
			// the label wrapper.
			int nresult$$57 = parcel$$6.readInt();
            ArrayList<HotelDining.Category.Content.Menu.ListProductLabel> listProductLabel = nresult$$57 < 0 ? null : new ArrayList<>(nresult$$57);
			if (nresult$$57 >= 0) {
				for (int i$$62 = 0; i$$62 < nresult$$57; i$$62++) {
					HotelDining.Category.Content.Menu.ListProductLabel listProductLabel2 = HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable.readListProductLabel(parcel$$6, identityMap$$2);
					listProductLabel.add(listProductLabel2);
				}
			}
			InjectionUtil.setField(HotelDining.Category.Content.Menu.class, menu$$2, "listProductLabel", listProductLabel);
			identityMap$$2.put(identity$$3, menu$$2);
			return menu$$2;
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel$$4, int flags) {
		writeMenu(menu$$0, parcel$$4, flags, new IdentityCollection());
	}

    /**
     * Emits only the existing id for an instance already written in this parcel; otherwise it
     * registers the instance and writes the full record. A menu with one cover, no maxQuantity,
     * price 12.5, outOfStock false and a null label list writes: id, 1, cover record, img, -1,
     * 12.5, name, 1, 0, description, id, -1.
     */
    public static void writeMenu(HotelDining.Category.Content.Menu menu$$2, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$4) {
		int identity$$5 = identityMap$$4.getKey(menu$$2);
		if (identity$$5 != -1) {
			parcel$$7.writeInt(identity$$5);
		} else {
			parcel$$7.writeInt(identityMap$$4.put(menu$$2));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelDining.Category.Content.Menu.class, menu$$2, "cover") == null) {
                parcel$$7.writeInt(-1);
            } else {
                parcel$$7.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelDining.Category.Content.Menu.class, menu$$2, "cover").size());
                for (Iterator ite$$3 = InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelDining.Category.Content.Menu.class, menu$$2, "cover").iterator(); ite$$3.hasNext(); ) {
                    Cover cover$$5 = (Cover) ite$$3.next();
                    HotelServiceV2$Cover$$Parcelable.writeToParcel(cover$$5, parcel$$7, flags$$1, identityMap$$4);
                }
            }
			parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.Category.Content.Menu.class, menu$$2, "img"));
            // The writer always uses 1 as the present marker while the reader only tests for a
            // negative value, so the two stay compatible.
            if (InjectionUtil.getField(Integer.class, HotelDining.Category.Content.Menu.class, menu$$2, "maxQuantity") == null) {
                parcel$$7.writeInt(-1);
            } else {
                parcel$$7.writeInt(1);
                parcel$$7.writeInt(InjectionUtil.getField(Integer.class, HotelDining.Category.Content.Menu.class, menu$$2, "maxQuantity").intValue());
            }
			parcel$$7.writeDouble(InjectionUtil.getField(Double.TYPE, HotelDining.Category.Content.Menu.class, menu$$2, "price").doubleValue());
			parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.Category.Content.Menu.class, menu$$2, "name"));
            if (InjectionUtil.getField(Boolean.class, HotelDining.Category.Content.Menu.class, menu$$2, "outOfStock") == null) {
                parcel$$7.writeInt(-1);
            } else {
                parcel$$7.writeInt(1);
                parcel$$7.writeInt(InjectionUtil.getField(Boolean.class, HotelDining.Category.Content.Menu.class, menu$$2, "outOfStock") ? 1 : 0);
            }
			parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.Category.Content.Menu.class, menu$$2, "description"));
			parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.Category.Content.Menu.class, menu$$2, "id"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDining.Category.Content.Menu.ListProductLabel>>(), HotelDining.Category.Content.Menu.class, menu$$2, "listProductLabel") == null) {
                parcel$$7.writeInt(-1);
            } else {
                parcel$$7.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDining.Category.Content.Menu.ListProductLabel>>(), HotelDining.Category.Content.Menu.class, menu$$2, "listProductLabel").size());
                for (Iterator ite$$9 = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDining.Category.Content.Menu.ListProductLabel>>(), HotelDining.Category.Content.Menu.class, menu$$2, "listProductLabel").iterator(); ite$$9.hasNext(); ) {
                    HotelDining.Category.Content.Menu.ListProductLabel listProductLabel$$11 = (HotelDining.Category.Content.Menu.ListProductLabel) ite$$9.next();
                    HotelDining$Category$Content$Menu$ListProductLabel$$Parcelable.writeListProductLabel(listProductLabel$$11, parcel$$7, flags$$1, identityMap$$4);
                }
            }
		}
	}
}

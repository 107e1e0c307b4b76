/*
 * Wraps a HotelDining.Category for an Android Parcel, writing its opening hours, title and content
 * list and reading them back in the same order. Each Content element is handed to the Content
 * wrapper's static readContent and writeContent with the same IdentityCollection, so an object
 * shared between several places in the tree is written once and restored as one instance. Field
 * access goes through InjectionUtil by field name, so the strings here must match the field names
 * in HotelDining.Category.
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

public class HotelDining$Category$$Parcelable implements Parcelable, ParcelWrapper<HotelDining.Category> {

	private HotelDining.Category category$$0;

    public HotelDining$Category$$Parcelable(HotelDining.Category hotelDining$$Category$$1) {
		category$$0 = hotelDining$$Category$$1;
	}

	public HotelDining.Category getParcel() {
		return category$$0;
	}

	public static final Creator<HotelDining$Category$$Parcelable> CREATOR = new Creator<HotelDining$Category$$Parcelable>() {

        public HotelDining$Category$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new HotelDining$Category$$Parcelable(readCategory(parcel$$3, new IdentityCollection()));
		}

		public HotelDining$Category$$Parcelable[] newArray(int size) {
			return new HotelDining$Category$$Parcelable[size];
		}
	};

	/**
	 * Resolves the leading id against the collection first. A known id returns the earlier
	 * instance, and a merely reserved id throws because that object is still being built further
	 * up the call chain.
	 */
	public static HotelDining.Category readCategory(Parcel parcel$$6, IdentityCollection identityMap$$2) {
		int identity$$3 = parcel$$6.readInt();
		if (identityMap$$2.containsKey(identity$$3)) {
			if (identityMap$$2.isReserved(identity$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (HotelDining.Category) identityMap$$2.get(identity$$3);
		} else {
			int reservation$$4 = identityMap$$2.reserve();
            HotelDining.Category category$$2 = new HotelDining.Category();
			identityMap$$2.put(reservation$$4, category$$2);
			InjectionUtil.setField(HotelDining.Category.class, category$$2, "openHours", parcel$$6.readString());
			InjectionUtil.setField(HotelDining.Category.class, category$$2, "title", parcel$$6.readString());
			// List length prefix: -1 restores a null list, 0 restores an empty ArrayList, and n >
			// 0 means n Content records follow, each starting with its own id.
			int nresult$$10 = parcel$$6.readInt();
            ArrayList<HotelDining.Category.Content> content = nresult$$10 < 0 ? null : new ArrayList<>(nresult$$10);
			if (nresult$$10 >= 0) {
				for (int i$$13 = 0; i$$13 < nresult$$10; i$$13++) {
					HotelDining.Category.Content content2 = HotelDining$Category$Content$$Parcelable.readContent(parcel$$6, identityMap$$2);
					content.add(content2);
				}
			}
			InjectionUtil.setField(HotelDining.Category.class, category$$2, "content", content);
			identityMap$$2.put(identity$$3, category$$2);
			return category$$2;
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel$$4, int flags) {
		writeCategory(category$$0, parcel$$4, flags, new IdentityCollection());
	}

	/**
	 * For a category whose content holds two items, the output is its id, openHours, title, the
	 * count 2 and two Content records. A null list is written as -1 so the reader can tell it
	 * apart from an empty one.
	 */
	public static void writeCategory(HotelDining.Category category$$2, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$4) {
		int identity$$5 = identityMap$$4.getKey(category$$2);
		if (identity$$5 != -1) {
			parcel$$7.writeInt(identity$$5);
		} else {
			parcel$$7.writeInt(identityMap$$4.put(category$$2));
			parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.Category.class, category$$2, "openHours"));
			parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.Category.class, category$$2, "title"));
            // The list is fetched by reflection up to three times here. It must not change between
            // the size write and the loop, or the count will not match the records written.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDining.Category.Content>>(), HotelDining.Category.class, category$$2, "content") == null) {
                parcel$$7.writeInt(-1);
            } else {
                parcel$$7.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDining.Category.Content>>(), HotelDining.Category.class, category$$2, "content").size());
                for (Iterator ite$$3 = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDining.Category.Content>>(), HotelDining.Category.class, category$$2, "content").iterator(); ite$$3.hasNext(); ) {
                    HotelDining.Category.Content content$$5 = (HotelDining.Category.Content) ite$$3.next();
                    HotelDining$Category$Content$$Parcelable.writeContent(content$$5, parcel$$7, flags$$1, identityMap$$4);
                }
            }
		}
	}
}

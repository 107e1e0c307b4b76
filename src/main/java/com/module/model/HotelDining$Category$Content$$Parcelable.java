/*
 * Moves a HotelDining.Category.Content through an Android Parcel: image, category number, name, id
 * and then its menu list, read back in that exact order. readContent and writeContent are static
 * so the Category wrapper can call them for each list element, passing its IdentityCollection
 * along. They in turn call the Menu wrapper's static methods for each menu entry with the same
 * collection. Each object begins with an int id, and an object already written is emitted later as
 * that id alone.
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

public class HotelDining$Category$Content$$Parcelable implements Parcelable, ParcelWrapper<HotelDining.Category.Content> {

	private HotelDining.Category.Content content$$0;

    public HotelDining$Category$Content$$Parcelable(HotelDining.Category.Content hotelDining$$Category$Content$$1) {
		content$$0 = hotelDining$$Category$Content$$1;
	}

	public HotelDining.Category.Content getParcel() {
		return content$$0;
	}

	public static final Creator<HotelDining$Category$Content$$Parcelable> CREATOR = new Creator<HotelDining$Category$Content$$Parcelable>() {

        public HotelDining$Category$Content$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new HotelDining$Category$Content$$Parcelable(readContent(parcel$$3, new IdentityCollection()));
		}

		public HotelDining$Category$Content$$Parcelable[] newArray(int size) {
			return new HotelDining$Category$Content$$Parcelable[size];
		}
	};

	/**
	 * Called both from CREATOR with a fresh collection and from readCategory with the collection
	 * of the enclosing read, so ids are resolved across the whole tree.
	 */
	public static HotelDining.Category.Content readContent(Parcel parcel$$6, IdentityCollection identityMap$$2) {
		int identity$$3 = parcel$$6.readInt();
		if (identityMap$$2.containsKey(identity$$3)) {
			if (identityMap$$2.isReserved(identity$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (HotelDining.Category.Content) identityMap$$2.get(identity$$3);
		} else {
			// Registering the instance before its fields are read lets a menu entry nested below
			// that refers back to this Content resolve to it. The later put files it under the id
			// read from the stream.
			int reservation$$4 = identityMap$$2.reserve();
            HotelDining.Category.Content content$$2 = new HotelDining.Category.Content();
			identityMap$$2.put(reservation$$4, content$$2);
			InjectionUtil.setField(HotelDining.Category.Content.class, content$$2, "img", parcel$$6.readString());
			// Read as a plain int with no null marker, matching the primitive int field.
			InjectionUtil.setField(HotelDining.Category.Content.class, content$$2, "categories_id", parcel$$6.readInt());
			InjectionUtil.setField(HotelDining.Category.Content.class, content$$2, "name", parcel$$6.readString());
			InjectionUtil.setField(HotelDining.Category.Content.class, content$$2, "id", parcel$$6.readString());
			// Length prefix for the menu list: -1 gives null, otherwise that many Menu records
			// follow. For example, 3 reads three menus, any of which may be only an id for an
			// instance already seen.
			int nresult$$10 = parcel$$6.readInt();
            ArrayList<HotelDining.Category.Content.Menu> menu = nresult$$10 < 0 ? null : new ArrayList<>(nresult$$10);
			if (nresult$$10 >= 0) {
				for (int i$$13 = 0; i$$13 < nresult$$10; i$$13++) {
					HotelDining.Category.Content.Menu menu2 = HotelDining$Category$Content$Menu$$Parcelable.readMenu(parcel$$6, identityMap$$2);
					menu.add(menu2);
				}
			}
			InjectionUtil.setField(HotelDining.Category.Content.class, content$$2, "menu", menu);
			identityMap$$2.put(identity$$3, content$$2);
			return content$$2;
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel$$4, int flags) {
		writeContent(content$$0, parcel$$4, flags, new IdentityCollection());
	}

	/**
	 * getKey returns -1 for an object not yet in the collection, and only then is a new id
	 * assigned and the full record written. Writing the same Content twice in one parcel therefore
	 * costs a single int the second time.
	 */
	public static void writeContent(HotelDining.Category.Content content$$2, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$4) {
		int identity$$5 = identityMap$$4.getKey(content$$2);
		if (identity$$5 != -1) {
			parcel$$7.writeInt(identity$$5);
		} else {
			parcel$$7.writeInt(identityMap$$4.put(content$$2));
			parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.Category.Content.class, content$$2, "img"));
			parcel$$7.writeInt(InjectionUtil.getField(Integer.TYPE, HotelDining.Category.Content.class, content$$2, "categories_id").intValue());
			parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.Category.Content.class, content$$2, "name"));
			parcel$$7.writeString(InjectionUtil.getField(String.class, HotelDining.Category.Content.class, content$$2, "id"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDining.Category.Content.Menu>>(), HotelDining.Category.Content.class, content$$2, "menu") == null) {
                parcel$$7.writeInt(-1);
            } else {
                parcel$$7.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDining.Category.Content.Menu>>(), HotelDining.Category.Content.class, content$$2, "menu").size());
                for (Iterator ite$$3 = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelDining.Category.Content.Menu>>(), HotelDining.Category.Content.class, content$$2, "menu").iterator(); ite$$3.hasNext(); ) {
                    HotelDining.Category.Content.Menu menu$$5 = (HotelDining.Category.Content.Menu) ite$$3.next();
                    HotelDining$Category$Content$Menu$$Parcelable.writeMenu(menu$$5, parcel$$7, flags$$1, identityMap$$4);
                }
            }
		}
	}
}

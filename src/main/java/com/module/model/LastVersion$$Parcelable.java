/*
 * Copies a LastVersion into an Android Parcel and back, reaching each field by name through
 * reflection. writeInstance writes an id and, for an object not yet seen in the given
 * IdentityCollection, eleven fields in a fixed order; readInstance consumes the same sequence and
 * sets each field, so the two orders must stay in step. Boxed Integer and Boolean fields carry a
 * presence marker so that null survives the trip, Strings rely on Parcel's own null handling, and
 * the primitive serviceType is a plain int. writeToParcel and CREATOR begin each top-level pass
 * with a new map.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LastVersion$$Parcelable
implements Parcelable, ParcelWrapper<LastVersion>
{

	private LastVersion lastVersion;

	public LastVersion$$Parcelable(LastVersion lastVersion) {
		this.lastVersion = lastVersion;
	}

	public static void writeInstance(LastVersion lastVersion, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means this object has not been written through identityMap yet.
		int identity = identityMap .getKey(lastVersion);
		if (identity != -1) {
			// already written: only its id is stored
			parcel .writeInt(identity);
		} else {
			// Field order from here on is the parcel format: moving or adding a write without the
			// matching read in readInstance shifts every later value. Example: a deviceType of 2
			// is written as 1 then 2, and a null one as just -1.
			parcel .writeInt(identityMap .put(lastVersion));
			// nullable values are preceded by a marker, -1 meaning null
			if (InjectionUtil.getField(Integer.class, LastVersion.class, lastVersion, "deviceType") == null) {
				parcel .writeInt(-1);
			} else {
				parcel .writeInt(1);
				parcel .writeInt(InjectionUtil.getField(Integer.class, LastVersion.class, lastVersion, "deviceType") );
			}
			parcel .writeInt(InjectionUtil.getField(Integer.TYPE, LastVersion.class, lastVersion, "serviceType"));
			// writeString accepts null, so String fields need no marker.
			parcel .writeString(InjectionUtil.getField(String.class, LastVersion.class, lastVersion, "updateDate"));
			parcel .writeString(InjectionUtil.getField(String.class, LastVersion.class, lastVersion, "appName"));
			if (InjectionUtil.getField(Integer.class, LastVersion.class, lastVersion, "appType") == null) {
				parcel .writeInt(-1);
			} else {
				parcel .writeInt(1);
				parcel .writeInt(InjectionUtil.getField(Integer.class, LastVersion.class, lastVersion, "appType") );
			}
			parcel .writeString(InjectionUtil.getField(String.class, LastVersion.class, lastVersion, "servicename"));
			if (InjectionUtil.getField(Integer.class, LastVersion.class, lastVersion, "id") == null) {
				parcel .writeInt(-1);
			} else {
				parcel .writeInt(1);
				parcel .writeInt(InjectionUtil.getField(Integer.class, LastVersion.class, lastVersion, "id") );
			}
			parcel .writeString(InjectionUtil.getField(String.class, LastVersion.class, lastVersion, "deviceName"));
			parcel .writeString(InjectionUtil.getField(String.class, LastVersion.class, lastVersion, "version"));
			if (InjectionUtil.getField(Boolean.class, LastVersion.class, lastVersion, "isForceUpdate") == null) {
				parcel .writeInt(-1);
			} else {
				parcel .writeInt(1);
				// After the marker the Boolean is stored as 1 for true and 0 for false.
				parcel .writeInt(InjectionUtil.getField(Boolean.class, LastVersion.class, lastVersion, "isForceUpdate")?1:0 );
			}
			parcel .writeString(InjectionUtil.getField(String.class, LastVersion.class, lastVersion, "createDate"));
		}
	}

	public static LastVersion readInstance(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel .readInt();
		if (identityMap .containsKey(identity)) {
			if (identityMap .isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((LastVersion) identityMap .get(identity));
		}
		// The reservation holds a slot while the fields are read; a reference back to an object
		// still in this state hits the reserved check and throws.
		int reservation = identityMap .reserve();
		LastVersion lastVersion = new LastVersion();
		identityMap .put(reservation, lastVersion);
		int deviceTypeMarker = parcel .readInt();
		Integer deviceType = null;
		// Any non-negative marker means a value follows; the writer only uses 1 and -1.
		if (deviceTypeMarker >= 0) {
			deviceType = parcel .readInt();
		}
		InjectionUtil.setField(LastVersion.class, lastVersion, "deviceType", deviceType);
		// serviceType is a primitive int written without a marker, so it is read straight off the
		// parcel.
		InjectionUtil.setField(LastVersion.class, lastVersion, "serviceType", parcel .readInt());
		InjectionUtil.setField(LastVersion.class, lastVersion, "updateDate", parcel .readString());
		InjectionUtil.setField(LastVersion.class, lastVersion, "appName", parcel .readString());
		int appTypeMarker = parcel .readInt();
		Integer appType = null;
		if (appTypeMarker >= 0) {
			appType = parcel .readInt();
		}
		InjectionUtil.setField(LastVersion.class, lastVersion, "appType", appType);
		InjectionUtil.setField(LastVersion.class, lastVersion, "servicename", parcel .readString());
		int idMarker = parcel .readInt();
		Integer id = null;
		if (idMarker >= 0) {
			id = parcel .readInt();
		}
		InjectionUtil.setField(LastVersion.class, lastVersion, "id", id);
		InjectionUtil.setField(LastVersion.class, lastVersion, "deviceName", parcel .readString());
		InjectionUtil.setField(LastVersion.class, lastVersion, "version", parcel .readString());
		int forceUpdateMarker = parcel .readInt();
		Boolean isForceUpdate = null;
		if (forceUpdateMarker >= 0) {
			// Any stored value other than 1 reads back as false.
			isForceUpdate = parcel .readInt() == 1;
		}
		InjectionUtil.setField(LastVersion.class, lastVersion, "isForceUpdate", isForceUpdate);
		InjectionUtil.setField(LastVersion.class, lastVersion, "createDate", parcel .readString());
		// The object is filed under the parcel's id only after all fields are set, so later
		// references in the same parcel resolve to this instance.
		identityMap .put(identity, lastVersion);
		return lastVersion;
	}

	public int describeContents() {
		return  0;
	}

	public void writeToParcel(android.os.Parcel parcel, int flags) {
		writeInstance(lastVersion, parcel, flags, new IdentityCollection());
	}

	@Override
	public LastVersion getParcel() {
		return lastVersion;
	}

	public final static Parcelable.Creator<LastVersion$$Parcelable > CREATOR = new Parcelable.Creator<LastVersion$$Parcelable >() {


		public LastVersion$$Parcelable createFromParcel(android.os.Parcel parcel) {
			// Each read starts a new IdentityCollection, as writeToParcel does, so ids written in
			// one parcel are never looked up in another.
			return new LastVersion$$Parcelable(readInstance(parcel, new IdentityCollection()));
		}

		public LastVersion$$Parcelable[] newArray(int size) {
			return new LastVersion$$Parcelable[size] ;
		}

	}
	;

}

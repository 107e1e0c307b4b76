/*
 * Writes an UploadFileModel into an Android Parcel and rebuilds it, storing the urls array before
 * the names array regardless of their order in the class. Each array becomes a length followed by
 * its strings, with -1 standing for a null array, and readValue reads the two blocks in the same
 * order. The IdentityCollection lets an instance that recurs in one parcel be written once and
 * restored as a single shared object.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UploadFileModel$$Parcelable implements Parcelable, ParcelWrapper<UploadFileModel> {
    private UploadFileModel instance;

    public static final Parcelable.Creator<UploadFileModel$$Parcelable> CREATOR = new Parcelable.Creator<UploadFileModel$$Parcelable>() {
        @Override
        public UploadFileModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UploadFileModel$$Parcelable(UploadFileModel$$Parcelable.readValue(parcel, new IdentityCollection()));
        }

        @Override
        public UploadFileModel$$Parcelable[] newArray(int size) {
            return new UploadFileModel$$Parcelable[size];
        }
    };

    public UploadFileModel$$Parcelable(UploadFileModel uploadFileModel) {
        instance = uploadFileModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeValue(instance, parcel, flags, new IdentityCollection());
    }

    public static void writeValue(UploadFileModel instance, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(instance);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(instance));
            // For example, urls {"a", "b"} with names null writes 2, "a", "b", then -1 for names.
            // An empty array writes 0 and reads back as an empty array, not null.
            if (InjectionUtil.getField(
                    String[].class, UploadFileModel.class, instance, "urls") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(
                        String[].class, UploadFileModel.class, instance, "urls").length);
                for (String url : InjectionUtil.getField(
                        String[].class, UploadFileModel.class, instance, "urls")) {
                    // Elements go through writeString one at a time, so a null entry inside the
                    // array is kept as a null string in its slot.
                    parcel.writeString(url);
                }
            }
            if (InjectionUtil.getField(
                    String[].class, UploadFileModel.class, instance, "names") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(
                        String[].class, UploadFileModel.class, instance, "names").length);
                for (String name : InjectionUtil.getField(
                        String[].class, UploadFileModel.class, instance, "names")) {
                    parcel.writeString(name);
                }
            }
        }
    }

    public static UploadFileModel readValue(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UploadFileModel) identityMap.get(identity);
        }
        int reservedKey = identityMap.reserve();
        UploadFileModel instance = new UploadFileModel();
        identityMap.put(reservedKey, instance);
        String[] urls;
        // The count decides the shape: a negative value gives a null array, and zero or more gives
        // an array of exactly that length, filled in order.
        int urlCount = parcel.readInt();
        if (urlCount < 0) {
            urls = null;
        } else {
            // The count comes straight from the parcel, so the parcel must have been written by
            // writeValue above; any other layout would misalign every later read.
            urls = new String[urlCount];
            for (int i = 0; i < urlCount; i++) {
                urls[i] = parcel.readString();
            }
        }
        InjectionUtil.setField(
                UploadFileModel.class, instance, "urls", urls);
        String[] names;
        int nameCount = parcel.readInt();
        if (nameCount < 0) {
            names = null;
        } else {
            names = new String[nameCount];
            for (int i = 0; i < nameCount; i++) {
                names[i] = parcel.readString();
            }
        }
        InjectionUtil.setField(
                UploadFileModel.class, instance, "names", names);
        // The instance is stored under the key read from the parcel only after both arrays are
        // set, so later references to that key get the completed object.
        identityMap.put(identity, instance);
        return instance;
    }

    @Override
    public UploadFileModel getParcel() {
        return instance;
    }
}

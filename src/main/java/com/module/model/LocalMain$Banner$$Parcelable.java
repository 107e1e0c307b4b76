/*
 * Copies a LocalMain.Banner, which holds nine String fields, into an Android Parcel and back.
 * writeInstance is called by writeToParcel with a new IdentityCollection and by
 * LocalMain$$Parcelable for each list entry with the parent's map, so it must write nothing beyond
 * its id and fields; readInstance is called the same two ways and must consume exactly that. Every
 * field is read and written by name through reflection in one fixed order, and that order is the
 * parcel format.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocalMain$Banner$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.LocalMain.Banner>
{

    private com.module.model.LocalMain.Banner banner;

    public LocalMain$Banner$$Parcelable(com.module.model.LocalMain.Banner banner) {
        this.banner = banner;
    }

    public static void writeInstance(com.module.model.LocalMain.Banner banner, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A banner already written in this pass returns its earlier id, so the same object
        // repeated in a list is stored once.
        int identity = identityMap .getKey(banner);
        if (identity != -1) {
            // already written: only its id is stored
            parcel .writeInt(identity);
        } else {
            // Strings go out with writeString, which accepts null, so no presence marker is
            // needed. The order cover, urlSchemeAndroid, urlSchemeIos, urlAltIos, urlAltAndroid,
            // name, description, urlWeb, menuType differs from the declaration order in Banner and
            // must be matched line for line by the reads below.
            parcel .writeInt(identityMap .put(banner));
            parcel .writeString(InjectionUtil.getField(String.class, LocalMain.Banner.class, banner, "cover"));
            parcel .writeString(InjectionUtil.getField(String.class, LocalMain.Banner.class, banner, "urlSchemeAndroid"));
            parcel .writeString(InjectionUtil.getField(String.class, LocalMain.Banner.class, banner, "urlSchemeIos"));
            parcel .writeString(InjectionUtil.getField(String.class, LocalMain.Banner.class, banner, "urlAltIos"));
            parcel .writeString(InjectionUtil.getField(String.class, LocalMain.Banner.class, banner, "urlAltAndroid"));
            parcel .writeString(InjectionUtil.getField(String.class, LocalMain.Banner.class, banner, "name"));
            parcel .writeString(InjectionUtil.getField(String.class, LocalMain.Banner.class, banner, "description"));
            parcel .writeString(InjectionUtil.getField(String.class, LocalMain.Banner.class, banner, "urlWeb"));
            parcel .writeString(InjectionUtil.getField(String.class, LocalMain.Banner.class, banner, "menuType"));
        }
    }

    public static com.module.model.LocalMain.Banner readInstance(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known id means this banner was read earlier in the same parcel, as with a duplicate
        // list entry, and the earlier instance is shared.
        if (identityMap .containsKey(identity)) {
            // A reserved id belongs to an object whose fields are still being read; returning it
            // would hand out a half-built instance, so the read stops.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.LocalMain.Banner) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        com.module.model.LocalMain.Banner banner = new com.module.model.LocalMain.Banner();
        identityMap .put(reservation, banner);
        // Each read takes the next String in sequence; since all nine have the same type, swapping
        // two of these lines would silently swap their values instead of failing.
        InjectionUtil.setField(LocalMain.Banner.class, banner, "cover", parcel .readString());
        InjectionUtil.setField(LocalMain.Banner.class, banner, "urlSchemeAndroid", parcel .readString());
        InjectionUtil.setField(LocalMain.Banner.class, banner, "urlSchemeIos", parcel .readString());
        InjectionUtil.setField(LocalMain.Banner.class, banner, "urlAltIos", parcel .readString());
        InjectionUtil.setField(LocalMain.Banner.class, banner, "urlAltAndroid", parcel .readString());
        InjectionUtil.setField(LocalMain.Banner.class, banner, "name", parcel .readString());
        InjectionUtil.setField(LocalMain.Banner.class, banner, "description", parcel .readString());
        InjectionUtil.setField(LocalMain.Banner.class, banner, "urlWeb", parcel .readString());
        InjectionUtil.setField(LocalMain.Banner.class, banner, "menuType", parcel .readString());
        // Filed under the id from the parcel so that later list entries carrying this id get this
        // object.
        identityMap .put(identity, banner);
        return banner;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        writeInstance(banner, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.module.model.LocalMain.Banner getParcel() {
        return banner;
    }

    public static final android.os.Parcelable.Creator<com.module.model.LocalMain$Banner$$Parcelable > CREATOR = new android.os.Parcelable.Creator<com.module.model.LocalMain$Banner$$Parcelable >() {


        public com.module.model.LocalMain$Banner$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A top-level read gets its own map; reads made from LocalMain$$Parcelable call
            // readInstance directly with the parent's map.
            return new com.module.model.LocalMain$Banner$$Parcelable(readInstance(parcel, new IdentityCollection()));
        }

        public com.module.model.LocalMain$Banner$$Parcelable[] newArray(int size) {
            return new LocalMain$Banner$$Parcelable[size] ;
        }

    }
    ;

}

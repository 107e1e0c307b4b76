/*
 * Writes a DealsMap.Content to a Parcel and rebuilds it, reaching its private fields by name
 * through InjectionUtil. The fields go out in a fixed order (dealsId, cover, img, pinType,
 * tabMenu, name, id, shortDescription), and readContent takes them back in that same order, so a
 * change to one method needs the matching change in the other. Each TabMenu in the list goes to
 * the TabMenu wrapper with the same IdentityCollection, so an object that occurs twice in one
 * parcel is written once and comes back as one shared instance.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DealsMap$Content$$Parcelable implements Parcelable, ParcelWrapper<DealsMap.Content> {

    public static final Creator<DealsMap$Content$$Parcelable> CREATOR = new Creator<DealsMap$Content$$Parcelable>() {

        @Override
        public com.module.model.DealsMap$Content$$Parcelable createFromParcel(Parcel parcel) {
            return new com.module.model.DealsMap$Content$$Parcelable(com.module.model.DealsMap$Content$$Parcelable.readContent(parcel, new IdentityCollection()));
        }

        @Override
        public com.module.model.DealsMap$Content$$Parcelable[] newArray(int size) {
            return new com.module.model.DealsMap$Content$$Parcelable[size];
        }
    };

    private DealsMap.Content content;

    public DealsMap$Content$$Parcelable(DealsMap.Content content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.module.model.DealsMap$Content$$Parcelable.writeContent(content, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static DealsMap.Content readContent(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is the key the writer gave this object; a known key returns the instance
        // already built and reads no fields.
        int identity = parcel.readInt();
        // An instance already seen in this parcel is shared instead of rebuilt
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DealsMap.Content) identityMap.get(identity);
        }
        // The instance is registered before its fields are read, so a TabMenu read below that
        // refers back to this Content gets the same object.
        int reservation = identityMap.reserve();
        DealsMap.Content content = new DealsMap.Content();
        identityMap.put(reservation, content);
        InjectionUtil.setField(DealsMap.Content.class, content, "dealsId", (String) parcel.readString());
        ArrayList<String> coverList;
        // A negative size marks a null list
        int coverSize = parcel.readInt();
        if (coverSize < 0) {
            coverList = null;
        } else {
            // Example: a size of 2 reads the next two strings into the list; a size of 0 gives an
            // empty list, which stays distinct from null.
            coverList = new ArrayList<String>(coverSize);
            for (int index = 0; index < coverSize; ++index) {
                coverList.add((String) parcel.readString());
            }
        }
        InjectionUtil.setField(DealsMap.Content.class, content, "cover", coverList);
        InjectionUtil.setField(DealsMap.Content.class, content, "img", (String) parcel.readString());
        InjectionUtil.setField(DealsMap.Content.class, content, "pinType", (String) parcel.readString());
        ArrayList<DealsMap.Content.TabMenu> tabMenuList;
        // Same size convention as cover; each element is either a full TabMenu record or, if that
        // TabMenu appeared earlier in this parcel, just its key.
        int tabMenuSize = parcel.readInt();
        if (tabMenuSize < 0) {
            tabMenuList = null;
        } else {
            tabMenuList = new ArrayList<DealsMap.Content.TabMenu>(tabMenuSize);
            for (int index = 0; index < tabMenuSize; ++index) {
                tabMenuList.add(com.module.model.DealsMap$Content$TabMenu$$Parcelable.readTabMenu(parcel, identityMap));
            }
        }
        InjectionUtil.setField(DealsMap.Content.class, content, "tabMenu", tabMenuList);
        InjectionUtil.setField(DealsMap.Content.class, content, "name", (String) parcel.readString());
        InjectionUtil.setField(DealsMap.Content.class, content, "id", (String) parcel.readString());
        InjectionUtil.setField(DealsMap.Content.class, content, "shortDescription", (String) parcel.readString());
        // Also filed under the key read from the parcel, the key that later records use to refer
        // back to this object.
        identityMap.put(identity, content);
        return content;
    }

    public static void writeContent(DealsMap.Content content, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A Content already written through this collection is written as its key alone, so the
        // reader returns the shared instance.
        int identity = identityMap.getKey(content);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(content));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.class, content, "dealsId"));
            // A null cover list is written as -1, which readContent turns back into null; a list
            // writes its size and then each string. Example: ["a", "b"] writes 2, "a", "b".
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), DealsMap.Content.class, content, "cover") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), DealsMap.Content.class, content, "cover").size());
                for (String cover : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), DealsMap.Content.class, content, "cover")) {
                    parcel.writeString(cover);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.class, content, "img"));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.class, content, "pinType"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<DealsMap.Content.TabMenu>>(), DealsMap.Content.class, content, "tabMenu") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<DealsMap.Content.TabMenu>>(), DealsMap.Content.class, content, "tabMenu").size());
                for (DealsMap.Content.TabMenu tabMenu : InjectionUtil.getField(new InjectionUtil.GenericType<List<DealsMap.Content.TabMenu>>(), DealsMap.Content.class, content, "tabMenu")) {
                    // Passing the same identityMap keeps keys unique across the whole parcel, so a
                    // repeated TabMenu is written once.
                    com.module.model.DealsMap$Content$TabMenu$$Parcelable.writeTabMenu(tabMenu, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.class, content, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.class, content, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, DealsMap.Content.class, content, "shortDescription"));
        }
    }

    @Override
    public DealsMap.Content getParcel() {
        return content;
    }
}

/*
 * Converts HotelService.Content to and from a Parcel. The HotelService wrapper also calls it
 * directly, so a nested Content shares the parent's IdentityCollection. writeToParcelFields emits
 * an identity key and then ten fields read by name through InjectionUtil. readFromParcel rebuilds
 * them in the same sequence: reserveAdvanceDays, endDate, maxDateReserve, timeReserve,
 * reserveAdvanceTimes, description, title, timeReserves, startDate, isOptionDate. Each TimeReserf
 * in timeReserves goes to its own wrapper with the same collection. Adding, removing or reordering
 * a field needs matching edits on both sides, or every later value is read from the wrong
 * position.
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

public class HotelService$Content$$Parcelable implements Parcelable, ParcelWrapper<HotelService.Content> {
    private HotelService.Content wrapped;
    public static final Parcelable.Creator<HotelService$Content$$Parcelable> CREATOR
            = new Parcelable.Creator<HotelService$Content$$Parcelable>() {


        @Override
        public HotelService$Content$$Parcelable createFromParcel(Parcel parcel) {
            // CREATOR uses a fresh collection for a Content parcelled on its own; when Content is
            // nested, readFromParcel is called directly with the parent's collection instead.
            return new HotelService$Content$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelService$Content$$Parcelable[] newArray(int size) {
            return new HotelService$Content$$Parcelable[size];
        }
    };

    public HotelService$Content$$Parcelable(HotelService.Content content2) {
        wrapped = content2;
    }

    /**
     * Returns a new Content, or the instance already built for a repeated key in this parcel.
     */
    public static HotelService.Content readFromParcel(Parcel parcel, IdentityCollection identitycollection) {
        ArrayList arraylist;
        ArrayList arraylist1;

        int i =
                parcel.readInt();

        // An unseen key means the fields follow in the stream; a seen key is only a back-reference
        // to an instance already rebuilt.
        if (!identitycollection.containsKey(i)) {
            // The reserved slot holds the instance before any nested TimeReserf is read, so later
            // reads that use the same collection can reach it.
            int j =
                    identitycollection.reserve();
            HotelService.Content content1 =
                    new HotelService.Content();
            identitycollection.put(j, content1);

            // Primitive int fields are read directly with no presence flag, because they cannot be
            // null.
            InjectionUtil.setField(HotelService.Content.class,
                    content1,
                    "reserveAdvanceDays", parcel.readInt());

            InjectionUtil.setField(HotelService.Content.class,
                    content1, "endDate", parcel.readString());

            int k = parcel.readInt();

            Integer integer1 = null;

            // maxDateReserve is nullable: a negative flag leaves it null, otherwise the next int
            // is the value, so a stored 30 arrives as the pair 1, 30.
            if (k >= 0) {
                integer1 =
                        Integer.valueOf(parcel.readInt());
            }

            InjectionUtil.setField(HotelService.Content.class,
                    content1, "maxDateReserve", integer1);

            int l = parcel.readInt();

            // timeReserve holds plain strings: -1 restores null, and a count of 3 is followed by
            // three strings read in order.
            if (l < 0) {
                arraylist1 =
                        null;
            } else {
                arraylist1 =
                        new ArrayList(l);

                for (int i1 = 0; i1 < l; i1++) {
                    arraylist1.add(parcel.readString());
                }

            }
            InjectionUtil.setField(HotelService.Content.class,
                    content1, "timeReserve", arraylist1);

            InjectionUtil.setField(HotelService.Content.class,
                    content1, "reserveAdvanceTimes", parcel.readInt());

            InjectionUtil.setField(HotelService.Content.class,
                    content1, "description", parcel.readString());

            InjectionUtil.setField(HotelService.Content.class,
                    content1, "title", parcel.readString());

            int j1 = parcel.readInt();

            // Each timeReserves element is a full object with its own identity key, so a
            // TimeReserf that appears twice in the list is rebuilt once and shared.
            if (j1 < 0) {
                arraylist =
                        null;
            } else {
                arraylist =
                        new ArrayList(j1);

                for (int k1 = 0; k1 < j1; k1++) {
                    arraylist.add(HotelService$Content$TimeReserf$$Parcelable.readFromParcel(parcel, identitycollection));
                }

            }

            InjectionUtil.setField(HotelService.Content.class,
                    content1, "timeReserves", arraylist);

            InjectionUtil.setField(HotelService.Content.class,
                    content1, "startDate", parcel.readString());

            // Only exactly 1 gives true; the writer emits 1 or 0.
            InjectionUtil.setField(HotelService.Content.class,
                    content1, "isOptionDate", parcel.readInt() == 1);

            // Registers the finished instance under the key from the stream, so later
            // back-references to it resolve here.
            identitycollection.put(i, content1);


            return content1;
        } else if (identitycollection.isReserved(i)) {
            // Reached when the collection reports the key as reserved, meaning the stream refers
            // back to an object still under construction; reading cannot continue.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (HotelService.Content) identitycollection.get(i);

        }
    }

    /**
     * Mirror of readFromParcel: it must keep the same field sequence, the same -1 marker for null
     * lists and the same presence flag for maxDateReserve.
     */
    public static void writeToParcelFields(HotelService.Content content1, Parcel parcel, int i, IdentityCollection identitycollection) {
        Iterator iterator;
        Iterator iterator1;
        int j = identitycollection.getKey(content1);

        // An object already written in this pass emits only its key.
        if (j != -1) {
            parcel.writeInt(j);

            return;
        }

        parcel.writeInt(identitycollection.put(content1));

        // reserveAdvanceDays and reserveAdvanceTimes are primitives, written as plain ints with no
        // flag.
        parcel.writeInt(InjectionUtil.getField(int.class,
                HotelService.Content.class, content1, "reserveAdvanceDays"));

        parcel.writeString(InjectionUtil.getField(String.class,
                HotelService.Content.class, content1, "endDate"));

        if (InjectionUtil.getField(Integer.class,
                HotelService.Content.class, content1, "maxDateReserve") == null) {
            parcel.writeInt(-1);
        } else {
            // The flag 1 tells the reader that a value int follows.
            parcel.writeInt(1);

            parcel.writeInt(InjectionUtil.getField(Integer.class,
                    HotelService.Content.class, content1, "maxDateReserve"));

        }

        // An empty list writes 0 and no elements, which reads back as an empty list rather than
        // null.
        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(),
                HotelService.Content.class, content1, "timeReserve") != null) {
            parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(),
                    HotelService.Content.class, content1, "timeReserve").size());

            for (iterator1 = InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(),
                    HotelService.Content.class,
                    content1, "timeReserve").iterator(); iterator1.hasNext(); parcel.writeString((String) iterator1.next())) {
            }
        } else {
            parcel.writeInt(-1);

        }

        parcel.writeInt(InjectionUtil.getField(int.class,
                HotelService.Content.class, content1, "reserveAdvanceTimes"));
        parcel.writeString(InjectionUtil.getField(String.class,
                HotelService.Content.class, content1, "description"));
        parcel.writeString(InjectionUtil.getField(String.class,
                HotelService.Content.class, content1, "title"));

        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelService.Content.TimeReserf>>(),
                HotelService.Content.class, content1, "timeReserves") != null) {
            parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelService.Content.TimeReserf>>(),
                    HotelService.Content.class, content1, "timeReserves").size());

            // The loop body is empty; the update clause writes each TimeReserf through its
            // wrapper, passing the shared collection and the flags.
            for (iterator = InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelService.Content.TimeReserf>>(),
                    HotelService.Content.class, content1, "timeReserves").iterator(); iterator.hasNext(); HotelService$Content$TimeReserf$$Parcelable.writeToParcelFields((HotelService.Content.TimeReserf) iterator.next(), parcel, i, identitycollection)) {
            }
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeString(InjectionUtil.getField(String.class,
                HotelService.Content.class, content1, "startDate"));

        // The boolean becomes 1 or 0 to match the == 1 test on read.
        parcel.writeInt(InjectionUtil.getField(boolean.class,
                HotelService.Content.class, content1, "isOptionDate").booleanValue() ? 1 : 0);

    }

    @Override
    public HotelService.Content getParcel() {
        return wrapped;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new collection per top-level write keeps keys local to this parcel.
        writeToParcelFields(wrapped, parcel, i, new IdentityCollection());

    }

}

/*
 * Moves a HotelRestaurantMenuDetail through an Android Parcel. Its strings are written directly,
 * and its two lists, cover and listProductLabel, are each written as a count followed by one
 * nested record per element. The nested records go through HotelServiceV2$Cover$$Parcelable and
 * HotelRestaurantMenuDetail$ListProductLabel$$Parcelable with the same IdentityCollection, so an
 * object reachable twice in the tree is written once and afterwards referred to by number.
 * InjectionUtil reads and sets the private fields by name, so the names used here must match the
 * model class, and readFromParcel must read in exactly the order writeToParcel writes.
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

public class HotelRestaurantMenuDetail$$Parcelable implements Parcelable, ParcelWrapper<HotelRestaurantMenuDetail> {
    /**
     * The wrapped instance, kept as the constructor received it and returned unchanged by
     * getParcel.
     */
    private HotelRestaurantMenuDetail hotelRestaurantMenuDetail$$0;
    public static final Parcelable.Creator<HotelRestaurantMenuDetail$$Parcelable> CREATOR = new Parcelable.Creator<HotelRestaurantMenuDetail$$Parcelable>() {
        @Override
        public HotelRestaurantMenuDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelRestaurantMenuDetail$$Parcelable(HotelRestaurantMenuDetail$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelRestaurantMenuDetail$$Parcelable[] newArray(int size) {
            return new HotelRestaurantMenuDetail$$Parcelable[size];
        }
    };

    public HotelRestaurantMenuDetail$$Parcelable(HotelRestaurantMenuDetail hotelRestaurantMenuDetail$$2) {
        hotelRestaurantMenuDetail$$0 = hotelRestaurantMenuDetail$$2;
    }

    public static HotelRestaurantMenuDetail readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means this menu detail was already built earlier in the pass, so it is
        // returned as is and no fields are read.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelRestaurantMenuDetail) identityMap.get(identity);
        }
        // Reserve a slot first so that an instance loop can be detected
        int reservation = identityMap.reserve();
        HotelRestaurantMenuDetail hotelRestaurantMenuDetail = new HotelRestaurantMenuDetail();
        // Publishing the object under its reservation before the lists are read means a nested
        // record that points back at this menu detail hits isReserved and fails instead of
        // recursing.
        identityMap.put(reservation, hotelRestaurantMenuDetail);
        // A count of -1 stands for a null list and 0 for an empty one; with two covers, the parcel
        // holds 2 followed by two Cover records.
        int coverCount = parcel.readInt();
        ArrayList<Cover> covers = null;

        if (coverCount < 0) {
            covers = null;
        } else {
            covers = new ArrayList<Cover>(coverCount);
            for (int index = 0; index < coverCount; index++) {
                // Each cover is read with the shared identityMap, so a Cover already rebuilt
                // elsewhere in this pass comes back as that same instance.
                covers.add(HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail, "cover", covers);
        // After the cover list come img, description, id, the label list and title, which is the
        // order writeToParcel emits them in.
        InjectionUtil.setField(HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail, "img", parcel.readString());
        InjectionUtil.setField(HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail, "description", parcel.readString());
        InjectionUtil.setField(HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail, "id", parcel.readString());
        int labelCount = parcel.readInt();
        ArrayList<HotelRestaurantMenuDetail.ListProductLabel> labels = null;

        // Same count scheme as the covers: a negative count leaves labels null, and 0 produces an
        // empty list.
        if (labelCount >= 0) {
            labels = new ArrayList<HotelRestaurantMenuDetail.ListProductLabel>(labelCount);
            for (int index = 0; index < labelCount; index++) {
                labels.add(HotelRestaurantMenuDetail$ListProductLabel$$Parcelable.readFromParcel(parcel, identityMap));
            }
        }
        InjectionUtil.setField(HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail, "listProductLabel", labels);
        InjectionUtil.setField(HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail, "title", parcel.readString());
        identityMap.put(identity, hotelRestaurantMenuDetail);
        return hotelRestaurantMenuDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeToParcel(hotelRestaurantMenuDetail$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeToParcel(HotelRestaurantMenuDetail hotelRestaurantMenuDetail$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(hotelRestaurantMenuDetail$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(hotelRestaurantMenuDetail$$1));
            // A null cover list is written as -1 with no elements, which readFromParcel turns back
            // into null rather than an empty list.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "cover") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "cover").size());
                for (Cover cover : InjectionUtil.getField(new InjectionUtil.GenericType<List<Cover>>(), HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "cover")) {
                    // Passing the same identityMap and flags lets a cover that is shared with
                    // other parts of the tree be written in full only once.
                    HotelServiceV2$Cover$$Parcelable.writeToParcel(cover, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "img"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "id"));
            // The labels follow img, description and id and use the same count-then-records layout
            // as the covers.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRestaurantMenuDetail.ListProductLabel>>(), HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "listProductLabel") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRestaurantMenuDetail.ListProductLabel>>(), HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "listProductLabel").size());
                for (HotelRestaurantMenuDetail.ListProductLabel listProductLabel : InjectionUtil.getField(new InjectionUtil.GenericType<List<HotelRestaurantMenuDetail.ListProductLabel>>(), HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "listProductLabel")) {
                    HotelRestaurantMenuDetail$ListProductLabel$$Parcelable.writeToParcel(listProductLabel, parcel, flags, identityMap);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, HotelRestaurantMenuDetail.class, hotelRestaurantMenuDetail$$1, "title"));
        }
    }

    @Override
    public HotelRestaurantMenuDetail getParcel() {
        return hotelRestaurantMenuDetail$$0;
    }
}

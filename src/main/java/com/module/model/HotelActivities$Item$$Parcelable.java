/*
 * Carries a HotelActivities.Item through an Android Parcel with the Parceler runtime, together
 * with its nested time slots, product labels and covers. writeToParcel writes an identity id and
 * then 22 fields in a fixed order. readFromParcel reads them back in that order into a new Item
 * and sets the private fields by reflection. Nullable Integer and Boolean fields carry a presence
 * marker, lists carry a size, and nested objects go through their own wrapper classes with the
 * shared IdentityCollection, so repeated references stay shared.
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

public class HotelActivities$Item$$Parcelable
    implements Parcelable, ParcelWrapper<com.module.model.HotelActivities.Item>
{

    /**
     * Each call uses a new IdentityCollection, so an Item rebuilt directly from a parcel shares no
     * instances with any other top-level read.
     */
    public final static Parcelable.Creator<HotelActivities$Item$$Parcelable> CREATOR
        = new Parcelable.Creator<HotelActivities$Item$$Parcelable>() {


        @Override
        public HotelActivities$Item$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelActivities$Item$$Parcelable(HotelActivities$Item$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public HotelActivities$Item$$Parcelable[] newArray(int size) {
            return new HotelActivities$Item$$Parcelable[size] ;
        }

    };

    /**
     * The Item being wrapped. getParcel returns this same reference and writeToParcel serialises
     * it.
     */
    private com.module.model.HotelActivities.Item wrapped$HotelActivities$Item$0;

    public HotelActivities$Item$$Parcelable(com.module.model.HotelActivities.Item wrapped$HotelActivities$Item$1) {
        wrapped$HotelActivities$Item$0 = wrapped$HotelActivities$Item$1;
    }

    /**
     * The read order must mirror writeToParcel exactly: reserveAdvanceDays, img, endDate,
     * isPeopleReserve, maxDateReserve, description, peopleReserve, displayButtonBookNow,
     * is_price_limit, timeReserves, isOptionDate, cover, maxPeopleReserve, price, name,
     * timeReserve, outOfStock, reserveAdvanceTimes, id, listProductLabel, startDate,
     * displayButtonFreecall. Inserting or moving one field on only one side shifts every later
     * value.
     */
    public static com.module.model.HotelActivities.Item readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int int$$id = parcel.readInt();
        // An id read before points to an instance already built from this parcel
        if (identityMap.containsKey(int$$id)) {
            // A reserved but unfilled id means this instance refers back to one still being built
            // further up the call chain, so reading stops with an exception instead of returning
            // an unfinished object.
            if (identityMap.isReserved(int$$id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.module.model.HotelActivities.Item) identityMap.get(int$$id));
        }
        // The reserved slot is filled with the empty Item right away, so the instance is already
        // registered while its nested lists are read.
        int id = identityMap.reserve();
        com.module.model.HotelActivities.Item hotelActivities$Item$1;
        com.module.model.HotelActivities.Item hotelActivities$Item$2s = new HotelActivities.Item();
        identityMap.put(id, hotelActivities$Item$2s);
        int int$reserveAdvanceDays$0;
        // Primitive ints are written bare with no marker, so they always read back as a number and
        // never as null.
        int int$reserveAdvanceDays$1 = parcel.readInt();
        int$reserveAdvanceDays$0 = int$reserveAdvanceDays$1;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "reserveAdvanceDays", int$reserveAdvanceDays$0);
        String string$img$2;
        String string$img$3 = parcel.readString();
        string$img$2 = string$img$3;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "img", string$img$2);
        String string$endDate$4;
        String string$endDate$5 = parcel.readString();
        string$endDate$4 = string$endDate$5;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "endDate", string$endDate$4);
        boolean boolean$isPeopleReserve$6;
        int int$$isPeopleReserve$7 = parcel.readInt();
        // Booleans travel as an int. Only exactly 1 reads as true, so the 0 written for false, or
        // any other value, gives false.
        boolean$isPeopleReserve$6 = int$$isPeopleReserve$7 == 1;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "isPeopleReserve", boolean$isPeopleReserve$6);
        // Nullable values carry a marker first; a negative marker stands for null
        Integer integer$maxDateReserve$8;
        Integer integer$maxDateReserve$9s;
        int int$$maxDateReserve$10 = parcel.readInt();
        if (int$$maxDateReserve$10 < 0) {
            integer$maxDateReserve$8 = null;
        } else {
            // A second int holds the value only after a non-negative marker. For example, the pair
            // 1, 7 reads back as 7, while a lone -1 gives null and consumes just one int.
            integer$maxDateReserve$9s = Integer.valueOf(parcel.readInt());
            integer$maxDateReserve$8 = integer$maxDateReserve$9s;
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "maxDateReserve", integer$maxDateReserve$8);
        String string$description$11;
        String string$description$12 = parcel.readString();
        string$description$11 = string$description$12;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "description", string$description$11);
        List list$peopleReserve$0;
        int int$peopleReserve$14 = parcel.readInt();
        if (int$peopleReserve$14 < 0) {
            list$peopleReserve$0 = null;
        } else {
            // Elements are plain strings read one after another. A size of 0 yields an empty list
            // rather than null.
            list$peopleReserve$0 = new ArrayList(int$peopleReserve$14);
            int int$peopleReserve$13 = 0;
            for (; int$peopleReserve$13 < int$peopleReserve$14; ) {
                list$peopleReserve$0 .add(((String) parcel.readString()));
                int$peopleReserve$13++
                ;
                continue;
            }
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "peopleReserve", list$peopleReserve$0);
        Boolean boolean$displayButtonBookNow$15;
        Boolean boolean$displayButtonBookNow$16;
        int int$$displayButtonBookNow$17 = parcel.readInt();
        if (int$$displayButtonBookNow$17 < 0) {
            boolean$displayButtonBookNow$15 = null;
        } else {
            // The value int follows the marker, so true travels as 1, 1 and false as 1, 0.
            boolean$displayButtonBookNow$16 = Boolean.valueOf(parcel.readInt() == 1);
            boolean$displayButtonBookNow$15 = boolean$displayButtonBookNow$16;
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "displayButtonBookNow", boolean$displayButtonBookNow$15);
        Boolean boolean$is_price_limit$18;
        Boolean boolean$is_price_limit$19s;
        int int$$is_price_limit$20 = parcel.readInt();
        if (int$$is_price_limit$20 < 0) {
            boolean$is_price_limit$18 = null;
        } else {
            boolean$is_price_limit$19s = Boolean.valueOf(parcel.readInt() == 1);
            boolean$is_price_limit$18 = boolean$is_price_limit$19s;
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "is_price_limit", boolean$is_price_limit$18);
        List list$timeReserves$0;
        int int$timeReserves$22; int int$timeReserves$23 = parcel.readInt();
        if (int$timeReserves$23 < 0) {
            list$timeReserves$0 = null;
        } else {
            list$timeReserves$0 = new ArrayList(int$timeReserves$23);
            int$timeReserves$22 = 0;
            for (; int$timeReserves$22 < int$timeReserves$23; ) {
                // Time slots are read by their own wrapper with the shared identityMap, so a slot
                // written twice in this parcel comes back as one instance.
                list$timeReserves$0 .add(((com.module.model.HotelActivities.Item.TimeReserf) HotelActivities$Item$TimeReserf$$Parcelable.readFromParcel(parcel, identityMap)));
                int$timeReserves$22++
                ;
                continue;
            }
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "timeReserves", list$timeReserves$0);
        Boolean boolean$isOptionDate$24;
        Boolean boolean$isOptionDate$25s;
        int int$$isOptionDate$26 = parcel.readInt();
        if (int$$isOptionDate$26 < 0) {
            boolean$isOptionDate$24 = null;
        } else {
            boolean$isOptionDate$25s = Boolean.valueOf(parcel.readInt() == 1);
            boolean$isOptionDate$24 = boolean$isOptionDate$25s;
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "isOptionDate", boolean$isOptionDate$24);
        List list$cover$0;
        int int$cover$29; int int$cover$30 = parcel.readInt();
        if (int$cover$30 < 0) {
            list$cover$0 = null;
        } else {
            list$cover$0 = new ArrayList(int$cover$30);
            int$cover$29 = 0;
            for (; int$cover$29 < int$cover$30; ) {
                // Each cover is read through HotelServiceV2$Cover$$Parcelable with the same
                // identityMap, so it joins the same id space as this Item.
                list$cover$0 .add(((com.module.model.HotelServiceV2.Cover) HotelServiceV2$Cover$$Parcelable.readFromParcel(parcel, identityMap)));
                int$cover$29++
                ;
                continue;
            }
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "cover", list$cover$0);
        Integer integer$maxPeopleReserve$31;
        Integer integer$maxPeopleReserve$32s;
        int int$$maxPeopleReserve$33 = parcel.readInt();
        if (int$$maxPeopleReserve$33 < 0) {
            integer$maxPeopleReserve$31 = null;
        } else {
            integer$maxPeopleReserve$32s = Integer.valueOf(parcel.readInt());
            integer$maxPeopleReserve$31 = integer$maxPeopleReserve$32s;
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "maxPeopleReserve", integer$maxPeopleReserve$31);
        double double$price$34;
        // The price is read as a full double, matching writeDouble on the write side, so no
        // precision is lost.
        double double$price$35 = parcel.readDouble();
        double$price$34 = double$price$35;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "price", double$price$34);
        String string$name$36;
        String string$name$37 = parcel.readString();
        string$name$36 = string$name$37;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "name", string$name$36);
        List list$timeReserve$0;
        int int$timeReserve$39; int int$timeReserve$40 = parcel.readInt();
        if (int$timeReserve$40 < 0) {
            list$timeReserve$0 = null;
        } else {
            list$timeReserve$0 = new ArrayList(int$timeReserve$40);
            int$timeReserve$39 = 0;
            for (; int$timeReserve$39 < int$timeReserve$40; ) {
                list$timeReserve$0 .add(((String) parcel.readString()));
                int$timeReserve$39++
                ;
                continue;
            }
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "timeReserve", list$timeReserve$0);
        Boolean boolean$outOfStock$41;
        Boolean boolean$outOfStock$42s;
        int int$$outOfStock$43 = parcel.readInt();
        if (int$$outOfStock$43 < 0) {
            boolean$outOfStock$41 = null;
        } else {
            boolean$outOfStock$42s = Boolean.valueOf(parcel.readInt() == 1);
            boolean$outOfStock$41 = boolean$outOfStock$42s;
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "outOfStock", boolean$outOfStock$41);
        int int$reserveAdvanceTimes$44;
        int int$reserveAdvanceTimes$45 = parcel.readInt();
        int$reserveAdvanceTimes$44 = int$reserveAdvanceTimes$45;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "reserveAdvanceTimes", int$reserveAdvanceTimes$44);
        String string$id$46;
        String string$id$47 = parcel.readString();
        string$id$46 = string$id$47;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "id", string$id$46);
        List list$listProductLabel$0;
        int int$listProductLabel$49; int int$listProductLabel$50 = parcel.readInt();
        if (int$listProductLabel$50 < 0) {
            list$listProductLabel$0 = null;
        } else {
            list$listProductLabel$0 = new ArrayList(int$listProductLabel$50);
            int$listProductLabel$49 = 0;
            for (; int$listProductLabel$49 < int$listProductLabel$50; ) {
                // Product labels are read by their own wrapper. The count read just before decides
                // how many label records are consumed.
                list$listProductLabel$0 .add(((com.module.model.HotelActivities.Item.ListProductLabel) HotelActivities$Item$ListProductLabel$$Parcelable.readFromParcel(parcel, identityMap)));
                int$listProductLabel$49++
                ;
                continue;
            }
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "listProductLabel", list$listProductLabel$0);
        String string$startDate$51;
        String string$startDate$52 = parcel.readString();
        string$startDate$51 = string$startDate$52;
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "startDate", string$startDate$51);
        Boolean boolean$displayButtonFreecall$53;
        Boolean boolean$displayButtonFreecall$54s;
        int int$$displayButtonFreecall$55 = parcel.readInt();
        if (int$$displayButtonFreecall$55 < 0) {
            boolean$displayButtonFreecall$53 = null;
        } else {
            boolean$displayButtonFreecall$54s = Boolean.valueOf(parcel.readInt() == 1);
            boolean$displayButtonFreecall$53 = boolean$displayButtonFreecall$54s;
        }
        org.parceler.InjectionUtil.setField(com.module.model.HotelActivities.Item.class, hotelActivities$Item$2s, "displayButtonFreecall", boolean$displayButtonFreecall$53);
        hotelActivities$Item$1 = hotelActivities$Item$2s;
        // The Item is also stored under the id found in the parcel, so later references to that id
        // in this parcel return it.
        identityMap.put(int$$id, hotelActivities$Item$1);
        return hotelActivities$Item$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write matches the fresh one CREATOR creates per
        // read.
        writeToParcel(wrapped$HotelActivities$Item$0, parcel, flags, new IdentityCollection());
    }

    public static void writeToParcel(com.module.model.HotelActivities.Item hotelActivities$Item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The check below treats -1 as an Item not yet written in this parcel; any other value is
        // the id it was given earlier.
        int int$$id$0 = identityMap.getKey(hotelActivities$Item);
        // An instance already written is only referenced by its id
        if (int$$id$0 != -1) {
            parcel.writeInt(int$$id$0);
        } else {
            // The new id is written before any field, because readFromParcel reads the id first to
            // decide between a back-reference and a full record.
            parcel.writeInt(identityMap.put(hotelActivities$Item));
            int int$reserveAdvanceDays$7;
            Integer optional$reserveAdvanceDays$1 = (Integer) org.parceler.InjectionUtil.getField(int.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "reserveAdvanceDays");
            int$reserveAdvanceDays$7 = optional$reserveAdvanceDays$1;
            parcel.writeInt(int$reserveAdvanceDays$7);
            String string$img$6;
            String optional$img$2 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "img");
            String string$img$5 = optional$img$2;
            string$img$6 = string$img$5;
            parcel.writeString(string$img$6);
            String string$endDate$9;
            String optional$endDate$3 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "endDate");
            String string$endDate$8 = optional$endDate$3;
            string$endDate$9 = string$endDate$8;
            parcel.writeString(string$endDate$9);
            boolean boolean$isPeopleReserve$10;
            // getField returns the boolean boxed. It is written as 1 for true and 0 for false.
            boolean optional$isPeopleReserve$4 = (Boolean) org.parceler.InjectionUtil.getField(boolean.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "isPeopleReserve");
            boolean boolean$isPeopleReserve$11 = optional$isPeopleReserve$4;
            boolean$isPeopleReserve$10 = boolean$isPeopleReserve$11;
            parcel.writeInt(((boolean$isPeopleReserve$10)?(1):(0)));
            Integer integer$maxDateReserve$12;
            Integer optional$maxDateReserve$5 = (Integer) org.parceler.InjectionUtil.getField(Integer.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "maxDateReserve");
            integer$maxDateReserve$12 = optional$maxDateReserve$5;
            // Null is written as the single int -1. A value is written as 1 and then the number,
            // so 12 becomes 1, 12.
            if (integer$maxDateReserve$12!= null) {
                parcel.writeInt(1);
                parcel.writeInt(integer$maxDateReserve$12);
            } else {
                parcel.writeInt(-1);
            }
            String string$description$14;
            String optional$description$6 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "description");
            String string$description$13 = optional$description$6;
            string$description$14 = string$description$13;
            parcel.writeString(string$description$14);
            List<String> list$peopleReserve$15;
            List<String> optional$peopleReserve$7 = org.parceler.InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), com.module.model.HotelActivities.Item.class, hotelActivities$Item, "peopleReserve");
            list$peopleReserve$15 = optional$peopleReserve$7;
            // Strings follow the size one by one. For example, a list of two strings writes 2 and
            // then both strings; null writes only -1.
            if (list$peopleReserve$15 != null) {
                parcel.writeInt(list$peopleReserve$15.size());
                for (java.util.Iterator<String> itr$peopleReserve$17 = list$peopleReserve$15.iterator(); itr$peopleReserve$17.hasNext(); ) {
                    String string$item$18 = itr$peopleReserve$17.next();
                    parcel.writeString(string$item$18);
                }
            } else {
                parcel.writeInt(-1);
            }
            Boolean boolean$displayButtonBookNow$19;
            Boolean optional$displayButtonBookNow$8 = (Boolean) org.parceler.InjectionUtil.getField(Boolean.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "displayButtonBookNow");
            boolean$displayButtonBookNow$19 = optional$displayButtonBookNow$8;
            // Same marker scheme as the Integer fields: null is -1, otherwise 1 followed by 1 or
            // 0.
            if (boolean$displayButtonBookNow$19 != null) {
                parcel.writeInt(1);
                parcel.writeInt(((boolean$displayButtonBookNow$19)?(1):(0)));
            } else {
                parcel.writeInt(-1);
            }
            Boolean boolean$is_price_limit$20;
            Boolean optional$is_price_limit$9 = (Boolean) org.parceler.InjectionUtil.getField(Boolean.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "is_price_limit");
            boolean$is_price_limit$20 = optional$is_price_limit$9;
            if (boolean$is_price_limit$20 != null) {
                parcel.writeInt(1);
                parcel.writeInt(((boolean$is_price_limit$20)?(1):(0)));
            } else {
                parcel.writeInt(-1);
            }
            List<com.module.model.HotelActivities.Item.TimeReserf> list$timeReserves$21;
            List<com.module.model.HotelActivities.Item.TimeReserf> optional$timeReserves$10 = org.parceler.InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.HotelActivities.Item.TimeReserf>>(), com.module.model.HotelActivities.Item.class, hotelActivities$Item, "timeReserves");
            list$timeReserves$21 = optional$timeReserves$10;
            // Each time slot is handed to its wrapper with the shared identityMap, which writes
            // either a back-reference id or a full record.
            if (list$timeReserves$21 != null) {
                parcel.writeInt(list$timeReserves$21.size());
                for (java.util.Iterator<com.module.model.HotelActivities.Item.TimeReserf> itr$timeReserves$23 = list$timeReserves$21.iterator(); itr$timeReserves$23.hasNext(); ) {
                    com.module.model.HotelActivities.Item.TimeReserf timeReserf$$24 = itr$timeReserves$23.next();
                    HotelActivities$Item$TimeReserf$$Parcelable.writeToParcel(timeReserf$$24, parcel, flags, identityMap);
                }
            } else {
                parcel.writeInt(-1);
            }
            Boolean boolean$isOptionDate$25;
            Boolean optional$isOptionDate$11 = (Boolean) org.parceler.InjectionUtil.getField(Boolean.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "isOptionDate");
            boolean$isOptionDate$25 = optional$isOptionDate$11;
            if (boolean$isOptionDate$25 != null) {
                parcel.writeInt(1);
                parcel.writeInt(((boolean$isOptionDate$25)?(1):(0)));
            } else {
                parcel.writeInt(-1);
            }
            List<com.module.model.HotelServiceV2.Cover> list$cover$26;
            List<com.module.model.HotelServiceV2.Cover> optional$cover$12 = org.parceler.InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.HotelServiceV2.Cover>>(), com.module.model.HotelActivities.Item.class, hotelActivities$Item, "cover");
            list$cover$26 = optional$cover$12;
            // Covers are written through HotelServiceV2$Cover$$Parcelable with the same
            // identityMap, in list order.
            if (list$cover$26 != null) {
                parcel.writeInt(list$cover$26.size());
                for (java.util.Iterator<com.module.model.HotelServiceV2.Cover> itr$cover$28 = list$cover$26.iterator(); itr$cover$28.hasNext(); ) {
                    com.module.model.HotelServiceV2.Cover cover$$29 = itr$cover$28.next();
                    HotelServiceV2$Cover$$Parcelable.writeToParcel(cover$$29, parcel, flags, identityMap);
                }
            } else {
                parcel.writeInt(-1);
            }
            Integer integer$maxPeopleReserve$30;
            Integer optional$maxPeopleReserve$13 = (Integer) org.parceler.InjectionUtil.getField(Integer.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "maxPeopleReserve");
            integer$maxPeopleReserve$30 = optional$maxPeopleReserve$13;
            if (integer$maxPeopleReserve$30 != null) {
                parcel.writeInt(1);
                parcel.writeInt(integer$maxPeopleReserve$30);
            } else {
                parcel.writeInt(-1);
            }
            double double$price$31;
            // getField returns the double boxed; it is unboxed and written as a double.
            double optional$price$14 = (Double) org.parceler.InjectionUtil.getField(double.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "price");
            double double$price$32 = optional$price$14;
            double$price$31 = double$price$32;
            parcel.writeDouble(double$price$31);
            String string$name$34;
            String optional$name$15 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "name");
            String string$name$33 = optional$name$15;
            string$name$34 = string$name$33;
            parcel.writeString(string$name$34);
            List<String> list$timeReserve$35;
            List<String> optional$timeReserve$16 = org.parceler.InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), com.module.model.HotelActivities.Item.class, hotelActivities$Item, "timeReserve");
            list$timeReserve$35 = optional$timeReserve$16;
            // Written as a size followed by its strings, in the same position in the order where
            // readFromParcel reads timeReserve.
            if (list$timeReserve$35 != null) {
                parcel.writeInt(list$timeReserve$35.size());
                for (java.util.Iterator<String> itr$timeReserve$37 = list$timeReserve$35.iterator(); itr$timeReserve$37.hasNext(); ) {
                    String string$item$38 = itr$timeReserve$37.next();
                    parcel.writeString(string$item$38);
                }
            } else {
                parcel.writeInt(-1);
            }
            Boolean boolean$outOfStock$39;
            Boolean optional$outOfStock$17 = (Boolean) org.parceler.InjectionUtil.getField(Boolean.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "outOfStock");
            boolean$outOfStock$39 = optional$outOfStock$17;
            if (boolean$outOfStock$39 != null) {
                parcel.writeInt(1);
                parcel.writeInt(((boolean$outOfStock$39)?(1):(0)));
            } else {
                parcel.writeInt(-1);
            }
            int int$reserveAdvanceTimes$41;
            // The primitive int is unboxed and written without a marker.
            Integer optional$reserveAdvanceTimes$18 = (Integer) org.parceler.InjectionUtil.getField(int.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "reserveAdvanceTimes");
            int$reserveAdvanceTimes$41 = optional$reserveAdvanceTimes$18;
            parcel.writeInt(int$reserveAdvanceTimes$41);
            String string$id$43;
            String optional$id$19 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "id");
            String string$id$42 = optional$id$19;
            string$id$43 = string$id$42;
            parcel.writeString(string$id$43);
            List<com.module.model.HotelActivities.Item.ListProductLabel> list$listProductLabel$44;
            List<com.module.model.HotelActivities.Item.ListProductLabel> optional$listProductLabel$20 = org.parceler.InjectionUtil.getField(new InjectionUtil.GenericType<List<com.module.model.HotelActivities.Item.ListProductLabel>>(), com.module.model.HotelActivities.Item.class, hotelActivities$Item, "listProductLabel");
            list$listProductLabel$44 = optional$listProductLabel$20;
            // Labels are written with their own wrapper. The size goes first so the reader knows
            // how many label records follow.
            if (list$listProductLabel$44 != null) {
                parcel.writeInt(list$listProductLabel$44.size());
                for (java.util.Iterator<com.module.model.HotelActivities.Item.ListProductLabel> itr$listProductLabel$46 = list$listProductLabel$44.iterator(); itr$listProductLabel$46.hasNext(); ) {
                    com.module.model.HotelActivities.Item.ListProductLabel listProductLabel$$47 = itr$listProductLabel$46.next();
                    HotelActivities$Item$ListProductLabel$$Parcelable.writeToParcel(listProductLabel$$47, parcel, flags, identityMap);
                }
            } else {
                parcel.writeInt(-1);
            }
            String string$startDate$49;
            String optional$startDate$21 = (String) org.parceler.InjectionUtil.getField(String.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "startDate");
            String string$startDate$48 = optional$startDate$21;
            string$startDate$49 = string$startDate$48;
            parcel.writeString(string$startDate$49);
            Boolean boolean$displayButtonFreecall$50;
            Boolean optional$displayButtonFreecall$22 = (Boolean) org.parceler.InjectionUtil.getField(Boolean.class, com.module.model.HotelActivities.Item.class, hotelActivities$Item, "displayButtonFreecall");
            boolean$displayButtonFreecall$50 = optional$displayButtonFreecall$22;
            // This is the last value written and the last one read. A new field must be added at
            // the same position on both sides.
            if (boolean$displayButtonFreecall$50 != null) {
                parcel.writeInt(1);
                parcel.writeInt(((boolean$displayButtonFreecall$50)?(1):(0)));
            } else {
                parcel.writeInt(-1);
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public com.module.model.HotelActivities.Item getParcel() {
        return wrapped$HotelActivities$Item$0;
    }

}

/*
 * Holds a group of hotel activities and their items as mapped from JSON by Gson, with nested Item,
 * TimeReserf and ListProductLabel types. @SerializedName ties each field to its JSON key, which
 * often differs from the Java name. The matching $$Parcelable wrapper classes read and write these
 * private fields by their Java names through reflection, so renaming a field also needs the name
 * strings in those wrappers changed. Getters and setters return and store references directly.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelActivities {
    /**
     * The Java name keeps the underscore of its JSON key. The parcel wrapper looks the field up by
     * the name "group_id".
     */
    @SerializedName("group_id")
    @Expose
    private String group_id;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("content_type")
    @Expose
    private String contentType;

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    /**
     * A primitive int, so a missing value stays 0. The parcel wrapper writes it with no null
     * marker.
     */
    @SerializedName("vat_percent")
    @Expose
    private int vat_percent;

    @SerializedName("service_charge_percent")
    @Expose
    private int serviceChargePercent;

    /**
     * Stays null until set. The parcel wrapper keeps null and empty apart by writing -1 or 0 as
     * the size.
     */
    @SerializedName("item")
    @Expose
    private List<Item> item = null;


    public String getContentType() {
        return contentType;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getId() {
        return id;
    }

    public List<Item> getItem() {
        return item;
    }

    public int getServiceChargePercent() {
        return serviceChargePercent;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getVat_percent() {
        return vat_percent;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    public void setServiceChargePercent(int serviceChargePercent) {
        this.serviceChargePercent = serviceChargePercent;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVat_percent(int vat_percent) {
        this.vat_percent = vat_percent;
    }

    /**
     * One activity entry. Boxed Boolean and Integer fields can be null, unlike the primitive ones,
     * and the parcel wrapper writes them with a presence marker.
     */
    public static class Item{
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("description")
        @Expose
        private String description;

        /**
         * Starts as FALSE when the constructor runs, but a setter or a parcel read can still set
         * it to null.
         */
        @SerializedName("display_button_book_now")
        @Expose
        private Boolean displayButtonBookNow = Boolean.FALSE;

        @SerializedName("display_button_freecall")
        @Expose
        private Boolean displayButtonFreecall;

        @SerializedName("img")
        @Expose
        private String img;

        @SerializedName("cover")
        @Expose
        private List<Cover> cover = null;

        @SerializedName("is_price_limit")
        @Expose
        private Boolean is_price_limit;

        /**
         * A primitive double, so it can never be null. The parcel wrapper writes it as a full
         * double.
         */
        @SerializedName("price")
        @Expose
        private double price = 0;
        @SerializedName("reserve_advance_days")
        @Expose
        private int reserveAdvanceDays;

        @SerializedName("time_reserve")
        @Expose
        private List<String> timeReserve = null;

        /**
         * Starts as FALSE like displayButtonBookNow; it can still be set to null.
         */
        @SerializedName("out_of_stock")
        @Expose
        private Boolean outOfStock = Boolean.FALSE;

        @SerializedName("max_people_reserve")
        @Expose
        private Integer maxPeopleReserve;

        @SerializedName("max_date_reserve")
        @Expose
        private Integer maxDateReserve;

        @SerializedName("list_product_label")
        @Expose
        private List<ListProductLabel> listProductLabel = null;

        @SerializedName("start_date")
        @Expose
        private String startDate;

        @SerializedName("end_date")
        @Expose
        private String endDate;

        @SerializedName("time_reserves")
        @Expose
        private List<TimeReserf> timeReserves = null;

        @SerializedName("is_option_date")
        @Expose
        private Boolean isOptionDate;

        /**
         * Starts at 0 and is written to parcels as a bare int.
         */
        @SerializedName("reserve_advance_times")
        @Expose
        private int reserveAdvanceTimes = 0;

        /**
         * A primitive boolean, while the list-valued peopleReserve below is a separate field with
         * its own JSON key.
         */
        @SerializedName("is_people_reserve")
        @Expose
        private boolean isPeopleReserve = false;

        @SerializedName("people_reserve")
        @Expose
        private List<String> peopleReserve = null;

        public String getName() {
            return name;
        }

        public List<Cover> getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public Boolean getDisplayButtonBookNow() {
            return displayButtonBookNow;
        }

        public Boolean getDisplayButtonFreecall() {
            return displayButtonFreecall;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public Boolean getIs_price_limit() {
            return is_price_limit;
        }

        public List<ListProductLabel> getListProductLabel() {
            return listProductLabel;
        }

        public Integer getMaxDateReserve() {
            return maxDateReserve;
        }

        public Integer getMaxPeopleReserve() {
            return maxPeopleReserve;
        }

        /**
         * Reads the isOptionDate field. The getter name drops the "is" prefix.
         */
        public Boolean getOptionDate() {
            return isOptionDate;
        }

        public Boolean getOutOfStock() {
            return outOfStock;
        }

        public List<String> getPeopleReserve() {
            return peopleReserve;
        }

        public double getPrice() {
            return price;
        }

        public int getReserveAdvanceDays() {
            return reserveAdvanceDays;
        }

        public int getReserveAdvanceTimes() {
            return reserveAdvanceTimes;
        }

        public String getStartDate() {
            return startDate;
        }

        public List<String> getTimeReserve() {
            return timeReserve;
        }

        public List<TimeReserf> getTimeReserves() {
            return timeReserves;
        }

        public boolean isPeopleReserve() {
            return isPeopleReserve;
        }

        public void setCover(List<Cover> cover) {
            this.cover = cover;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplayButtonBookNow(Boolean displayButtonBookNow) {
            this.displayButtonBookNow = displayButtonBookNow;
        }

        public void setDisplayButtonFreecall(Boolean displayButtonFreecall) {
            this.displayButtonFreecall = displayButtonFreecall;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_price_limit(Boolean is_price_limit) {
            this.is_price_limit = is_price_limit;
        }

        public void setListProductLabel(List<ListProductLabel> listProductLabel) {
            this.listProductLabel = listProductLabel;
        }

        public void setMaxDateReserve(Integer maxDateReserve) {
            this.maxDateReserve = maxDateReserve;
        }

        public void setMaxPeopleReserve(Integer maxPeopleReserve) {
            this.maxPeopleReserve = maxPeopleReserve;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptionDate(Boolean optionDate) {
            isOptionDate = optionDate;
        }

        public void setOutOfStock(Boolean outOfStock) {
            this.outOfStock = outOfStock;
        }

        /**
         * This overload stores the list field peopleReserve.
         */
        public void setPeopleReserve(List<String> peopleReserve) {
            this.peopleReserve = peopleReserve;
        }

        /**
         * This overload with the same name sets the boolean isPeopleReserve, not the list.
         * Overload resolution picks it for a boolean argument.
         */
        public void setPeopleReserve(boolean peopleReserve) {
            isPeopleReserve = peopleReserve;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setReserveAdvanceDays(int reserveAdvanceDays) {
            this.reserveAdvanceDays = reserveAdvanceDays;
        }

        public void setReserveAdvanceTimes(int reserveAdvanceTimes) {
            this.reserveAdvanceTimes = reserveAdvanceTimes;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTimeReserve(List<String> timeReserve) {
            this.timeReserve = timeReserve;
        }

        public void setTimeReserves(List<TimeReserf> timeReserves) {
            this.timeReserves = timeReserves;
        }

        /**
         * A time slot with start and end values kept as strings exactly as received.
         */
        public static class TimeReserf {
            @Expose
            @SerializedName("start_time")
            private String startTime;

            @Expose
            @SerializedName("end_time")
            private String endTime;

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
        public static class ListProductLabel{

            /**
             * The JSON key is label_type, although the Java field is named labelName. The parcel
             * wrapper uses the Java name.
             */
            @Expose
            @SerializedName("label_type")
            private String labelName;

            /**
             * A boxed Integer, so it may be null. The parcel wrapper writes it with a marker of 1
             * or -1.
             */
            @Expose
            @SerializedName("id")
            private Integer id;

            public Integer getId() {
                return id;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }

}

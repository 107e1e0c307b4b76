/*
 * Model for a hotel service record, mapped from JSON by Gson through the @SerializedName keys and
 * carried between components by the Parcelable wrappers in this package. HotelService holds
 * identifiers, a content type, an optional list of Cover objects and a nested Content. Content
 * holds text, date and reservation fields plus a list of TimeReserf start/end time pairs. The
 * wrappers read and write these private fields by their Java names through reflection, so renaming
 * a field means changing its name string in the matching wrapper too. The JSON key stays fixed by
 * @SerializedName.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelService {

    @Expose
    @SerializedName("group_id")
    private String group_id;

    @Expose
    @SerializedName("content_type")
    private String contentType;

    @Expose
    @SerializedName("content")
    private Content content;

    /**
     * Boxed Boolean, so a missing JSON value stays null; the wrapper keeps null, true and false
     * distinct.
     */
    @Expose
    @SerializedName("display_button_send_request")
    private Boolean displayButtonSendRequest;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Starts null, so callers of getCover must handle a missing list; the wrapper keeps null apart
     * from an empty list.
     */
    @Expose
    @SerializedName("cover")
    private List<Cover> cover = null;

    public Content getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public List<Cover> getCover() {
        return cover;
    }

    public Boolean getDisplayButtonSendRequest() {
        return displayButtonSendRequest;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getId() {
        return id;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCover(List<Cover> cover) {
        this.cover = cover;
    }

    public void setDisplayButtonSendRequest(Boolean displayButtonSendRequest) {
        this.displayButtonSendRequest = displayButtonSendRequest;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Static nested class, so Gson and the wrapper can create it with new Content() without an
     * enclosing HotelService.
     */
    public static class Content {

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("description")
        private String description;

        /**
         * Starts null like cover; each element is parcelled as its own object with an identity
         * key.
         */
        @Expose
        @SerializedName("time_reserves")
        private List<TimeReserf> timeReserves = null;

        @Expose
        @SerializedName("time_reserve")
        private List<String> timeReserve = null;

        /**
         * Primitive, so an absent JSON value leaves false; the wrapper stores it as 1 or 0.
         */
        @Expose
        @SerializedName("is_option_date")
        private boolean isOptionDate;

        @Expose
        @SerializedName("reserve_advance_days")
        private int reserveAdvanceDays;

        @Expose
        @SerializedName("start_date")
        private String startDate;

        @Expose
        @SerializedName("end_date")
        private String endDate;

        /**
         * Boxed so an absent maximum stays null, unlike the int fields here, which default to 0.
         */
        @Expose
        @SerializedName("max_date_reserve")
        private Integer maxDateReserve;

        /**
         * The explicit 0 equals the int default, so the value is 0 whenever the JSON omits this
         * key.
         */
        @Expose
        @SerializedName("reserve_advance_times")
        private int reserveAdvanceTimes = 0;

        public String getDescription() {
            return description;
        }

        public String getEndDate() {
            return endDate;
        }

        public Integer getMaxDateReserve() {
            return maxDateReserve;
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

        public String getTitle() {
            return title;
        }

        /**
         * The getter is isOptionDate and the setter is setOptionDate, but the field keeps the name
         * isOptionDate, which is the name the wrapper looks up.
         */
        public boolean isOptionDate() {
            return isOptionDate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setMaxDateReserve(Integer maxDateReserve) {
            this.maxDateReserve = maxDateReserve;
        }

        public void setOptionDate(boolean optionDate) {
            isOptionDate = optionDate;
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

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Pair of time strings kept as text; nothing here parses or checks them.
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

    }
}

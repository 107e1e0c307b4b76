/*
 * Holds one hotel service entry as parsed from JSON by Gson: an id, a group id, a content type, an
 * optional button flag, a list of cover media, and a Content block with title, description, dates
 * and reservation settings. Each field's @SerializedName gives its JSON key. The $$Parcelable
 * wrappers copy the same fields by their Java names as strings, so renaming a field here must be
 * matched in the corresponding wrapper. Getters and setters only read and assign; they do no
 * checks and no copying of lists.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Neither the outer class nor the static nested classes declare a constructor, so each has the
 * implicit no-argument one that the Parcelable readers call before filling fields.
 */
public class HotelServiceV2 {


    /**
     * Starts null and stays so unless a list is assigned. The parcel format keeps null and empty
     * lists distinct.
     */
    @Expose
    @SerializedName("cover")
    private List<Cover> cover = null;
    @Expose
    @SerializedName("content")
    private Content content;
    @Expose
    @SerializedName("content_type")
    private String contentType;
    /**
     * The Java name group_id is the exact string the parcel wrapper uses to find this field.
     */
    @Expose
    @SerializedName("group_id")
    private String group_id;

    /**
     * Boxed so that an absent value stays null rather than false. The parcel wrapper writes a
     * marker int to keep that null.
     */
    @Expose
    @SerializedName("display_button_send_request")
    private Boolean displayButtonSendRequest;
    @Expose
    @SerializedName("id")
    private String id;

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
     * Reservation details of a service. The dates are kept as plain strings, with no parsing in
     * this class.
     */
    public static class Content {
        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("start_date")
        private String startDate;
        @Expose
        @SerializedName("end_date")
        private String endDate;
        @Expose
        @SerializedName("time_reserve")
        private List<String> timeReserve = null;
        /**
         * A boxed Integer, so an absent value stays null. By contrast, reserveAdvanceDays is a
         * primitive defaulting to 0 and isOptionDate a primitive defaulting to false.
         */
        @Expose
        @SerializedName("max_date_reserve")
        private Integer maxDateReserve;
        @Expose
        @SerializedName("reserve_advance_days")
        private int reserveAdvanceDays;
        @Expose
        @SerializedName("is_option_date")
        private boolean isOptionDate;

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
        public String getStartDate() {
            return startDate;
        }
        public List<String> getTimeReserve() {
            return timeReserve;
        }
        public String getTitle() {
            return title;
        }
        /**
         * The getter and the setter setOptionDate use names that differ from the field. The parcel
         * wrapper ignores both and accesses the field by its name "isOptionDate".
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
        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
        public void setTimeReserve(List<String> timeReserve) {
            this.timeReserve = timeReserve;
        }
        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * One cover media item. All three strings start null.
     */
    public  static class  Cover{
        @Expose
        @SerializedName("url")
        private String url = null;
        @Expose
        @SerializedName("thumbnail_url")
        private String thumbnailUrl = null;


        @Expose
        @SerializedName("media_type")
        private String mediaType = null;

        public String getMediaType() {
            return mediaType;
        }
        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
        public String getUrl() {
            return url;
        }
        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }
        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
        public void setUrl(String url) {
            this.url = url;
        }
    }
}

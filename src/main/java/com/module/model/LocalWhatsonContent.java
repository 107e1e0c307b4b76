/*
 * Gson model of a what's-on page. The content array becomes Content entries, each with covers, a
 * ContentInfo of text fields and coordinates, and a nullable display flag. There are no setters:
 * Gson fills the fields from JSON, and the Parceler wrappers set them by reflection using the Java
 * field names.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.module.model.HotelServiceV2.Cover;

import java.util.List;

/**
 * One page of what's-on contents; a Content is handed to its detail screen wrapped by Parceler.
 */
public class LocalWhatsonContent {

    @Expose @SerializedName("content") private List<Content> content;

    public List<Content> getContent() { return content; }

    public static class Content {
        @Expose @SerializedName("cover") private List<Cover> cover;
        @Expose @SerializedName("content_info") private ContentInfo contentInfo;
        /**
         * Boxed so an absent key stays null; the parcel wrapper keeps null apart from false with a
         * -1 flag.
         */
        @Expose @SerializedName("display_button_navigo") private Boolean displayButtonNavigo;

        public List<Cover> getCover() { return cover; }
        public ContentInfo getContentInfo() { return contentInfo; }
        public Boolean getDisplayButtonNavigo() { return displayButtonNavigo; }

        public static class ContentInfo {
            /**
             * The wrapper's STRINGS array lists these Java names, not the JSON names, so a rename
             * here must be made there too.
             */
            @Expose @SerializedName("title") private String title;
            @Expose @SerializedName("address") private String address;
            @Expose @SerializedName("date") private String date;
            @Expose @SerializedName("open_hours") private String openHours;
            @Expose @SerializedName("description") private String description;
            @Expose @SerializedName("phone") private String phone;
            @Expose @SerializedName("website") private String website;
            /**
             * Boxed Double, so a coordinate missing from the JSON is null rather than 0.0, and the
             * parcel keeps it with a -1 flag.
             */
            @Expose @SerializedName("latitude") private Double latitude;
            @Expose @SerializedName("longitude") private Double longitude;

            public String getTitle() { return title; }
            public String getAddress() { return address; }
            public String getDate() { return date; }
            public String getOpenHours() { return openHours; }
            public String getDescription() { return description; }
            public String getPhone() { return phone; }
            public String getWebsite() { return website; }
            public Double getLatitude() { return latitude; }
            public Double getLongitude() { return longitude; }
        }
    }
}

/*
 * Holds hotel information decoded from JSON by Gson, where @SerializedName maps snake_case keys
 * such as content_type and tab_menu onto camelCase fields. A hotel carries optional cover items, a
 * list of TabMenu entries and coordinates. Each TabMenu carries a name, flags for two buttons and
 * one Content record with contact and location details. Besides the accessors, the parcel wrappers
 * read and write these private fields by their Java names through reflection, so renaming a field
 * breaks parceling even when the getters and JSON mapping still work.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a reference type, so any of them may be null after parsing when its JSON key is
 * absent or null.
 */
public class HotelInformationV2 {

    @Expose
    @SerializedName("content_type")
    private String contentType;
    /**
     * Starts as null, not an empty list, so readers must null-check; the parcel format keeps null
     * and empty apart.
     */
    @Expose
    @SerializedName("cover")
    private List<Cover> cover = null;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Double rather than double, so a missing coordinate stays null; the parcel wrapper writes a
     * presence marker for it.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("tab_menu")
    private List<TabMenu> tabMenu = null;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Static nested class with an implicit no-argument constructor, which the parcel reader uses
     * via new TabMenu() before filling fields.
     */
    public static class TabMenu {

        @Expose
        @SerializedName("content")
        private Content content;
        @Expose
        @SerializedName("content_type")
        private String contentType;
        /**
         * The Boolean wrapper keeps three states, true, false and null, and the parcel encoding
         * preserves all three.
         */
        @Expose
        @SerializedName("display_button_freecall")
        private Boolean displayButtonFreecall;
        @Expose
        @SerializedName("display_button_navigo")
        private Boolean displayButtonNavigo;
        @Expose
        @SerializedName("name")
        private String name;

        public HotelInformationV2.TabMenu.Content getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public Boolean getDisplayButtonFreecall() {
            return displayButtonFreecall;
        }

        public Boolean getDisplayButtonNavigo() {
            return displayButtonNavigo;
        }

        public String getName() {
            return name;
        }

        public void setContent(HotelInformationV2.TabMenu.Content content) {
            this.content = content;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setDisplayButtonFreecall(Boolean displayButtonFreecall) {
            this.displayButtonFreecall = displayButtonFreecall;
        }

        public void setDisplayButtonNavigo(Boolean displayButtonNavigo) {
            this.displayButtonNavigo = displayButtonNavigo;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Flat contact and location record; it is static, so it can be created without a TabMenu
         * instance, as the parcel reader does.
         */
        public static class Content {

            @Expose
            @SerializedName("address")
            private String address;
            @Expose
            @SerializedName("description")
            private String description;
            @Expose
            @SerializedName("email")
            private String email;
            /**
             * Nullable like the hotel-level coordinates; stored with a -1 marker when null.
             */
            @Expose
            @SerializedName("latitude")
            private Double latitude;
            @Expose
            @SerializedName("location_name")
            private String locationName;
            @Expose
            @SerializedName("longitude")
            private Double longitude;
            @Expose
            @SerializedName("phone")
            private String phone;
            @Expose
            @SerializedName("title")
            private String title;
            @Expose
            @SerializedName("website")
            private String website;

            public String getAddress() {
                return address;
            }

            public String getDescription() {
                return description;
            }

            public String getEmail() {
                return email;
            }

            public Double getLatitude() {
                return latitude;
            }

            public String getLocationName() {
                return locationName;
            }

            public Double getLongitude() {
                return longitude;
            }

            public String getPhone() {
                return phone;
            }

            public String getTitle() {
                return title;
            }

            public String getWebsite() {
                return website;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setLatitude(Double latitude) {
                this.latitude = latitude;
            }

            public void setLocationName(String locationName) {
                this.locationName = locationName;
            }

            public void setLongitude(Double longitude) {
                this.longitude = longitude;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setWebsite(String website) {
                this.website = website;
            }

        }
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Cover> getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public List<HotelInformationV2.TabMenu> getTabMenu() {
        return tabMenu;
    }

    public String getTitle() {
        return title;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Stores the caller's list reference as is; null is accepted and parcels as -1.
     */
    public void setCover(List<Cover> cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setTabMenu(List<HotelInformationV2.TabMenu> tabMenu) {
        this.tabMenu = tabMenu;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

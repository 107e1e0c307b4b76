/*
 * Holds deals data in a nested shape: a DealsMap has a dealsId and a list of Content entries. Each
 * Content carries text fields, a list of cover strings and a list of TabMenu entries, and each
 * TabMenu holds one Content_ with contact details and coordinates. Gson fills these objects from
 * JSON using the key in each @SerializedName, while the Parcelable wrappers copy the same private
 * fields by their Java names. Every field is reached through a plain getter and setter that stores
 * or returns the reference as given.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealsMap {

    @SerializedName("content")
    @Expose
    private List<Content> content = null;
    /**
     * JSON uses the key deals_id while the parcel wrapper passes the Java name dealsId to
     * InjectionUtil, so renaming the field needs both places checked.
     */
    @SerializedName("deals_id")
    @Expose
    private String dealsId;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Content> getContent() {
        return content;
    }

    public String getDealsId() {
        return dealsId;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setDealsId(String dealsId) {
        this.dealsId = dealsId;
    }

    /**
     * Static nested class, so Gson and the parcel reader can create it with the no-argument
     * constructor without an outer DealsMap instance.
     */
    public static class Content {

        /**
         * Null when the JSON omits cover; the parcel format keeps null apart from an empty list by
         * writing -1 instead of a size.
         */
        @SerializedName("cover")
        @Expose
        private List<String> cover = null;
        @SerializedName("deals_id")
        @Expose
        private String dealsId;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("img")
        @Expose
        private String img;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("pin_type")
        @Expose
        private String pinType;
        @SerializedName("short_description")
        @Expose
        private String shortDescription;
        /**
         * JSON key tab_menu; in the parcel each element is written in full once and by key on
         * repeats.
         */
        @SerializedName("tab_menu")
        @Expose
        private List<TabMenu> tabMenu = null;

        public List<String> getCover() {
            return cover;
        }

        public String getDealsId() {
            return dealsId;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPinType() {
            return pinType;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public List<TabMenu> getTabMenu() {
            return tabMenu;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }

        public void setDealsId(String dealsId) {
            this.dealsId = dealsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPinType(String pinType) {
            this.pinType = pinType;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public void setTabMenu(List<TabMenu> tabMenu) {
            this.tabMenu = tabMenu;
        }

        /**
         * Nested as DealsMap.Content.TabMenu; the parcel wrappers and Gson both rely on its
         * no-argument constructor.
         */
        public static class TabMenu {

            @SerializedName("content")
            @Expose
            private Content_ content;
            @SerializedName("content_type")
            @Expose
            private String contentType;
            /**
             * Boxed Boolean, so a missing JSON value stays null instead of becoming false; null,
             * true and false all survive a trip through the parcel.
             */
            @SerializedName("display_button_navigo")
            @Expose
            private Boolean displayButtonNavigo;
            @SerializedName("display_button_redeem")
            @Expose
            private Boolean displayButtonRedeem;
            @SerializedName("name")
            @Expose
            private String name;

            /**
             * Returns the single Content_ held by this menu entry, which is null when the JSON
             * carried no content object.
             */
            public Content_ getContent() {
                return content;
            }

            public String getContentType() {
                return contentType;
            }

            public Boolean getDisplayButtonNavigo() {
                return displayButtonNavigo;
            }

            public Boolean getDisplayButtonRedeem() {
                return displayButtonRedeem;
            }

            public String getName() {
                return name;
            }

            public void setContent(Content_ content) {
                this.content = content;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public void setDisplayButtonNavigo(Boolean displayButtonNavigo) {
                this.displayButtonNavigo = displayButtonNavigo;
            }

            public void setDisplayButtonRedeem(Boolean displayButtonRedeem) {
                this.displayButtonRedeem = displayButtonRedeem;
            }

            public void setName(String name) {
                this.name = name;
            }


            /**
             * Named Content_, distinct from the enclosing Content; code outside refers to it as
             * DealsMap.Content.TabMenu.Content_.
             */
            public static class Content_ {

                @SerializedName("address")
                @Expose
                private String address;
                @SerializedName("description")
                @Expose
                private String description;
                @SerializedName("email")
                @Expose
                private String email;
                /**
                 * Double rather than double, so an absent coordinate is null; the parcel wrapper
                 * writes -1 for that case and no double.
                 */
                @SerializedName("latitude")
                @Expose
                private Double latitude;
                @SerializedName("longitude")
                @Expose
                private Double longitude;
                /**
                 * Java name openHours, JSON key open_hours; the parcel wrapper writes and reads it
                 * first among this class's fields.
                 */
                @SerializedName("open_hours")
                @Expose
                private String openHours;
                @SerializedName("phone")
                @Expose
                private String phone;
                @SerializedName("title")
                @Expose
                private String title;

                public String getAddress() {
                    return address;
                }

                public String getDescription() {
                    return description;
                }

                public String getEmail() {
                    return email;
                }

                /**
                 * Callers must handle null here, since unboxing a missing latitude into a double
                 * throws NullPointerException.
                 */
                public Double getLatitude() {
                    return latitude;
                }

                public Double getLongitude() {
                    return longitude;
                }

                public String getOpenHours() {
                    return openHours;
                }

                public String getPhone() {
                    return phone;
                }

                public String getTitle() {
                    return title;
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

                public void setLongitude(Double longitude) {
                    this.longitude = longitude;
                }

                public void setOpenHours(String openHours) {
                    this.openHours = openHours;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

            }

        }

    }

}

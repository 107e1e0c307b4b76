/*
 * Models a deals list as Gson-mapped data: a deals id plus a list of Content entries, each with a
 * list of TabMenu entries, each holding one Content_ record. @SerializedName ties every field to
 * its snake_case JSON key, and @Expose marks it for Gson's expose-only mode. The classes hold
 * plain state with getters and setters and no checks. The Parcelable wrappers beside them create
 * each class with its no-argument constructor and fill its private fields by reflection.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so the implicit no-argument one stays available to Gson and to the
 * Parcel readers. Adding a constructor with arguments would remove it.
 */
public class DealsListContent {


    /**
     * Maps the JSON key deals_id. The Parcel wrapper reads and writes this field by the literal
     * name dealsId, so renaming it here breaks that lookup.
     */
    @SerializedName("deals_id")
    @Expose
    private String dealsId;
    /**
     * Stays null when the JSON has no content key, so callers that iterate getContent must handle
     * null.
     */
    @SerializedName("content")
    @Expose
    private List<Content> content = null;

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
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
     * Being a static nested class is what allows new DealsListContent.Content() without an outer
     * instance in the Parcel reader.
     */
    public static class Content {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("img")
        @Expose
        private String img;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("short_description")
        @Expose
        private String shortDescription;
        /**
         * Both lists are null when absent. The Parcel wrapper keeps null and empty apart by
         * writing -1 or 0 as the size.
         */
        @SerializedName("cover")
        @Expose
        private List<String> cover = null;
        @SerializedName("tab_menu")
        @Expose
        private List<TabMenu> tabMenu = null;

        public List<String> getCover() {
            return cover;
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

        public String getShortDescription() {
            return shortDescription;
        }

        public List<TabMenu> getTabMenu() {
            return tabMenu;
        }

        /**
         * Stores the given list reference as is; a null argument is accepted and is later written
         * as -1 by the Parcel wrapper.
         */
        public void setCover(List<String> cover) {
            this.cover = cover;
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

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public void setTabMenu(List<TabMenu> tabMenu) {
            this.tabMenu = tabMenu;
        }

        /**
         * One entry of tab_menu. Its two flags are Boolean objects, so each can be null, true or
         * false.
         */
        public static class TabMenu {

            @SerializedName("content")
            @Expose
            private Content_ content;
            @SerializedName("content_type")
            @Expose
            private String contentType;
            @SerializedName("display_button_navigo")
            @Expose
            private Boolean displayButtonNavigo;
            @SerializedName("display_button_redeem")
            @Expose
            private Boolean displayButtonRedeem;
            @SerializedName("name")
            @Expose
            private String name;

            public Content_ getContent() {
                return content;
            }

            public String getContentType() {
                return contentType;
            }

            /**
             * May return null; unboxing it directly in a condition would throw
             * NullPointerException.
             */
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
             * Leaf record of six strings and two nullable Double coordinates, held by
             * TabMenu.content.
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
                 * Double rather than double, so a missing coordinate is null instead of 0.0; the
                 * Parcel wrapper writes a presence marker for each coordinate.
                 */
                @SerializedName("latitude")
                @Expose
                private Double latitude;
                @SerializedName("longitude")
                @Expose
                private Double longitude;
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
                 * Returns null when latitude was never set or was absent from the JSON.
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

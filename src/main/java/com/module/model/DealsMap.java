package com.module.model;

import java.util.List;

import v9.Exposed;
import v9.SerializedKey;

/**
 * Plain model, filled through the field annotations and rebuilt by the parcel wrappers. The
 * wrappers call the no-argument constructor, so one must stay available.
 */
public class DealsMap {

    /**
     * Starts as null, not as an empty list, so callers must handle a missing list. The getters and
     * setters in these classes store and return the reference itself, without copying.
     */
    @SerializedKey("content")
    @Exposed
    private List<Content> content = null;
    /**
     * The parcel wrappers look up fields by their Java names as strings, such as "dealsId".
     * Renaming a field keeps its annotated key but breaks parceling at runtime.
     */
    @SerializedKey("deals_id")
    @Exposed
    private String dealsId;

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
     * Holds one entry of content. Its wrapper writes every field below in its own fixed order,
     * which does not follow this declaration order.
     */
    public static class Content {

        /**
         * Single entries may be null. The wrapper writes and reads them one at a time.
         */
        @SerializedKey("cover")
        @Exposed
        private List<String> cover = null;
        @SerializedKey("deals_id")
        @Exposed
        private String dealsId;
        @SerializedKey("id")
        @Exposed
        private String id;
        @SerializedKey("img")
        @Exposed
        private String img;
        @SerializedKey("name")
        @Exposed
        private String name;
        @SerializedKey("pin_type")
        @Exposed
        private String pinType;
        @SerializedKey("short_description")
        @Exposed
        private String shortDescription;
        /**
         * Null and empty stay distinct across a parcel. Null is written as size -1 and an empty
         * list as size 0.
         */
        @SerializedKey("tab_menu")
        @Exposed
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
         * Both display flags are boxed, so an unset flag stays null instead of becoming false. The
         * wrapper keeps that null through a parcel.
         */
        public static class TabMenu {

            @SerializedKey("content")
            @Exposed
            private Content_ content;
            @SerializedKey("content_type")
            @Exposed
            private String contentType;
            @SerializedKey("display_button_navigo")
            @Exposed
            private Boolean displayButtonNavigo;
            @SerializedKey("display_button_redeem")
            @Exposed
            private Boolean displayButtonRedeem;
            @SerializedKey("name")
            @Exposed
            private String name;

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
             * The trailing underscore keeps this name apart from the outer Content class.
             * References to it therefore need the full DealsMap.Content.TabMenu.Content_ path.
             */
            public static class Content_ {

                @SerializedKey("address")
                @Exposed
                private String address;
                @SerializedKey("description")
                @Exposed
                private String description;
                @SerializedKey("email")
                @Exposed
                private String email;
                /**
                 * Boxed so that a missing coordinate stays null instead of reading as 0.0, which
                 * is a real position.
                 */
                @SerializedKey("latitude")
                @Exposed
                private Double latitude;
                @SerializedKey("longitude")
                @Exposed
                private Double longitude;
                @SerializedKey("open_hours")
                @Exposed
                private String openHours;
                @SerializedKey("phone")
                @Exposed
                private String phone;
                @SerializedKey("title")
                @Exposed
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

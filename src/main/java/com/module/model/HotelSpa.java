/*
 * Data model for a hotel spa listing, filled from JSON by Gson and carried between Android
 * components by the Parceler wrappers in this package. The tree runs HotelSpa to TabMenu, then
 * TabMenu to a ContentInfo and a list of ContentMenu, then ContentMenu to a Detail with TimeReserf
 * entries and ListProductLabel entries. @SerializedName sets each JSON key, which can differ from
 * the Java name. The wrappers read and write these private fields by their Java names as strings,
 * so renaming a field here breaks parceling unless the matching string there changes too. Object
 * fields and lists start as null and stay null when the JSON omits them; primitive ints and
 * doubles fall back to 0.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Root of the spa data; its cover and tabMenu lists may be null, so callers of getCover or
 * getTabMenu must handle null.
 */
public class HotelSpa {

    @Expose
    @SerializedName("cover")
    private List<Cover> cover = null;

    public List<Cover> getCover() {
        return cover;
    }

    public void setCover(List<Cover> cover) {
        this.cover = cover;
    }

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * Primitive int: a missing service_charge_percent key leaves 0, and a zero cannot be told
     * apart from an absent value.
     */
    @Expose
    @SerializedName("service_charge_percent")
    private int serviceChargePercent;

    @Expose
    @SerializedName("group_id")
    private String group_id;

    /**
     * JSON key tab_menu; the wrappers use the Java name tabMenu.
     */
    @Expose
    @SerializedName("tab_menu")
    private List<TabMenu> tabMenu = null;

    /**
     * The Java field keeps the JSON-style name vat_percent, and the wrappers look it up by that
     * exact string.
     */
    @Expose
    @SerializedName("vat_percent")
    private int vat_percent;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Filled from the content_type key; the wrapper accesses it as contentType.
     */
    @Expose
    @SerializedName("content_type")
    private String contentType;



    public String getContentType() {
        return contentType;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getId() {
        return id;
    }

    public int getServiceChargePercent() {
        return serviceChargePercent;
    }

    /**
     * Returns the stored list itself, so changes made through it change this HotelSpa.
     */
    public List<TabMenu> getTabMenu() {
        return tabMenu;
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

    public void setServiceChargePercent(int serviceChargePercent) {
        this.serviceChargePercent = serviceChargePercent;
    }

    public void setTabMenu(List<TabMenu> tabMenu) {
        this.tabMenu = tabMenu;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVat_percent(int vat_percent) {
        this.vat_percent = vat_percent;
    }

    /**
     * One tab of the spa screen: a single ContentInfo plus a list of ContentMenu entries.
     */
    public static class TabMenu {

        @Expose
        @SerializedName("content_info")
        private ContentInfo contentInfo;
        @Expose
        @SerializedName("content_menu")
        private List<ContentMenu> contentMenu = null;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("content_type")
        private String contentType;


        @Expose
        @SerializedName("display_button_freecall")
        private Boolean displayButtonFreecall;


        public ContentInfo getContentInfo() {
            return contentInfo;
        }

        public List<ContentMenu> getContentMenu() {
            return contentMenu;
        }

        public String getContentType() {
            return contentType;
        }

        public Boolean getDisplayButtonFreecall() {
            return displayButtonFreecall;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setContentInfo(ContentInfo contentInfo) {
            this.contentInfo = contentInfo;
        }

        public void setContentMenu(List<ContentMenu> contentMenu) {
            this.contentMenu = contentMenu;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setDisplayButtonFreecall(Boolean displayButtonFreecall) {
            this.displayButtonFreecall = displayButtonFreecall;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Plain contact and description text for a tab. All five fields are strings and may be
         * null.
         */
        public static class ContentInfo {

            @Expose
            @SerializedName("open_hours")
            private String openHours;
            @Expose
            @SerializedName("phone")
            private String phone;
            @Expose
            @SerializedName("description")
            private String description;
            @Expose
            @SerializedName("title")
            private String title;
            @Expose
            @SerializedName("email")
            private String email;

            public String getDescription() {
                return description;
            }

            public String getEmail() {
                return email;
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

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEmail(String email) {
                this.email = email;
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

        /**
         * One bookable or listed item inside a tab, with covers, a Detail, product labels and
         * several optional flags.
         */
        public static class ContentMenu {

            @Expose
            @SerializedName("cover")
            private List<Cover> cover = null;

            @Expose
            @SerializedName("out_of_stock")
            private Boolean outOfStock;

            @Expose
            @SerializedName("id")
            private String id;

            @Expose
            @SerializedName("time")
            private String time;

            @Expose
            @SerializedName("detail")
            private Detail detail = null;
            @Expose
            @SerializedName("list_product_label")
            private List<ListProductLabel> listProductLabel = null;

            @Expose
            @SerializedName("title")
            private String title;
            @Expose
            @SerializedName("display_button_book_now")
            private Boolean displayButtonBookNow;
            @Expose
            @SerializedName("is_price_limit")
            private Boolean is_price_limit;

            @Expose
            @SerializedName("display_button_freecall")
            private Boolean displayButtonFreecall;

            /**
             * Java name isOptionDate. The accessors are getOptionDate and setOptionDate, and the
             * wrapper looks the field up as isOptionDate.
             */
            @Expose
            @SerializedName("is_option_date")
            private Boolean isOptionDate;

            public List<Cover> getCover() {
                return cover;
            }

            public Detail getDetail() {
                return detail;
            }

            public Boolean getDisplayButtonBookNow() {
                return displayButtonBookNow;
            }

            public Boolean getDisplayButtonFreecall() {
                return displayButtonFreecall;
            }

            public String getId() {
                return id;
            }

            /**
             * Accessor named after the field is_price_limit; it returns null when the JSON has no
             * value.
             */
            public Boolean getIs_price_limit() {
                return is_price_limit;
            }

            public List<ListProductLabel> getListProductLabel() {
                return listProductLabel;
            }

            /**
             * Getter for isOptionDate; it returns the Boolean as is, null included.
             */
            public Boolean getOptionDate() {
                return isOptionDate;
            }

            public Boolean getOutOfStock() {
                return outOfStock;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public void setCover(List<Cover> cover) {
                this.cover = cover;
            }

            public void setDetail(Detail detail) {
                this.detail = detail;
            }

            public void setDisplayButtonBookNow(Boolean displayButtonBookNow) {
                this.displayButtonBookNow = displayButtonBookNow;
            }

            public void setDisplayButtonFreecall(Boolean displayButtonFreecall) {
                this.displayButtonFreecall = displayButtonFreecall;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_price_limit(Boolean is_price_limit) {
                this.is_price_limit = is_price_limit;
            }

            public void setListProductLabel(List<ListProductLabel> listProductLabel) {
                this.listProductLabel = listProductLabel;
            }

            /**
             * Assigns the isOptionDate field; the parameter name differs from the field, so no
             * this. prefix is needed.
             */
            public void setOptionDate(Boolean optionDate) {
                isOptionDate = optionDate;
            }

            public void setOutOfStock(Boolean outOfStock) {
                this.outOfStock = outOfStock;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Reservation details for a ContentMenu: limits, dates, price and allowed time slots.
             */
            public static class Detail {
                @Expose
                @SerializedName("max_date_reserve")
                private Integer maxDateReserve;

                @Expose
                @SerializedName("reserve_advance_days")
                private int reserveAdvanceDays;

                @Expose
                @SerializedName("time_reserve")
                private List<String> timeReserve = null;
                @Expose
                @SerializedName("max_people_reserve")
                private Integer maxPeopleReserve;

                @Expose
                @SerializedName("end_date")
                private String endDate;

                @Expose
                @SerializedName("description")
                private String description;

                @Expose
                @SerializedName("start_date")
                private String startDate;

                @Expose
                @SerializedName("time_reserves")
                private List<TimeReserf> timeReserves = null;

                @Expose
                @SerializedName("price")
                private double price = 0;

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

                public Integer getMaxPeopleReserve() {
                    return maxPeopleReserve;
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

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public void setMaxDateReserve(Integer maxDateReserve) {
                    this.maxDateReserve = maxDateReserve;
                }

                public void setMaxPeopleReserve(Integer maxPeopleReserve) {
                    this.maxPeopleReserve = maxPeopleReserve;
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
                 * One time slot as two strings, with no parsing or validation here.
                 */
                public static class TimeReserf {
                    @Expose
                    @SerializedName("end_time")
                    private String endTime;

                    @Expose
                    @SerializedName("start_time")
                    private String startTime;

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

            /**
             * A product label with a nullable numeric id and a text value.
             */
            public static class ListProductLabel {
                @Expose
                @SerializedName("id")
                private Integer id;

                @Expose
                @SerializedName("label_type")
                private String labelName;

                public Integer getId() {
                    return id;
                }

                /**
                 * Returns the value read from label_type.
                 */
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
}

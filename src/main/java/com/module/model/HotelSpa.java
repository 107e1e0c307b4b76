package com.module.model;

import java.util.List;

import v9.a_2;
import v9.c_2;

/**
 * Root of a nested model: HotelSpa holds TabMenu items; each TabMenu holds a ContentInfo and
 * ContentMenu items; each ContentMenu holds a Detail (with TimeReserf items) and ListProductLabel
 * items. The matching $$Parcelable classes read and write every field by its Java name as a
 * string, so renaming a field breaks parceling at run time rather than at compile time. They also
 * build instances with the no-argument constructor, so that constructor must stay available.
 */
public class HotelSpa {

    /**
     * Starts null. Parceling keeps null apart from an empty list (size -1 versus 0), so callers
     * must check for null before iterating.
     */
    @a_2
    @c_2("cover")
    private List<Cover> cover = null;

    public List<Cover> getCover() {
        return cover;
    }

    public void setCover(List<Cover> cover) {
        this.cover = cover;
    }

    @a_2
    @c_2("thumbnail")
    private String thumbnail;

    /**
     * A primitive, so it has no null state and a new instance holds 0. Parceling writes it as a
     * bare int with no marker.
     */
    @a_2
    @c_2("service_charge_percent")
    private int serviceChargePercent;

    @a_2
    @c_2("group_id")
    private String group_id;

    @a_2
    @c_2("tab_menu")
    private List<TabMenu> tabMenu = null;

    /**
     * Primitive like serviceChargePercent, so 0 and "never set" look the same.
     */
    @a_2
    @c_2("vat_percent")
    private int vat_percent;

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("content_type")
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
     * Static, so the Parcelable classes can create it with new HotelSpa.TabMenu() without an outer
     * instance. The same holds for every nested type below.
     */
    public static class TabMenu {

        @a_2
        @c_2("content_info")
        private ContentInfo contentInfo;
        @a_2
        @c_2("content_menu")
        private List<ContentMenu> contentMenu = null;
        @a_2
        @c_2("name")
        private String name;
        @a_2
        @c_2("id")
        private String id;

        @a_2
        @c_2("content_type")
        private String contentType;


        /**
         * Boxed, so it has three states: null, true and false. Parceling keeps all three.
         */
        @a_2
        @c_2("display_button_freecall")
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

        /**
         * May return null, and unboxing null into a boolean throws NullPointerException.
         */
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

        public static class ContentInfo {

            @a_2
            @c_2("open_hours")
            private String openHours;
            @a_2
            @c_2("phone")
            private String phone;
            @a_2
            @c_2("description")
            private String description;
            @a_2
            @c_2("title")
            private String title;
            @a_2
            @c_2("email")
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
         * Its five Boolean flags are all boxed, and each may be null after construction or after
         * parceling.
         */
        public static class ContentMenu {

            @a_2
            @c_2("cover")
            private List<Cover> cover = null;

            @a_2
            @c_2("out_of_stock")
            private Boolean outOfStock;

            @a_2
            @c_2("id")
            private String id;

            @a_2
            @c_2("time")
            private String time;

            @a_2
            @c_2("detail")
            private Detail detail = null;
            @a_2
            @c_2("list_product_label")
            private List<ListProductLabel> listProductLabel = null;

            @a_2
            @c_2("title")
            private String title;
            @a_2
            @c_2("display_button_book_now")
            private Boolean displayButtonBookNow;
            @a_2
            @c_2("is_price_limit")
            private Boolean is_price_limit;

            @a_2
            @c_2("display_button_freecall")
            private Boolean displayButtonFreecall;

            /**
             * The Parcelable classes address this field as "isOptionDate", while its accessors are
             * getOptionDate and setOptionDate. Renaming either side does not rename the other.
             */
            @a_2
            @c_2("is_option_date")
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

            public Boolean getIs_price_limit() {
                return is_price_limit;
            }

            public List<ListProductLabel> getListProductLabel() {
                return listProductLabel;
            }

            /**
             * Returns the boxed field, which may be null; test it before unboxing.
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
             * Mixes primitive and boxed numbers. maxDateReserve and maxPeopleReserve can be null,
             * while reserveAdvanceDays, reserveAdvanceTimes and price always hold a number, 0 by
             * default.
             */
            public static class Detail {
                @a_2
                @c_2("max_date_reserve")
                private Integer maxDateReserve;

                @a_2
                @c_2("reserve_advance_days")
                private int reserveAdvanceDays;

                /**
                 * Two separate lists: timeReserve holds plain strings and timeReserves holds
                 * TimeReserf pairs. Both are parceled, and neither is derived from the other.
                 */
                @a_2
                @c_2("time_reserve")
                private List<String> timeReserve = null;
                @a_2
                @c_2("max_people_reserve")
                private Integer maxPeopleReserve;

                @a_2
                @c_2("end_date")
                private String endDate;

                @a_2
                @c_2("description")
                private String description;

                @a_2
                @c_2("start_date")
                private String startDate;

                @a_2
                @c_2("time_reserves")
                private List<TimeReserf> timeReserves = null;

                /**
                 * Kept as a double and parceled with writeDouble, so the exact binary value
                 * survives. Decimal amounts such as 0.1 are not represented exactly.
                 */
                @a_2
                @c_2("price")
                private double price = 0;

                @a_2
                @c_2("reserve_advance_times")
                private int reserveAdvanceTimes = 0;

                public String getDescription() {
                    return description;
                }

                public String getEndDate() {
                    return endDate;
                }

                /**
                 * May be null, unlike getReserveAdvanceDays, which always returns a number.
                 */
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
                 * A start and end time held as plain strings. This class checks neither their
                 * format nor their order.
                 */
                public static class TimeReserf {
                    @a_2
                    @c_2("end_time")
                    private String endTime;

                    @a_2
                    @c_2("start_time")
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

            public static class ListProductLabel {
                @a_2
                @c_2("id")
                private Integer id;

                /**
                 * The annotation string is "label_type" while the field and its accessors use
                 * labelName. The Parcelable addresses the field as "labelName".
                 */
                @a_2
                @c_2("label_type")
                private String labelName;

                /**
                 * May be null; parceling keeps null apart from 0.
                 */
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
}

/*
 * Holds a tour's content as nested models mapped from JSON by Gson and copied through Parcels by
 * the converters in this package. ToursContent carries a tours id and a list of Content entries.
 * Each Content has coordinates, a cover list and one ContentInfo, and each ContentInfo holds a
 * list of PriceList entries that each hold a list of PriceLength entries. The converters reach the
 * private fields by name through InjectionUtil and build instances with the no-argument
 * constructors, so renaming a field or adding a constructor with arguments changes what they can
 * read.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, which the Parcel converter uses through new
 * ToursContent().
 */
public class ToursContent {

    @SerializedName("tours_id")
    @Expose
    private String toursId;
    @SerializedName("content")
    @Expose
    private List<Content> content = null;

    public String getToursId() {
        return toursId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<Content> getContent() {
        return content;
    }

    public void setToursId(String toursId) {
        this.toursId = toursId;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    /**
     * Static nested class, so Content instances can be created without an enclosing ToursContent,
     * as the converter does with new ToursContent.Content().
     */
    public static class Content {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("content_info")
        @Expose
        private ContentInfo contentInfo;
        /**
         * Double rather than double lets a missing coordinate stay null. The converter then writes
         * the -1 flag instead of a value.
         */
        @SerializedName("latitude")
        @Expose
        private Double latitude;
        @SerializedName("longitude")
        @Expose
        private Double longitude;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * A null cover and an empty cover are kept distinct here and through the Parcel round
         * trip.
         */
        @SerializedName("cover")
        @Expose
        private List<String> cover = null;

        public String getId() {
            return id;
        }

        public ContentInfo getContentInfo() {
            return contentInfo;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored reference, not a copy.
         */
        public List<String> getCover() {
            return cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setContentInfo(ContentInfo contentInfo) {
            this.contentInfo = contentInfo;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }

        /**
         * Gson fills these fields from snake_case JSON keys, while the Parcel converter addresses
         * them by their Java names. The two naming schemes must not be confused when fields are
         * renamed.
         */
        public static class ContentInfo {

            @SerializedName("website")
            @Expose
            private String website;
            @SerializedName("address")
            @Expose
            private String address;
            @SerializedName("phone")
            @Expose
            private String phone;
            @SerializedName("by")
            @Expose
            private String by;
            @SerializedName("about")
            @Expose
            private String about;
            /**
             * Integer allows null when max_date_reserve is absent. A plain int would default to 0
             * and lose that distinction.
             */
            @SerializedName("max_date_reserve")
            @Expose
            private Integer maxDateReserve;
            @SerializedName("description")
            @Expose
            private String description;
            @SerializedName("title")
            @Expose
            private String title;
            @SerializedName("tours_hours")
            @Expose
            private String toursHours;
            /**
             * Filled from the price_list JSON array, and null when that key is missing.
             */
            @SerializedName("price_list")
            @Expose
            private List<PriceList> priceList = null;

            public String getWebsite() {
                return website;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public String getBy() {
                return by;
            }

            public String getAbout() {
                return about;
            }

            public Integer getMaxDateReserve() {
                return maxDateReserve;
            }

            public String getDescription() {
                return description;
            }

            public String getTitle() {
                return title;
            }

            public String getToursHours() {
                return toursHours;
            }

            public List<PriceList> getPriceList() {
                return priceList;
            }

            public void setWebsite(String website) {
                this.website = website;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setBy(String by) {
                this.by = by;
            }

            public void setAbout(String about) {
                this.about = about;
            }

            public void setMaxDateReserve(Integer maxDateReserve) {
                this.maxDateReserve = maxDateReserve;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setToursHours(String toursHours) {
                this.toursHours = toursHours;
            }

            public void setPriceList(List<PriceList> priceList) {
                this.priceList = priceList;
            }

            /**
             * Each PriceList groups its PriceLength entries under an id and a name.
             */
            public static class PriceList {

                @SerializedName("id")
                @Expose
                private String id;
                @SerializedName("name")
                @Expose
                private String name;
                /**
                 * Null here is parcelled as size -1, while an empty list is parcelled as size 0.
                 */
                @SerializedName("price_length")
                @Expose
                private List<PriceLength> priceLength = null;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<PriceLength> getPriceLength() {
                    return priceLength;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPriceLength(List<PriceLength> priceLength) {
                    this.priceLength = priceLength;
                }

                /**
                 * The innermost model holds the id, name and an optional price.
                 */
                public static class PriceLength {

                    @SerializedName("id")
                    @Expose
                    private String id;
                    @SerializedName("name")
                    @Expose
                    private String name;
                    /**
                     * Boxed so that a JSON object without price leaves it null rather than 0.
                     */
                    @SerializedName("price")
                    @Expose
                    private Integer price;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public Integer getPrice() {
                        return price;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setPrice(Integer price) {
                        this.price = price;
                    }
                }
            }
        }
    }
}

/*
 * Holds data that Gson fills from JSON, with @SerializedName mapping the snake_case keys onto the
 * fields, and that the $$Parcelable wrappers copy into and out of Parcels. HotelRequestItem
 * carries group-level strings, two int percentages and a list of Item, and each Item carries its
 * own scalars plus lists of Cover, ListProductLabel and Package. The wrappers create each class
 * with its no-arg constructor and reach the private fields by their Java names. For parcelling to
 * work, those field names, the no-arg constructors and the static nesting must stay as they are.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelRequestItem {

    @Expose
    @SerializedName("content_type")
    private String contentType;
    @Expose
    @SerializedName("group_id")
    private String group_id;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * A primitive int, so a missing or null JSON value leaves 0 rather than null, and the wrapper
     * parcels it with writeInt.
     */
    @Expose
    @SerializedName("service_charge_percent")
    private int serviceChargePercent;
    @Expose
    @SerializedName("theme")
    private String theme;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("vat_percent")
    private int vat_percent;
    /**
     * Starts null; JSON without an item key keeps it null, which the wrapper parcels as -1 rather
     * than as an empty list.
     */
    @Expose
    @SerializedName("item")
    private List<Item> item = null;

    public String getContentType() {
        return contentType;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so any changes the caller makes show up in this object.
     */
    public List<Item> getItem() {
        return item;
    }

    public int getServiceChargePercent() {
        return serviceChargePercent;
    }

    public String getTheme() {
        return theme;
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

    public void setItem(List<Item> item) {
        this.item = item;
    }

    public void setServiceChargePercent(int serviceChargePercent) {
        this.serviceChargePercent = serviceChargePercent;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVat_percent(int vat_percent) {
        this.vat_percent = vat_percent;
    }


    /**
     * Static nested, so the wrappers can create it with new HotelRequestItem.Item() without an
     * outer instance.
     */
    public static class Item {
        /**
         * Boolean objects rather than primitives, so an absent value stays null; the wrapper keeps
         * that null across a parcel with a -1 marker.
         */
        @Expose
        @SerializedName("available")
        private Boolean available;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("img")
        private String img;
        @Expose
        @SerializedName("max_quantity")
        private int maxQuantity;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("out_of_stock")
        private Boolean outOfStock;
        @Expose
        @SerializedName("cover")
        private List<Cover> cover = null;
        @Expose
        @SerializedName("packages")
        private List<Package> packages = null;
        /**
         * A double defaulting to 0, unlike Package.price, which is a nullable Integer.
         */
        @Expose
        @SerializedName("price")
        private double price = 0;
        /**
         * Keyed list_product_label in JSON, but read and written under the field name
         * listProductLabel when parcelled.
         */
        @Expose
        @SerializedName("list_product_label")
        private List<ListProductLabel> listProductLabel = null;

        public Boolean getAvailable() {
            return available;
        }

        public List<Cover> getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public List<ListProductLabel> getListProductLabel() {
            return listProductLabel;
        }

        public int getMaxQuantity() {
            return maxQuantity;
        }

        public String getName() {
            return name;
        }

        public Boolean getOutOfStock() {
            return outOfStock;
        }

        public List<Package> getPackages() {
            return packages;
        }

        public double getPrice() {
            return price;
        }

        public void setAvailable(Boolean available) {
            this.available = available;
        }

        public void setCover(List<Cover> cover) {
            this.cover = cover;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setListProductLabel(List<ListProductLabel> listProductLabel) {
            this.listProductLabel = listProductLabel;
        }

        public void setMaxQuantity(int maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutOfStock(Boolean outOfStock) {
            this.outOfStock = outOfStock;
        }

        public void setPackages(List<Package> packages) {
            this.packages = packages;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public static class ListProductLabel {
            @Expose
            @SerializedName("id")
            private Integer id;
            /**
             * The JSON key is label_type even though the field is labelName, and the parcel
             * wrapper uses labelName.
             */
            @Expose
            @SerializedName("label_type")
            private String labelName;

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

        /**
         * Every field is an object type, so id, objectState and price can each be null, and the
         * wrapper writes a -1 marker for each null one.
         */
        public static class Package {
            @Expose
            @SerializedName("id")
            private Integer id;
            @Expose
            @SerializedName("name")
            private String name;
            @Expose
            @SerializedName("object_state")
            private Integer objectState;
            @Expose
            @SerializedName("price")
            private Integer price;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Integer getObjectState() {
                return objectState;
            }

            public Integer getPrice() {
                return price;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setObjectState(Integer objectState) {
                this.objectState = objectState;
            }

            public void setPrice(Integer price) {
                this.price = price;
            }
        }
    }
}

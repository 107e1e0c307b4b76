/*
 * Holds a hotel dining listing as it arrives from JSON through Gson: the listing has categories,
 * each category has content entries, each entry has menu items, and each menu item has covers and
 * product labels. @SerializedName maps each field to its JSON key, and @Expose marks it for Gson
 * builders that include only annotated fields. The matching $$Parcelable wrappers read and write
 * these private fields by name through reflection. Renaming a field here therefore means changing
 * the field strings there too, while JSON key changes belong only in the annotations.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelDining {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("group_id")
    private String group_id;
    @Expose
    @SerializedName("content_type")
    private String contentType;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * Starts null and stays null when the JSON has no categories key, so callers of getCategories
     * must handle null as well as an empty list.
     */
    @Expose
    @SerializedName("categories")
    private List<Category> categories = null;
    /**
     * Defaults to false when the JSON omits is_cart; in a parcel it travels as 1 or 0.
     */
    @Expose
    @SerializedName("is_cart")
    private boolean isCart = false;
    /**
     * vat_percent and serviceChargePercent are held as primitive int, so an absent JSON value
     * leaves 0 rather than null.
     */
    @Expose
    @SerializedName("vat_percent")
    private int vat_percent;
    @Expose
    @SerializedName("service_charge_percent")
    private int serviceChargePercent;

    public List<Category> getCategories() {
        return categories;
    }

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

    public String getThumbnail() {
        return thumbnail;
    }

    public int getVat_percent() {
        return vat_percent;
    }

    public boolean isCart() {
        return isCart;
    }

    public void setCart(boolean cart) {
        isCart = cart;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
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

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVat_percent(int vat_percent) {
        this.vat_percent = vat_percent;
    }

    /**
     * One group of a dining listing with a title, opening hours text and its content entries. It
     * is a nested static class so the Category wrapper can create it with the no-argument
     * constructor.
     */
    public static class Category {

        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("open_hours")
        private String openHours;
        /**
         * Null until set or deserialized. The Category wrapper writes a null list as -1 and
         * restores it as null, not as an empty list.
         */
        @Expose
        @SerializedName("content")
        private List<Content> content = null;

        public List<Content> getContent() {
            return content;
        }

        public String getOpenHours() {
            return openHours;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        public void setOpenHours(String openHours) {
            this.openHours = openHours;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A content entry inside a Category, holding its own list of Menu items.
         */
        public static class Content {

            /**
             * Starts as an empty string rather than null, so a Content built without a JSON id
             * still has a non-null id.
             */
            @Expose
            @SerializedName("id")
            private String id = "";
            @Expose
            @SerializedName("img")
            private String img;
            @Expose
            @SerializedName("name")
            private String name;
            /**
             * Primitive int with default 0, so it can never be null and is parcelled without a
             * presence marker.
             */
            @Expose
            @SerializedName("categories_id")
            private int categories_id = 0;
            @Expose
            @SerializedName("menu")
            private List<Menu> menu = null;

            public int getCategories_id() {
                return categories_id;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public List<Menu> getMenu() {
                return menu;
            }

            public String getName() {
                return name;
            }

            public void setCategories_id(int categories_id) {
                this.categories_id = categories_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMenu(List<Menu> menu) {
                this.menu = menu;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * One menu item of a Content entry, with price, images, covers and labels.
             */
            public static class Menu {

                @Expose
                @SerializedName("id")
                private String id;
                @Expose
                @SerializedName("name")
                private String name;
                @Expose
                @SerializedName("img")
                private String img;
                @Expose
                @SerializedName("cover")
                private List<Cover> cover = null;
                /**
                 * Boxed Integer, so a missing max_quantity stays null instead of becoming 0. The
                 * Menu wrapper keeps that null across a parcel with a -1 marker.
                 */
                @Expose
                @SerializedName("max_quantity")
                private Integer maxQuantity;
                /**
                 * Primitive double defaulting to 0, written to a parcel as a plain double with no
                 * null marker.
                 */
                @Expose
                @SerializedName("price")
                private double price = 0d;
                /**
                 * Boxed Boolean, so getOutOfStock returns null when the JSON has no out_of_stock.
                 * Unboxing it directly in an if would then throw NullPointerException.
                 */
                @Expose
                @SerializedName("out_of_stock")
                private Boolean outOfStock;
                @Expose
                @SerializedName("description")
                private String description;
                @Expose
                @SerializedName("list_product_label")
                private List<ListProductLabel> listProductLabel = null;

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

                public Integer getMaxQuantity() {
                    return maxQuantity;
                }

                public String getName() {
                    return name;
                }

                public Boolean getOutOfStock() {
                    return outOfStock;
                }

                public double getPrice() {
                    return price;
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

                public void setMaxQuantity(Integer maxQuantity) {
                    this.maxQuantity = maxQuantity;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOutOfStock(Boolean outOfStock) {
                    this.outOfStock = outOfStock;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                /**
                 * A label attached to a Menu; its id is a boxed Integer that may be null.
                 */
                public static class ListProductLabel {

                    @Expose
                    @SerializedName("id")
                    private Integer id;
                    /**
                     * The field is named labelName but is filled from the JSON key label_type.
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
            }
        }
    }
}

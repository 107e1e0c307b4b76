/*
 * Holds a dining menu as a list of Menu items, so Gson can read a JSON array of item objects
 * straight into it, each field taken from the snake_case key named in its @SerializedName. Menu
 * and ListProductLabel are plain field holders with getters and setters. The Parcelable wrappers
 * read and write their private fields directly by name, so renaming a field here requires the same
 * string change in those wrappers.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelDiningInMenu extends ArrayList<HotelDiningInMenu.Menu> {
    public static class Menu {
        @Expose
        @SerializedName("cover")
        private List<Cover> cover = null;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("img")
        private String img;
        /**
         * A list stays null, not empty, when the JSON lacks the key; the parcel format keeps that
         * difference with its -1 length.
         */
        @Expose
        @SerializedName("list_product_label")
        private List<ListProductLabel> listProductLabel = null;
        /**
         * Boxed so that an absent value stays null instead of becoming 0; outOfStock below is
         * boxed for the same reason.
         */
        @Expose
        @SerializedName("max_quantity")
        private Integer maxQuantity;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("out_of_stock")
        private Boolean outOfStock;
        /**
         * Primitive with a 0.0 default, so a missing price reads as 0.0 and is never null.
         */
        @Expose
        @SerializedName("price")
        private double price = 0.0d;
        @Expose
        @SerializedName("unit_name")
        private String unitName = "";

        public static class ListProductLabel {
            /**
             * id is boxed and may be null; the label wrapper writes it behind a presence flag.
             */
            @Expose
            @SerializedName("id")
            private Integer id;
            /**
             * Filled from the JSON key label_type.
             */
            @Expose
            @SerializedName("label_type")
            private String labelName;

            public Integer getId() {
                return this.id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getLabelName() {
                return this.labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }

        public List<Cover> getCover() {
            return this.cover;
        }

        public void setCover(List<Cover> cover) {
            this.cover = cover;
        }

        public String getImg() {
            return this.img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUnitName() {
            return this.unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public Integer getMaxQuantity() {
            return this.maxQuantity;
        }

        public void setMaxQuantity(Integer maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public double getPrice() {
            return this.price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Boolean getOutOfStock() {
            return this.outOfStock;
        }

        public void setOutOfStock(Boolean outOfStock) {
            this.outOfStock = outOfStock;
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ListProductLabel> getListProductLabel() {
            return this.listProductLabel;
        }

        public void setListProductLabel(List<ListProductLabel> listProductLabel) {
            this.listProductLabel = listProductLabel;
        }
    }
}

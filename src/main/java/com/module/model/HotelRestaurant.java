/*
 * Holds restaurant data as Gson reads it from JSON, with Lombok generating a getter and setter for
 * each field. A restaurant carries covers and a list of tab menus; each tab menu has a list of
 * content menus, contact details in ContentInfo and an optional free-call flag, and each content
 * menu has product labels. The $$Parcelable helpers build these objects with their no-argument
 * constructors and set fields by their Java names, so adding a constructor with parameters or
 * renaming a field needs matching changes there.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelRestaurant {

    /**
     * Starts null, so JSON without a cover key leaves it null rather than empty; the parcel code
     * keeps null and empty apart.
     */
    @Expose
    @SerializedName("cover")
    @Getter
    @Setter
    private List<Cover> cover = null;

    @Expose
    @SerializedName("thumbnail")
    @Getter
    @Setter
    private String thumbnail;

    @Expose
    @SerializedName("service_charge_percent")
    @Getter
    @Setter
    private int serviceChargePercent;

    @Expose
    @SerializedName("group_id")
    @Getter
    @Setter
    private String group_id;

    /**
     * Null until JSON supplies tab_menu, and written to a parcel as -1 in that case.
     */
    @Expose
    @SerializedName("tab_menu")
    @Getter
    @Setter
    private List<TabMenu> tabMenu = null;

    @Expose
    @SerializedName("vat_percent")
    @Getter
    @Setter
    private int vat_percent;

    @Expose
    @SerializedName("id")
    @Getter
    @Setter
    private String id;

    @Expose
    @SerializedName("content_type")
    @Getter
    @Setter
    private String contentType;

    /**
     * Static so that the parcel helper can create it without an enclosing restaurant.
     */
    public static class TabMenu {

        @Expose
        @SerializedName("content_menu")
        @Getter
        @Setter
        private List<ContentMenu> contentMenu = null;

        @Expose
        @SerializedName("name")
        @Getter
        @Setter
        private String name;

        @Expose
        @SerializedName("content_type")
        @Getter
        @Setter
        private String contentType;

        @Expose
        @SerializedName("content_info")
        @Getter
        @Setter
        private ContentInfo contentInfo;

        /**
         * A Boolean rather than a boolean, so a missing key stays null and is written to a parcel
         * as the -1 marker.
         */
        @Expose
        @SerializedName("display_button_freecall")
        @Getter
        @Setter
        private Boolean displayButtonFreecall;

        public static class ContentMenu {

            @Expose
            @SerializedName("img")
            @Getter
            @Setter
            private String img;

            @Expose
            @SerializedName("description")
            @Getter
            @Setter
            private String description;

            @Expose
            @SerializedName("id")
            @Getter
            @Setter
            private String id;

            @Expose
            @SerializedName("list_product_label")
            @Getter
            @Setter
            private List<ListProductLabel> listProductLabel = null;

            @Expose
            @SerializedName("title")
            @Getter
            @Setter
            private String title;


            public static class ListProductLabel {

                /**
                 * An Integer, so a missing JSON id stays null instead of 0.
                 */
                @Expose
                @SerializedName("id")
                @Getter
                @Setter
                private Integer id;

                /**
                 * Filled from the JSON key label_type, not from a key named after the field.
                 */
                @Expose
                @SerializedName("label_type")
                @Getter
                @Setter
                private String labelName;
            }

        }

        /**
         * Static and with no declared constructor, like the other nested types, so its helper can
         * create it directly.
         */
        public static class ContentInfo {

            @Expose
            @SerializedName("open_hours")
            @Getter
            @Setter
            private String openHours;

            @Expose
            @SerializedName("phone")
            @Getter
            @Setter
            private String phone;

            @Expose
            @SerializedName("description")
            @Getter
            @Setter
            private String description;

            @Expose
            @SerializedName("title")
            @Getter
            @Setter
            private String title;

            @Expose
            @SerializedName("email")
            @Getter
            @Setter
            private String email;


        }
    }
}

/*
 * Holds a list of booking and order entries. Each entry is a plain data object whose fields Gson
 * fills from the JSON keys named in @SerializedName, and which the Parcelable wrappers read and
 * write by field name. The list class adds nothing to ArrayList beyond fixing its element type to
 * BookingAndOrder.
 */
package com.module.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Subclassing ArrayList with a fixed element type lets Gson and callers treat a JSON array of
 * entries as this one concrete class.
 */
public class BookingAndOrderListHotel extends ArrayList<BookingAndOrderListHotel.BookingAndOrder> {

    /**
     * Static nested, so it can be created without an outer list; Gson and the Parcelable reader
     * both create it through the no-arg constructor.
     */
    public static class BookingAndOrder {
        @Expose
        @SerializedName("room_id")
        private String room_id;

        /**
         * A primitive, so a JSON object lacking group_id leaves it at 0 rather than null.
         */
        @Expose
        @SerializedName("group_id")
        private int group_id;
        @Expose
        @SerializedName("menu_name")
        private String menu_name;

        @Expose
        @SerializedName("room_number")
        private String room_number;

        @Expose
        @SerializedName("img")
        private String img;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("title")
        private String title;

        /**
         * The Java name differs from the JSON key here: Gson matches content_type, while the
         * Parcelable wrapper looks the field up by the string contentType.
         */
        @Expose
        @SerializedName("content_type")
        private String contentType;

        /**
         * Same split as contentType: bill_no in JSON, billNo for the by-name access in the
         * Parcelable wrapper.
         */
        @Expose
        @SerializedName("bill_no")
        private String billNo;

        /**
         * A long that stays 0 when the key is absent, and is parcelled as a plain long with no
         * null marker.
         */
        @Expose
        @SerializedName("create_date")
        private long createDate;

        @Expose
        @SerializedName("status")
        private String status;

        /**
         * Must stay public and argument-free, because both Gson and
         * BookingAndOrderListHotel$BookingAndOrder$$Parcelable instantiate entries through it.
         */
        public BookingAndOrder() {
        }

        public String getBillNo() {
            return billNo;
        }

        public String getContentType() {
            return contentType;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getMenu_name() {
            return menu_name;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_number() {
            return room_number;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMenu_name(String menu_name) {
            this.menu_name = menu_name;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setRoom_number(String room_number) {
            this.room_number = room_number;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

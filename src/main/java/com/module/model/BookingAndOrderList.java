/*
 * Gives Gson a concrete type for a JSON array of booking and order summaries. The list itself is
 * an ArrayList of BookingAndOrder, so a top-level array can be parsed straight into it. Each
 * element carries the bill number, status, content type, id, image, menu name, creation date and
 * title.
 */
package com.module.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingAndOrderList extends ArrayList<BookingAndOrderList.BookingAndOrder> {
    public static class BookingAndOrder {

        @Expose
        @SerializedName("bill_no")
        private String billNo;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("content_type")
        private String contentType;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("img")
        private String img;
        /**
         * Named menu_name in Java as well as in JSON, and its accessors follow that name as
         * getMenu_name and setMenu_name.
         */
        @Expose
        @SerializedName("menu_name")
        private String menu_name;
        /**
         * Held as a primitive double, so it stays 0.0 when create_date is absent from the JSON.
         */
        @Expose
        @SerializedName("create_date")
        private double createDate;
        @Expose
        @SerializedName("title")
        private String title;

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMenu_name() {
            return menu_name;
        }

        public void setMenu_name(String menu_name) {
            this.menu_name = menu_name;
        }

        public double getCreateDate() {
            return createDate;
        }

        public void setCreateDate(double createDate) {
            this.createDate = createDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}

/*
 * Holds data that Gson fills from JSON: bill identifier and type strings, two int values and a
 * list of ListItem entries, each with covers, a price, an optional quantity and several text
 * fields. Each field is tied to a snake_case JSON key by @SerializedName, and the getters and
 * setters only read and assign fields. The matching $$Parcelable classes read and write these
 * private fields by their Java names, so renaming a field means changing those string lookups too.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingAndOrderDetail {

    @Expose
    @SerializedName("bill_id")
    private String billId;
    @Expose
    @SerializedName("bill_no")
    private String billNo;
    @Expose
    @SerializedName("content_type")
    private String contentType;
    /**
     * Starts null, and JSON without list_item leaves it null; the parcel wrapper keeps null apart
     * from an empty list with a -1 size.
     */
    @Expose
    @SerializedName("list_item")
    private List<ListItem> listItem = null;
    @Expose
    @SerializedName("menu_id")
    private String menuId;
    /**
     * The Java name differs from the JSON key service_charge, and the parcel wrapper looks up the
     * Java name serviceChargePercent.
     */
    @Expose
    @SerializedName("service_charge")
    private int serviceChargePercent;
    @Expose
    @SerializedName("vat")
    private int vat;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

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

    public List<ListItem> getListItem() {
        return listItem;
    }

    public void setListItem(List<ListItem> listItem) {
        this.listItem = listItem;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public int getServiceChargePercent() {
        return serviceChargePercent;
    }

    public void setServiceChargePercent(int serviceChargePercent) {
        this.serviceChargePercent = serviceChargePercent;
    }

    public int getVat() {
        return vat;
    }

    public void setVat(int vat) {
        this.vat = vat;
    }

    /**
     * Static nested, so the parcel reader can create it with new BookingAndOrderDetail.ListItem()
     * without an enclosing instance.
     */
    public static class ListItem {

        @Expose
        @SerializedName("cover")
        private List<Cover> cover = null;
        @Expose
        @SerializedName("description")
        private String description;
        /**
         * The accessors are isOptionDate() and setOptionDate(), but the parcel wrapper bypasses
         * both and uses the field name isOptionDate.
         */
        @Expose
        @SerializedName("is_option_date")
        private boolean isOptionDate;
        /**
         * Stays 0.0 when the JSON omits price.
         */
        @Expose
        @SerializedName("price")
        private double price = 0.0;
        /**
         * Boxed, so an absent quantity stays null rather than becoming 0; the parcel wrapper
         * writes a -1 flag for that case.
         */
        @Expose
        @SerializedName("quantity")
        private Integer quantity;
        @Expose
        @SerializedName("select_date")
        private String selectDate;
        @Expose
        @SerializedName("select_time")
        private String selectTime;
        @Expose
        @SerializedName("time")
        private String time;
        @Expose
        @SerializedName("title")
        private String title;

        public List<Cover> getCover() {
            return cover;
        }

        public void setCover(List<Cover> cover) {
            this.cover = cover;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isOptionDate() {
            return isOptionDate;
        }

        public void setOptionDate(boolean isOptionDate) {
            this.isOptionDate = isOptionDate;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public String getSelectDate() {
            return selectDate;
        }

        public void setSelectDate(String selectDate) {
            this.selectDate = selectDate;
        }

        public String getSelectTime() {
            return selectTime;
        }

        public void setSelectTime(String selectTime) {
            this.selectTime = selectTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}

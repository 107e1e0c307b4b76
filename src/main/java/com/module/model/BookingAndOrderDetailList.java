/*
 * Holds one bill's detail as mapped from JSON by Gson: bill identifiers, menu, content type,
 * service charge and VAT, plus the ordered items in the nested ListItem type. @SerializedName
 * gives the JSON key for each field. The parcel wrappers read and write these fields by their Java
 * names, so both must change together.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingAndOrderDetailList {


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
     * Stays null when the JSON has no list_item key; the parcel wrapper preserves that null as a
     * size of -1.
     */
    @Expose
    @SerializedName("list_item")
    private List<ListItem> listItem = null;
    @Expose
    @SerializedName("menu_id")
    private String menuId;
    /**
     * Filled from the JSON key service_charge; as a primitive int it reads 0 when the key is
     * absent.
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
     * One line of the bill. Its string fields start as empty strings and price as 0.0, so when
     * Gson builds it through the no-argument constructor, a missing key leaves those defaults
     * rather than null. quantity alone is a nullable Integer.
     */
    public static class ListItem {

        @Expose
        @SerializedName("img")
        private String img = "";
        @Expose
        @SerializedName("name")
        private String name = "";
        @Expose
        @SerializedName("note")
        private String note = "";
        @Expose
        @SerializedName("price")
        private double price = 0.0;
        /**
         * Null when the JSON lacks quantity; the parcel wrapper keeps that null with a -1 marker.
         */
        @Expose
        @SerializedName("quantity")
        private Integer quantity;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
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
    }
}

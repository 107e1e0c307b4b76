/*
 * Plain bean for one cart line. Its fields have no @SerializedName, so Gson uses the Java field
 * names as JSON keys, and renaming a field leaves that key empty when older saved carts are read.
 */
package com.module.model;

/**
 * One line of the cart, kept as JSON in the preferences.
 */
public class CartItemDetails {

    private String id;
    private String name;
    private double price;
    private int qty;
    /**
     * Boxed so it can be null, while price and qty default to zero when unset.
     */
    private Integer maxQty;
    private String note;
    private String url;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getQty() { return qty; }
    public void setQty(int qty) { this.qty = qty; }
    public Integer getMaxQty() { return maxQty; }
    public void setMaxQty(Integer maxQty) { this.maxQty = maxQty; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}

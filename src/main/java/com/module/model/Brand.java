/*
 * Describes a brand as Gson reads it from JSON, with boxed numbers so that absent keys stay null,
 * and plain getters and setters over five private fields.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {


    /**
     * Filled from the JSON key _id, not id.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    /**
     * Filled from the JSON key __v; as an Integer it stays null when the key is missing, which
     * Brand$$Parcelable encodes with its -1 flag.
     */
    @SerializedName("__v")
    @Expose
    private Integer v;
    @SerializedName("createDate")
    @Expose
    private String createDate;


    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }
}

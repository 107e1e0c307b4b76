/*
 * Models a brand listing parsed by Gson, where the JSON key results fills brands, alongside
 * urlPath and isSuccess.
 */
package com.module.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespBrand {

    @Expose
    @SerializedName("results")
    private ArrayList<Brand> brands = new ArrayList<>();

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    @Expose
    @SerializedName("urlPath")
    private String urlPath;

    public String getUrlPath() {
        return urlPath;
    }

    @Expose
    @SerializedName("isSuccess")
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }
}

/*
 * Holds hotel-wide settings parsed from JSON by Gson: hotel name and id, two colour strings, cover
 * and profile strings, and chat and free-call switches. @SerializedName maps each field to its
 * JSON key, and HotelSetting$$Parcelable copies these fields by their Java names, so renames must
 * be matched there. Accessors only read and assign.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelSetting {

    @Expose
    @SerializedName("color_primary")
    private String colorPrimary;
    @Expose
    @SerializedName("color_secondary")
    private String colorSecondary;
    @Expose
    @SerializedName("cover")
    private String cover;
    /**
     * Boxed so that a missing value stays null, distinct from false. The parcel wrapper preserves
     * that with a marker int.
     */
    @Expose
    @SerializedName("chat_enable")
    private Boolean chatEnable;
    @Expose
    @SerializedName("free_call_enable")
    private Boolean freeCallEnable;
    /**
     * Boxed Integer, so an absent id stays null rather than 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("hotel_name")
    private String hotelName;
    @Expose
    @SerializedName("profile")
    private String profile;

    public Boolean getChatEnable() {
        return chatEnable;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getColorSecondary() {
        return colorSecondary;
    }

    public String getCover() {
        return cover;
    }

    public Boolean getFreeCallEnable() {
        return freeCallEnable;
    }

    public String getHotelName() {
        return hotelName;
    }

    public Integer getId() {
        return id;
    }

    public String getProfile() {
        return profile;
    }

    public void setChatEnable(Boolean chatEnable) {
        this.chatEnable = chatEnable;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public void setColorSecondary(String colorSecondary) {
        this.colorSecondary = colorSecondary;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFreeCallEnable(Boolean freeCallEnable) {
        this.freeCallEnable = freeCallEnable;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }


}

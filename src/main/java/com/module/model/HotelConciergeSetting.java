/*
 * Holds two concierge notification settings filled from JSON by Gson: a nullable flag about
 * incomplete notifications and a delay that starts at 5 unless the JSON or setNotiDelay replaces
 * it.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelConciergeSetting {
    @Expose
    @SerializedName(value = "is_noti_incomplete")
    private Boolean isNotiInComplete;
    @Expose
    @SerializedName(value = "noti_delay")
    private int notiDelay = 5;

    public Boolean getIsNotiIncomPlete() {
        return isNotiInComplete;
    }

    public void setIsNotiIncomPlete(Boolean notiIncomPlete) {
        isNotiInComplete = notiIncomPlete;
    }

    public int getNotiDelay() {
        return notiDelay;
    }

    public void setNotiDelay(int notiDelay) {
        this.notiDelay = notiDelay;
    }
}

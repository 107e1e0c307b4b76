/*
 * Carries one int that Gson reads from the JSON key faci_menu; it stays 0 when the key is missing.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Items {

    @SerializedName("faci_menu")
    @Expose
    private int facilitiesMenu;

    public int getFacilitiesMenu() {
        return facilitiesMenu;
    }

    public void setFacilitiesMenu(int facilitiesMenu) {
        this.facilitiesMenu = facilitiesMenu;
    }
}

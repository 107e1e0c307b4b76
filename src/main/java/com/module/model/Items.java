package com.module.model;

import v9.a_2;
import v9.c_2;

/**
 * Holds one numeric menu entry; facilitiesMenu is primitive, so it reads as 0 when never set.
 */
public class Items {

    @c_2("faci_menu")
    @a_2
    private int facilitiesMenu;

    public int getFacilitiesMenu() {
        return facilitiesMenu;
    }

    public void setFacilitiesMenu(int facilitiesMenu) {
        this.facilitiesMenu = facilitiesMenu;
    }
}

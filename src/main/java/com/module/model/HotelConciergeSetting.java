package com.module.model;

import v9.a_2;
import v9.c_2;

public class HotelConciergeSetting {
    @a_2
    @c_2(value = "is_noti_incomplete")
    private Boolean isNotiInComplete;
    /**
     * notiDelay is 5 until set; isNotiInComplete starts null, a third state besides true and
     * false.
     */
    @a_2
    @c_2(value = "noti_delay")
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

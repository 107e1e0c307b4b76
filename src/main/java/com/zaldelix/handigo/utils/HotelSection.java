/*
 * Maps section constants to lower-case strings through getValue. Several values differ from the
 * constant names; for example, KEY_ACTIVITIES gives activity and KEY_CALLCENTER gives operator.
 */
package com.zaldelix.handigo.utils;

public enum HotelSection {
    KEY_INFO("info"),
    KEY_RESTAURANT("restaurant"),
    KEY_DINING("dining"),
    KEY_SPA("spa"),
    KEY_ITEM("item"),
    KEY_SERVICE_HOUSEKEEPING("service"),
    KEY_SERVICE("housekeeping"),
    KEY_SOUVENIR("souvenir"),
    KEY_ACTIVITIES("activity"),
    KEY_CALLCENTER("operator");

    private String value;

    HotelSection(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Holds string tokens read through getValue. Several constants share one value; for example,
 * HOTEL_INFO, RES_INFO, SPA_INFO, DEALS_INFO and NOTI_INFO all give info, so a value alone cannot
 * identify its constant.
 */
package com.zaldelix.handigo.utils;

public enum TextKey {
    HOTEL_INFO("info"),
    HOTEL_CONTACT("contact"),
    RES_INFO("info"),
    RES_MENU("menu"),

    SPA_INFO("info"),
    SPA_MENU("menu"),

    CART_PLUS("plus"),
    CART_MINUS("minus"),
    CART_DEL("del"),
    CART_TYPE_INROOM("inroom"),
    CART_TYPE_REQUEST_ITEM("request_item"),
    CART_TYPE_SOUVENIR("souvenir"),


    /**
     * A date pattern in java.text.SimpleDateFormat syntax, with a two-digit day and month and a
     * four-digit year separated by slashes.
     */
    FORMAT_TIME("dd/MM/yyyy"),
    FORMAT_TIME_TODAY("Today"),

    DEALS_INFO("info"),
    DEALS_CONTACT("contact"),

    NOTI_INFO("info"),
    NOTI_CONTACT("contact");
    private String value;

    TextKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

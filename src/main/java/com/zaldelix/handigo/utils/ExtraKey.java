/*
 * Holds string keys read through getValue, mostly lower case with underscores. The key text, not
 * the constant name, is what any stored value is filed under.
 */
package com.zaldelix.handigo.utils;

public enum ExtraKey {
    KEY_MENU_ID("menu_id"),
    /**
     * The stored string is key_text_titel, not the constant's spelling, so code that matches the
     * key by its text must use this exact form.
     */
    KEY_TEXT_TITLE("key_text_titel"),
    KEY_DATA_HOTEL_SOUVENIR("hotel_souvenir_data"),
    KEY_DATA_HOTEL_ACTIVITIES("hotel_activities_data"),
    /**
     * The only value here written in upper case, matching its constant name.
     */
    KEY_PASS_DATA("KEY_PASS_DATA"),
    KEY_DATA_HOTEL_DINING_DETAILS("hotel_dining_details"),
    KEY_DATA_HOTEL_DINING_DETAILS_ITEM("hotel_dining_details_item"),
    KEY_DATA_HOTEL_DINING_DETAILS_TYPE_NAME("hotel_dining_details_type_name"),
    KEY_DATA_HOTEL_DINING_CAT_ID("hotel_dining_details_cat_id"),
    KEY_DATA_HOTEL_RESTAURANT_DETAILS("hotel_restaurant_details"),
    KEY_DATA_HOTEL_SPA_DETAILS("hotel_spa_details"),
    KEY_DATA_HOTEL_ITEM_DETAILS("hotel_item_details"),
    KEY_DATA_LOCAL_WHATSON_CONTENT("local_whatson_content_data"),
    KEY_DATA_TOURS_CONTENT_DETAIL("tours_content_detail_data"),
    KEY_TYPE_CART("type_cart"),
    KEY_DATA_QR("data_qr"),
    /**
     * Shares the text regisFreeCall with ChatKey.KEY_CHAT_REGIS_FREECALL.
     */
    KEY_REGIS_FREE_CALL("regisFreeCall"),
    KEY_CALL_ADMIN("call_admin"),
    KEY_BOOK_TITLE("booking_order_title"),
    KEY_BOOK_TYPE("booking_order_type"),
    KEY_BOOK_ORDER("booking_order");

    private String value;

    ExtraKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

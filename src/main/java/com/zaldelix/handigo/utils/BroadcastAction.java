/*
 * Holds string keys that are read through getValue. Each value is spelled exactly like its
 * constant name, so name() and getValue() return the same text.
 */
package com.zaldelix.handigo.utils;

public enum BroadcastAction {
    UPDATE_HOTEL_MENU("UPDATE_HOTEL_MENU"),
    DATA_HOTEL_MENU("DATA_HOTEL_MENU"),
    UPDATE_NOTIFICATION_LIST("UPDATE_NOTIFICATION_LIST"),
    REFRESH_DATA_HOTEL("REFRESH_DATA_HOTEL"),
    PASS_DATA_REGISTER_PHOTO("PASS_DATA_REGISTER_PHOTO"),

    IMAGE_GALLERY_FULL_SCREEN("IMAGE_GALLERY_FULL_SCREEN"),
    SWITCH_LOGIN_MODE("SWITCH_LOGIN_MODE"),
    SWITCH_ICON_HOTEL("SWITCH_ICON_HOTEL"),
    NOTIFICATION_GUEST_MODE("NOTIFICATION_GUEST_MODE"),
    CHECK_LAST_VERSION("CHECK_LAST_VERSION"),
    BOARDCAST_NO_BADGE("BOARDCAST_NO_BADGE"),
    BOARDCAST_FOR_NOTIFICATION("BOARDCAST_FOR_NOTIFICATION"),
    BROADCAST_FROM_MANAGE_NOTI("BROADCAST_FROM_MANAGE_NOTI"),
    FINISH_MANAGE_NOTIFICATION("FINISH_MANAGE_NOTIFICATION"),
    FINISH_NOTIFICATION_DETAIL_FRAGMENT("FINISH_NOTIFICATION_DETAIL_FRAGMENT"),
    URL_PHOTO_REGISTER("URL_PHOTO_REGISTER");

    /**
     * Code that sends or matches these strings uses the stored text, so renaming a constant
     * without changing its string keeps the old action text in place.
     */
    private String value;

    BroadcastAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Holds type strings read through getValue. Most values are short lower-case words, while the
 * BROADCAST_ entries start with broadcast_ and KEY_NOTIFICATION_CHECK_TYPE holds
 * content_type_notification.
 */
package com.zaldelix.handigo.utils;

public enum NotificationType {
    /**
     * free_call and chat are the same texts as ChatKey's two push-notification values, so one
     * incoming string matches a constant in both enums.
     */
    KEY_NOTIFICATION_TYPE_FREE_CALL("free_call"),
    KEY_NOTIFICATION_TYPE_CHAT("chat"),
    KEY_NOTIFICATION_TYPE_NOTIFICATION("notification"),
    KEY_NOTIFICATION_TYPE_LOGOUT("logout"),
    KEY_NOTIFICATION_TYPE_GUEST_MODE("guest_mode"),
    KEY_NOTIFICATION_TYPE_BROADCAST_NO_BADGE("broadcast_no_badge"),
    KEY_NOTIFICATION_TYPE_BOOKING_ORDER("booking"),
    BROADCAST_TYPE_TOKEN_REFRESH("broadcast_refreshToken"),
    BROADCAST_TYPE_TOKEN_EXPIRE("broadcast_token_expire"),
    KEY_NOTIFICATION_CHECK_TYPE("content_type_notification");

    private String value;

    NotificationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

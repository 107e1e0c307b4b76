/*
 * Holds chat keys and type tags read through getValue; the values mix camel case, lower case with
 * underscores and capitalised words, so any comparison must use the exact text.
 */
package com.zaldelix.handigo.utils;

public enum ChatKey {
    /**
     * Same text as ExtraKey.KEY_REGIS_FREE_CALL.
     */
    KEY_CHAT_REGIS_FREECALL("regisFreeCall"),
    KEY_CHAT_TYPE_FREECALL("freecall"),
    KEY_CHAT_TYPE_TEXT("text"),
    KEY_CHAT_TYPE_FILE("file"),
    KEY_CHAT_TYPE_IMAGE("image"),
    KEY_CHAT_TYPE_PUSH_NOTI_CHAT("chat"),
    KEY_CHAT_TYPE_PUSH_NOTI_FREECALL("free_call"),
    KEY_CHAT_TYPE_CALL("typeCall"),
    KEY_CHAT_TYPE_CALL_NAME("typeCallName"),
    KEY_IS_LOGOUT("isLogout"),
    KEY_CHAT_FREECALL_TYPE_CANCELED("Canceled"),
    KEY_CHAT_FREECALL_TYPE_MISSED("Missed");

    private String value;

    ChatKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

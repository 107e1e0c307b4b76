/*
 * Three login constants mapped to strings through getValue; the GUESTMODE_BROADCAST string ends in
 * _android, unlike the other two.
 */
package com.zaldelix.handigo.utils;

public enum LoginMode {
    HOTEL("login_mode_hotel"), GUEST("login_mode_guest"), GUESTMODE_BROADCAST("guestmode_broadcast_android");

    private String value;

    LoginMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

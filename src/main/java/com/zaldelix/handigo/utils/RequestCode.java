/*
 * Integer request codes read through getValue. All eight are distinct and below 65536, the limit
 * the AndroidX FragmentActivity puts on request codes started from fragments.
 */
package com.zaldelix.handigo.utils;

public enum RequestCode {
    CODE_MENU(1001),
    CODE_IMAGE_CAPTURE(7001),
    CODE_QR_CODE(8001),
    REQUEST_CODE_ASK_LOCATION_PERMISSIONS(20001),
    REQUEST_CODE_ASK_WRITE_STORAGE(20002),
    SELECT_GALLERY(8002),
    CODE_FREECALL(9001),
    CODE_FREECALL_LOGOUT(9002);

    private int value;

    RequestCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

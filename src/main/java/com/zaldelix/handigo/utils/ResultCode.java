/*
 * A single result code, 3, which differs from Activity.RESULT_OK (-1) and Activity.RESULT_CANCELED
 * (0).
 */
package com.zaldelix.handigo.utils;

public enum ResultCode {
    RESULT_BACK(3);
    private int value;

    ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

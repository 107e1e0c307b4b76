/*
 * Maps the three environment constants to lower-case names returned by getValue.
 */
package com.zaldelix.handigo.utils;

public enum Environment2 {
    DEV("dev"),
    STAGING("staging"),
    PRODUCTION("production");

    private String value;

    Environment2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

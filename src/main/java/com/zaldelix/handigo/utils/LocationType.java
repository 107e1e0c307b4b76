/*
 * A single constant mapped to the string current_location through getValue.
 */
package com.zaldelix.handigo.utils;

public enum LocationType {
    CURRENT("current_location");

    private String value;

    LocationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

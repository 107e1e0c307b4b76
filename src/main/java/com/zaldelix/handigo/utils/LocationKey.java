/*
 * Holds two string keys, for latitude and longitude, each spelled the same as its constant name.
 */
package com.zaldelix.handigo.utils;

public enum LocationKey {
    LOCATION_LAT("LOCATION_LAT"),
    LOCATION_LONG("LOCATION_LONG");

    private String value;

    LocationKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Holds tag strings read through getValue; each value equals its constant name, so name() and
 * getValue() return the same text.
 */
package com.zaldelix.handigo.utils;

public enum FragmentTag {

    FRAGMENT_HOTEL("FRAGMENT_HOTEL"),
    FRAGMENT_LOCAL("FRAGMENT_LOCAL"),
    FRAGMENT_DEALS("FRAGMENT_DEALS"),
    FRAGMENT_TOURS("FRAGMENT_TOURS"),
    FRAGMENT_NOTIFICATION("FRAGMENT_NOTIFICATION");

    private String value;

    FragmentTag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Maps the two load modes to the ints 1 and 2, which getValue returns.
 */
package com.zaldelix.handigo.utils;

public enum LoadMode {
    LOAD_FIRST(1),
    LOAD_MORE(2);

    private int value;

    LoadMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Maps the two media kinds to the lower-case strings image and video.
 */
package com.zaldelix.handigo.utils;

public enum MediaType {
    IMAGE("image"),
    VIDEO("video");

    private String value;

    MediaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Holds four string keys read through getValue, each spelled the same as its constant name.
 */
package com.zaldelix.handigo.utils;

public enum PhotoKey {
    PHOTO_REF_SPLASH("PHOTO_REF_SPLASH"),
    PHOTO_REF_BYTES("PHOTO_REF_BYTES"),
    PHOTO_REF_PROVINCE("PHOTO_REF_PROVINCE"),
    PHOTO_URL_LOGIN("PHOTO_URL_LOGIN");

    private String value;

    PhotoKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

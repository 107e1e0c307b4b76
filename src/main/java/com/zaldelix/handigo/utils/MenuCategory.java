/*
 * Maps each menu category constant to the lower-case form of its name, which getValue returns.
 */
package com.zaldelix.handigo.utils;

public enum MenuCategory {
    UTILITY("utility"),
    TRAVEL_GUIDE("travel_guide"),
    WHATS_ON("whats_on"),
    SCHEME("scheme"),
    WEB_INAPP("web_inapp"),
    EMERGENCY("emergency"),
    WEB_BROWSER("web_browser");

    private String value;

    MenuCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

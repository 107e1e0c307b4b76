/*
 * Maps each language constant to the string that getValue returns; the first three hold short
 * language codes such as en and zh-cn.
 */
package com.zaldelix.handigo.utils;

public enum AppLanguage {
    EN("en"),
    TH("th"),
    ZH("zh-cn"),
    APP_LANGUAGE_NAME("zh-APP_LANGUAGE_NAME"),
    APP_LANGUAGE_IMG("APP_LANGUAGE_IMG");

    private String value;

    AppLanguage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

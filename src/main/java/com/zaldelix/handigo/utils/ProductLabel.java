/*
 * Maps the three product labels to lower-case strings; for example, LABEL_BEST_SELLER gives
 * best_seller.
 */
package com.zaldelix.handigo.utils;

public enum ProductLabel {
    LABEL_RECOMMENDED("recommended"),
    LABEL_NEW("new"),
    LABEL_BEST_SELLER("best_seller");

    private String value;

    ProductLabel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

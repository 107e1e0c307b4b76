/*
 * Plain holder for a list of name and code pairs, with only getters and setters.
 */
package com.zaldelix.handigo.utils;

import java.util.List;

public class ItemContainer {

    /**
     * Starts as null, so getItems returns null until setItems is called, and callers must check
     * for null before iterating.
     */
    private List<ItemEntry> items = null;

    public List<ItemEntry> getItems() {
        return items;
    }

    public void setItems(List<ItemEntry> items) {
        this.items = items;
    }

    public static class ItemEntry {

        /**
         * Both fields start as empty strings rather than null, but the setters accept null.
         */
        private String name = "";
        private String code = "";

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

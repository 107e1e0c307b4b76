/*
 * Gson model that holds the tab_menu array as TabMenu entries of id and name. It has
 * LocalWhatson's shape but its own nested type, so the two are not interchangeable.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The categories shown as tabs.
 */
public class Tours {

    @Expose @SerializedName("tab_menu") private List<TabMenu> tabMenu;

    public List<TabMenu> getTabMenu() { return tabMenu; }

    public static class TabMenu {
        @Expose @SerializedName("id") private String id;
        @Expose @SerializedName("name") private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}

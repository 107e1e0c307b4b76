package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The utility place types, one tab each.
 */
public class UtilityType extends ArrayList<UtilityType.Item> {

    public static class Item {
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("type") private String type;

        public String getName() { return name; }
        public String getType() { return type; }
    }
}

/*
 * Holds the deal categories decoded from a reply's data field; the list stays null if the reply
 * has no categories key.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The deal categories, one tab each.
 */
public class DealsListResponse {

    @Expose @SerializedName("categories") private List<Category> categories;

    public List<Category> getCategories() { return categories; }

    public static class Category {
        /**
         * Ids arrive as strings, not numbers.
         */
        @Expose @SerializedName("id") private String id;
        @Expose @SerializedName("name") private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}

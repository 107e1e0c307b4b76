/*
 * Builds the JSON body for two kinds of call, a cart booking and a translation request, with Gson
 * writing each field under its snake_case key.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A request body: the cart booking (item, group, items, language) or a translation (key and
 * customer id, or target and source language). Fields left unset stay null and are not sent.
 */
public class BookingRequest {

    /**
     * The ids are boxed Integers so they can stay null; each setter takes an int and autoboxes it,
     * so once set a field cannot be cleared back to null through this class.
     */
    @Expose @SerializedName("item_id") private Integer itemId;
    @Expose @SerializedName("group_id") private Integer groupId;
    @Expose @SerializedName("items") private List<BookingItem> items;
    @Expose @SerializedName("language_id") private Integer languageId;
    @Expose @SerializedName("key") private String key;
    @Expose @SerializedName("customer_id") private String customerId;
    @Expose @SerializedName("target_language") private String targetLanguage;
    @Expose @SerializedName("source_language") private String sourceLanguage;

    public void setItemId(int itemId) { this.itemId = itemId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public void setItems(List<BookingItem> items) { this.items = items; }
    public void setLanguageId(int languageId) { this.languageId = languageId; }
    public void setKey(String key) { this.key = key; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public void setTargetLanguage(String targetLanguage) { this.targetLanguage = targetLanguage; }
    public void setSourceLanguage(String sourceLanguage) { this.sourceLanguage = sourceLanguage; }

    /**
     * Unlike the outer fields, id and qty are primitive, so an item always carries both, as 0 when
     * unset; only note can be null.
     */
    public static class BookingItem {
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("qty") private int qty;
        @Expose @SerializedName("note") private String note;

        public void setId(int id) { this.id = id; }
        public void setQty(int qty) { this.qty = qty; }
        public void setNote(String note) { this.note = note; }
    }
}

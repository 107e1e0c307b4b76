/*
 * Holds the body of a cart order, which Gson writes as JSON under the snake_case key in each
 * field's @SerializedName; the nested ApiRequestItem carries one line of the order.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The order a guest places from the cart.
 */
public class ApiRequest {

    /**
     * The ids are primitive ints, so an order that never calls setItemId or setGroupId still
     * carries 0 for them, while guestId stays null unless it is set.
     */
    @Expose @SerializedName("item_id") private int itemId;
    @Expose @SerializedName("group_id") private int groupId;
    @Expose @SerializedName("items") private List<ApiRequestItem> items;
    @Expose @SerializedName("guest_id") private String guestId;

    public void setItemId(int itemId) { this.itemId = itemId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public void setItems(List<ApiRequestItem> items) { this.items = items; }
    public void setGuestId(String guestId) { this.guestId = guestId; }

    public static class ApiRequestItem {
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("qty") private int qty;
        @Expose @SerializedName("note") private String note;

        public void setId(int id) { this.id = id; }
        public void setQty(int qty) { this.qty = qty; }
        public void setNote(String note) { this.note = note; }
    }
}

package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * The answer to a cart order.
 */
public class OrderData {

    @Expose @SerializedName("order_id") private String orderId;

    public String getOrderId() { return orderId; }
}

/*
 * Builds the JSON body shared by the spa, activity and service booking calls, one booking per
 * object, with its dated and timed item lines in BookingRequestItem.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A spa, activity or service booking.
 */
public class BookingRequest2 {

    /**
     * hotelId, spaId and serviceId are boxed and stay null until their setter runs, so a booking
     * fills just the ids that apply; groupId and languageId are primitive and always carry a
     * number, 0 if unset.
     */
    @Expose @SerializedName("hotel_id") private Integer hotelId;
    @Expose @SerializedName("spa_id") private Integer spaId;
    @Expose @SerializedName("service_id") private Integer serviceId;
    @Expose @SerializedName("group_id") private int groupId;
    @Expose @SerializedName("items") private List<BookingRequestItem> items;
    @Expose @SerializedName("language_id") private int languageId;

    public void setHotelId(int hotelId) { this.hotelId = hotelId; }
    public void setSpaId(int spaId) { this.spaId = spaId; }
    public void setServiceId(int serviceId) { this.serviceId = serviceId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public void setItems(List<BookingRequestItem> items) { this.items = items; }
    public void setLanguageId(int languageId) { this.languageId = languageId; }

    /**
     * In each line id, itemId and price are boxed and may stay null, whereas quantity is a
     * primitive int that defaults to 0; date and time are passed as the caller's strings.
     */
    public static class BookingRequestItem {
        @Expose @SerializedName("id") private Integer id;
        @Expose @SerializedName("item_id") private Integer itemId;
        @Expose @SerializedName("date") private String date;
        @Expose @SerializedName("time") private String time;
        @Expose @SerializedName("quantity") private int quantity;
        @Expose @SerializedName("price") private Integer price;

        public void setId(int id) { this.id = id; }
        public void setItemId(int itemId) { this.itemId = itemId; }
        public void setDate(String date) { this.date = date; }
        public void setTime(String time) { this.time = time; }
        public void setQuantity(int quantity) { this.quantity = quantity; }
        public void setPrice(int price) { this.price = price; }
    }
}

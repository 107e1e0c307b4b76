package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * The answer to a cart booking.
 */
public class BookingResponse {

    @Expose @SerializedName("booking_id") private String bookingId;

    public String getBookingId() { return bookingId; }
}

package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * The answer to a spa, activity or service booking.
 */
public class BookingResult {

    @Expose @SerializedName("booking_id") private String bookingId;

    public String getBookingId() { return bookingId; }
}

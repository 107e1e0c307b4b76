/*
 * Turns a booking-and-order list into RecyclerView rows. Non-null entries become booking cards
 * showing the menu name, the title, the creation time, a status badge and an image; null entries
 * become a "No Data" placeholder row. getItemViewType returns 1 or 0 depending on whether the
 * entry is null, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * according to holder type. The list, context and click listener are shared by the adapter and its
 * inner holders, so a tap on a card's detail frame reports the entry at the card's current adapter
 * position.
 */
package app.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sheet.ImageLoader;
import com.handigo.lavela.R;
import com.module.model.BookingAndOrderList;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BookingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to read string and color resources while binding, including the "just now" text in
     * formatTime.
     */
    private Context context;
    private OnBookingClickListener listener;
    /**
     * Holds the rows in display order; a null entry becomes a placeholder row instead of a booking
     * card.
     */
    private BookingAndOrderList bookings;
    public interface OnBookingClickListener{
        void onBookingSelected(BookingAndOrderList.BookingAndOrder booking);
    }

    public BookingListAdapter(Context context,BookingAndOrderList bookings,OnBookingClickListener listener){
        this.context = context;
        this.listener = listener;
        this.bookings = bookings;
    }

    /**
     * Appends to the existing list rather than replacing it, then rebinds every row because
     * notifyDataSetChanged carries no range.
     */
    public void addBookings(BookingAndOrderList bookings){
        this.bookings.addAll(bookings);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means a placeholder row and type 1 a booking card; onCreateViewHolder relies on
        // exactly these two values.
        if(bookings.get(position)==null){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_booking_order, parent, false);
            return new BookingHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_null, parent, false);
            return new NullHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so bookings is not read in either
        // case.
        if(bookings == null){
            return 0;
        }else if(bookings.size() == 0){
            return 0;
        }else {
            return bookings.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BookingHolder) {
            BookingHolder bookingHolder = (BookingHolder)holder;

            BookingAndOrderList.BookingAndOrder order = bookings.get(position);
            bookingHolder.headText.setText(order.getMenu_name());
            bookingHolder.numberText.setText(order.getTitle());

            // The creation date arrives as a double and formatTime turns it into display text.
            String time = formatTime(order.getCreateDate());
            bookingHolder.timeText.setText(String.valueOf(time));

            // Status matching is exact and case-sensitive. "complete" shows the badge and icon in
            // green, "receive" shows the badge without the icon in the primary color, and any
            // other value or null hides the badge frame. Each branch sets visibility explicitly
            // because a recycled holder keeps whatever the previous booking left.
            if(order.getStatus()!=null && order.getStatus().equals("complete")){
                bookingHolder.statusFrame.setVisibility(View.VISIBLE);
                bookingHolder.statusIcon.setVisibility(View.VISIBLE);
                bookingHolder.statusText.setText(context.getResources().getString(R.string.my_booking_type_comp));
                bookingHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
            }else if(order.getStatus()!=null && order.getStatus().equals("receive")){
                bookingHolder.statusFrame.setVisibility(View.VISIBLE);
                bookingHolder.statusText.setText(context.getResources().getString(R.string.my_booking_type_receive));
                bookingHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                bookingHolder.statusIcon.setVisibility(View.GONE);
            }else{
                bookingHolder.statusFrame.setVisibility(View.GONE);
            }

            // A missing image URL is passed as an empty string rather than null.
            ImageLoader.loadImage(context, order.getImg() != null ? order.getImg() : "", bookingHolder.statusImage);
        }else if(holder instanceof NullHolder){
            NullHolder nullHolder = (NullHolder)holder;
            nullHolder.messageText.setText("No Data");
        }
    }

    /**
     * Chooses one of three formats from the age of the timestamp. A difference of at most 60,000
     * ms gives the "just now" resource string. At most 86,400,000 ms gives a relative span rounded
     * to minutes; for example, 7,200,000 ms falls here. Anything older gives an absolute
     * day/month/year time on a 12-hour clock with an AM/PM marker. A timestamp in the future gives
     * a negative difference and so also reads as "just now".
     */
    private String formatTime(double time){
        Long currentTime = Calendar.getInstance().getTimeInMillis();
        Long createDate = (long)time;
        Long milliseconds = currentTime-createDate;

        if(milliseconds<=60*1000){
            return context.getResources().getString(R.string.time_notification_justnow);
        }
        else if(milliseconds<=24*60*60*1000){
            return String.valueOf(DateUtils.getRelativeTimeSpanString(createDate, currentTime, DateUtils.MINUTE_IN_MILLIS));
        }else{
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(createDate);
            return dateFormat.format(calendar.getTime());
        }
    }

    private class BookingHolder extends RecyclerView.ViewHolder {
        ImageView statusImage;
        TextView headText;
        TextView numberText;
        TextView statusText;
        TextView timeText;
        ImageView statusIcon;
        LinearLayout statusFrame;
        LinearLayout detailFrame;

        BookingHolder(View view){
            super(view);
            statusImage = view.findViewById(R.id.iv_booking);
            headText = view.findViewById(R.id.tv_head);
            numberText = view.findViewById(R.id.tv_no);
            timeText = view.findViewById(R.id.tv_time);
            statusText = view.findViewById(R.id.tv_status);
            statusIcon = view.findViewById(R.id.iv_status);

            statusFrame = view.findViewById(R.id.frame_status);
            detailFrame = view.findViewById(R.id.frame_detail);

            // Only the detail frame is clickable. The position is read when the tap happens, so it
            // follows inserts and removals made after binding.
            detailFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookingSelected(bookings.get(getAdapterPosition()));
                }
            });
        }
    }

    private class NullHolder extends RecyclerView.ViewHolder{
        TextView messageText;
        NullHolder(View view){
            super(view);
            messageText = view.findViewById(R.id.tv_null);
            ImageView imageNull = view.findViewById(R.id.img_null);
        }
    }
}

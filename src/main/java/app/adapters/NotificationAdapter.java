/*
 * Backs a swipeable notification list built on the swipe library's RecyclerSwipeAdapter, whose
 * itemManager tracks which rows are swiped open. Non-null entries render as notification rows with
 * an icon, title, description and relative send time. Null entries render as a progress row, which
 * addLoadingMore and removeLoadingMore add and remove at the end for paging. Dragging a row from
 * its right edge pulls out a delete panel whose width depends on the login mode. Tapping its icon
 * records the row and its SwipeLayout and reports the id, and a later deleteSelected call removes
 * that recorded row.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sheet.ImageLoader;
import com.daimajia.swipe.SwipeLayout;
import com.handigo.lavela.R;
import com.module.model.Notifications;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LoginMode;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private NotificationActionListener listener;
    private List<Notifications.Notification> notifications;

    /**
     * Set only by the delete icon's click handler and read by deleteSelected, so deleteSelected
     * needs a delete tap first.
     */
    private int selectedPosition;
    private SwipeLayout selectedSwipe;

    public interface NotificationActionListener{
        void onDetailClick(String id);
        void onDeleteClick(String id);
    }

    public NotificationAdapter(Context context,List<Notifications.Notification> notifications,NotificationActionListener listener){
        this.context = context;
        this.listener = listener;
        this.notifications = notifications;
    }

    /**
     * Every row uses the same SwipeLayout id, which the item manager uses to find the swipe view
     * inside each row.
     */
    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.root_swipe;
    }

    /**
     * Replaces the contents with a copy of the given list and rebinds everything; any loading
     * placeholder goes away with the old list.
     */
    public void setNotifications(List<Notifications.Notification> notifications){
        this.notifications = new ArrayList<>();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the new size minus the added count. For example, 10 items plus
     * 5 appended gives a size of 15, so rows 10 to 14 are announced.
     */
    public void appendNotifications(List<Notifications.Notification> notifications){
        this.notifications.addAll(notifications);
        notifyItemRangeInserted(this.notifications.size() - notifications.size(), notifications.size());
    }

    /**
     * A null entry at the end is the loading marker; getItemViewType maps it to type 0, which
     * becomes a progress row.
     */
    public void addLoadingMore(){
        this.notifications.add(null);
        notifyItemInserted(this.notifications.size()-1);
    }

    public void clearNotifications(){
        this.notifications = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Removes the last element, so it must follow addLoadingMore with nothing appended in between.
     * The notified index is the new size, which was that element's old index; for example, 16
     * items become 15 and row 15 is removed.
     */
    public void removeLoadingMore(){
        this.notifications.remove(this.notifications.size()-1);
        notifyItemRemoved(this.notifications.size());
    }

    // removes the item whose delete icon was tapped last
    public void deleteSelected(){
        // The swipe layout is first dropped from the manager's shown layouts so it is not treated
        // as still open, and then the row is removed. The range change rebinds the rows that moved
        // up, so their delete handlers capture their new positions. Finally every open row is
        // closed.
        itemManager.removeShownLayouts(selectedSwipe);
        notifications.remove(selectedPosition);
        notifyItemRemoved(selectedPosition);
        notifyItemRangeChanged(selectedPosition,notifications.size());
        itemManager.closeAllItems();
    }

    @Override
    public int getItemViewType(int position) {
        if(notifications.get(position)==null){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false);
            return new NotificationHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
            return new ProgressHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        if(notifications == null){
            return 0;
        }else if(notifications.size() == 0){
            return 0;
        }else {
            return notifications.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof NotificationHolder) {
            final NotificationHolder holder = (NotificationHolder)viewHolder;
            final Notifications.Notification notification = notifications.get(position);

            holder.titleText.setText(notification.getName());
            holder.detailText.setText(notification.getDescription());
            ImageLoader.loadImage(context,notification.getImg(),holder.icon);

            // Notifications sent within the last 60,000 ms, or with a send date in the future,
            // show the "just now" string; older ones show a relative span rounded to minutes.
            if(timeSince(notification.getSend_date())<=60*1000){
                holder.timeText.setText(context.getString(R.string.time_notification_justnow));
            }else{
                String time = String.valueOf(DateUtils.getRelativeTimeSpanString(notification.getSend_date(), Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));
                holder.timeText.setText(time);
            }

            FrameLayout.LayoutParams params;
            // Only in hotel login mode does the right-side panel get the delete-bin width; in any
            // other mode its width is 0, so a swipe reveals nothing.
            if(HandigoPrefs.getLoginMode(context).equals(LoginMode.HOTEL.getValue())){
                params = new FrameLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.view_width_bin_del), FrameLayout.LayoutParams.MATCH_PARENT);
            }else{
                params = new FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            holder.rightView.setLayoutParams(params);

            // PullOut mode slides the right panel in beside the content as the row is dragged from
            // its right edge.
            holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right,holder.rightView);
            holder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onClose(SwipeLayout layout) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xOffset, float yOffset) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int action, int position) {

                }
            });
            // The handler captures the bind-time position, not getAdapterPosition; the range
            // rebind in deleteSelected keeps that value current after removals. Position and
            // layout are stored before the listener runs, so the listener can call deleteSelected
            // at once.
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    selectedSwipe = holder.swipeLayout;
                    listener.onDeleteClick(notifications.get(position).getId());
                }
            });

            // Lets the item manager restore this position's open or closed swipe state on a holder
            // that may have been recycled from another row.
            itemManager.bindView(holder.itemView, position);
        }
    }

    /**
     * Returns the milliseconds elapsed between the given send time and now; the result is negative
     * when the time lies in the future.
     */
    private long timeSince(long time){
        Long currentTime = Calendar.getInstance().getTimeInMillis();
        Long createDate = time;

        return (currentTime-createDate);
    }

    class NotificationHolder extends RecyclerView.ViewHolder {
        private SwipeLayout swipeLayout;
        private ImageView deleteIcon;
        private LinearLayout rightView;
        private ImageView icon;
        private TextView titleText;
        private TextView detailText;
        private TextView timeText;
        private LinearLayout detailFrame;

        NotificationHolder(View view){
            super(view);
            swipeLayout = view.findViewById(R.id.root_swipe);
            deleteIcon = view.findViewById(R.id.iv_del);
            rightView = view.findViewById(R.id.view_swipe_right);

            icon = view.findViewById(R.id.iv_notification);
            titleText = view.findViewById(R.id.tv_name);
            detailText = view.findViewById(R.id.tv_detail);
            timeText = view.findViewById(R.id.tv_time);
            detailFrame = view.findViewById(R.id.frame_detail);
            // Unlike the delete icon, the detail tap reads the position at the moment of the tap.
            detailFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDetailClick(notifications.get(getAdapterPosition()).getId());
                }
            });

            // The primary color comes from preferences as a string and is parsed with
            // Color.parseColor, so it must be in a format that method accepts, such as #RRGGBB.
            rightView.setBackgroundColor(Color.parseColor(HandigoPrefs.getColorPrimary(context)));
            HandigoTools.setTextColor2(view.findViewById(R.id.tv_name),HandigoPrefs.getColorPrimary(context));
        }
    }
}

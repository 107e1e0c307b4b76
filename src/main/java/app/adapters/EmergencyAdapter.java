/*
 * Lists nearby places of one emergency type and tints each row's icon with the hotel's primary
 * color. A tap on the row is sent out as a directions request carrying the vicinity text and
 * coordinates. A tap on the detail area is sent out as a place-detail request. Non-null entries
 * use the place layout and null entries use a progress row, like a paging footer. Places are
 * appended through addPlaces or replaced through setPlaces.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.EmergencyListByType;
import com.zaldelix.handigo.utils.HandigoPrefs;

import java.util.ArrayList;
import java.util.List;

public class EmergencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EmergencyListByType.GooglePlace> places;
    private EmergencyClickListener listener;
    /**
     * The primary color is parsed once here and applied as a color filter to every row icon.
     */
    private int highlightColor;

    public EmergencyAdapter(Context context, List<EmergencyListByType.GooglePlace> places, EmergencyClickListener listener) {
        this.places = places;
        this.listener = listener;
        // Color.parseColor throws IllegalArgumentException if the stored preference string is not
        // a color it accepts.
        highlightColor = Color.parseColor(HandigoPrefs.getColorPrimary(context));
    }

    public void addPlaces(List<EmergencyListByType.GooglePlace> places) {
        this.places.addAll(places);
        // The range begins at the old size, so with 8 places and 4 added the notification covers
        // start 8, count 4; the list must be mutable.
        notifyItemRangeInserted(this.places.size() - places.size(), places.size());
    }

    public void removeLoadingFooter() {
        // Drops the last entry, whatever it holds, and notifies its index, which equals the new
        // size.
        places.remove(places.size() - 1);
        notifyItemRemoved(places.size());
    }

    public void setPlaces(List<EmergencyListByType.GooglePlace> places) {
        // Copies into a new list so later appends do not write into the caller's list.
        this.places = new ArrayList<>();
        this.places.addAll(places);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the place list must be non-null from construction
        // onward.
        return places.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives type 0 and is bound as a progress row instead of a place.
        return places.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EmergencyViewHolder) {
            EmergencyViewHolder viewHolder = (EmergencyViewHolder)holder;
            EmergencyListByType.GooglePlace place = places.get(position);
            viewHolder.titleText.setText(place.getName());
            viewHolder.vicinityText.setText(place.getVicinity());
            viewHolder.distanceText.setText(place.getDistance());
            // The filter is set on every bind so each recycled icon carries the same highlight.
            viewHolder.placeImage.setColorFilter(highlightColor);
        } else if (holder instanceof ProgressHolder) {
            ProgressHolder progressHolder = (ProgressHolder) holder;
            progressHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_list_emergency, parent, false);
            return new EmergencyViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
            return new ProgressHolder(view);
        }
    }

    private class EmergencyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout detailFrame;
        ImageView placeImage;
        TextView titleText;
        TextView vicinityText;
        TextView distanceText;

        EmergencyViewHolder(View itemView) {
            super(itemView);
            detailFrame = itemView.findViewById(R.id.frame_detail);
            placeImage = itemView.findViewById(R.id.iv_detail);
            titleText = itemView.findViewById(R.id.tv_title);
            vicinityText = itemView.findViewById(R.id.tv_detail);
            distanceText = itemView.findViewById(R.id.tv_distance);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the tapped place's vicinity plus the latitude and longitude from its
                    // geometry location, each read through the position at tap time.
                    listener.onDirectionsClick(places.get(getAdapterPosition()).getVicinity(), places.get(getAdapterPosition()).getGeometry().getLocation().getLat(), places.get(getAdapterPosition()).getGeometry().getLocation().getLng());
                }
            });
            // The detail frame has its own listener, so taps inside it go to onPlaceDetailClick
            // instead of the row's directions listener.
            detailFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPlaceDetailClick(places.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface EmergencyClickListener {

        void onDirectionsClick(String location, double lat, double lng);

        void onPlaceDetailClick(EmergencyListByType.GooglePlace googlePlace);
    }
}

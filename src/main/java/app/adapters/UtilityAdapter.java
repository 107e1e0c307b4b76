/*
 * Lists nearby places of one utility type with name, vicinity, distance and a tinted icon, and
 * routes taps to the listener: the whole row asks to navigate to the place's coordinates, the
 * detail frame hands over the place itself. Null entries are footer rows drawn with the progress
 * layout; more places are appended through addUtilities.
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
import com.module.model.UtilityListByType;
import com.zaldelix.handigo.utils.HandigoPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby utility places of one type: a row navigates to the place, its detail frame opens the
 * place's actions.
 */
public class UtilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UtilityListByType.GooglePlace> places;
    private UtilityListener listener;
    private int highlightColor;

    public UtilityAdapter(Context context, List<UtilityListByType.GooglePlace> places, UtilityListener listener) {
        this.places = places;
        this.listener = listener;
        // Parsed once here, so a colour stored later does not reach this adapter; Color.parseColor
        // throws IllegalArgumentException if the stored string is not a colour it can parse.
        highlightColor = Color.parseColor(HandigoPrefs.getColorPrimary(context));
    }

    public void setUtilities(List<UtilityListByType.GooglePlace> places) {
        // Copies into a new list so later appends and footer removal never touch the caller's
        // list; the constructor, by contrast, keeps the list it is given.
        this.places = new ArrayList<>();
        this.places.addAll(places);
        notifyDataSetChanged();
    }

    public void addUtilities(List<UtilityListByType.GooglePlace> places) {
        this.places.addAll(places);
        // With 20 places and 10 appended, the size is 30 and the inserted range starts at 20 with
        // 10 items.
        notifyItemRangeInserted(this.places.size() - places.size(), places.size());
    }

    public void removeLoadingFooter() {
        // Drops the last entry on the rule that it is the null footer; no method here appends one,
        // so that null must come in inside a list handed to this adapter.
        places.remove(places.size() - 1);
        notifyItemRemoved(places.size());
    }

    @Override
    public int getItemCount() {
        return places == null ? 0 : places.size();
    }

    @Override
    public int getItemViewType(int position) {
        return places.get(position) != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_list_emergency, parent, false);
            return new UtilityViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
        return new ProgressHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UtilityViewHolder) {
            UtilityViewHolder viewHolder = (UtilityViewHolder) holder;
            UtilityListByType.GooglePlace place = places.get(position);
            viewHolder.titleText.setText(place.getName());
            viewHolder.vicinityText.setText(place.getVicinity());
            viewHolder.distanceText.setText(place.getDistance());
            viewHolder.placeImage.setColorFilter(highlightColor);
        } else if (holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    private class UtilityViewHolder extends RecyclerView.ViewHolder {
        FrameLayout detailFrame;
        ImageView placeImage;
        TextView titleText;
        TextView vicinityText;
        TextView distanceText;

        UtilityViewHolder(View itemView) {
            super(itemView);
            detailFrame = itemView.findViewById(R.id.frame_detail);
            placeImage = itemView.findViewById(R.id.iv_detail);
            titleText = itemView.findViewById(R.id.tv_title);
            vicinityText = itemView.findViewById(R.id.tv_detail);
            distanceText = itemView.findViewById(R.id.tv_distance);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilityListByType.GooglePlace place = places.get(getAdapterPosition());
                    // The vicinity is what goes to onNavigate as the name, together with the
                    // geometry's latitude and longitude.
                    listener.onNavigate(place.getVicinity(), place.getGeometry().getLocation().getLat(),
                            place.getGeometry().getLocation().getLng());
                }
            });
            // The frame is inside the row, and its own click listener takes the tap, so tapping it
            // opens the place's actions instead of navigation.
            detailFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUtilityClick(places.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface UtilityListener {

        void onUtilityClick(UtilityListByType.GooglePlace place);

        void onNavigate(String name, double lat, double lng);
    }
}

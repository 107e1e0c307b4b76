/*
 * Lists city names in a RecyclerView and reports a tapped name to the listener; the entry equal to
 * the city given at construction gets the primary colour from HandigoPrefs through
 * HandigoTools.setTextColor2.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import java.util.List;

/**
 * The cities of the what's-on city picker; the stored city is drawn in the theme colour.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> {

    private Context context;
    private List<String> cities;
    /**
     * Fixed at construction with no setter, so the highlight only moves when a new adapter is
     * built with another city.
     */
    private String selectedCity;
    private OnCityClickListener listener;

    public interface OnCityClickListener {
        void onCitySelected(String city);
    }

    public CityAdapter(Context context, List<String> cities, String selectedCity, OnCityClickListener listener) {
        this.context = context;
        this.cities = cities;
        this.selectedCity = selectedCity;
        this.listener = listener;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_city, parent, false));
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        String city = cities.get(position);
        holder.cityText.setText(city);
        // equals is called on the list entry, so every city in the list must be non-null; a null
        // selectedCity simply matches none.
        if (city.equals(selectedCity)) {
            HandigoTools.setTextColor2(holder.cityText, HandigoPrefs.getColorPrimary(context));
        } else {
            // Recycled holders may still carry the highlight from an earlier binding, so the
            // colours saved at creation are put back.
            holder.cityText.setTextColor(holder.defaultColors);
        }
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    class CityHolder extends RecyclerView.ViewHolder {
        TextView cityText;
        ColorStateList defaultColors;

        CityHolder(View view) {
            super(view);
            cityText = view.findViewById(R.id.tv_city);
            // Read before any binding recolours the text, so this is the layout's own colour
            // state.
            defaultColors = cityText.getTextColors();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCitySelected(cities.get(getAdapterPosition()));
                }
            });
        }
    }
}

/*
 * Shows hotel activity items and lets them be narrowed by a case-insensitive name search. allItems
 * holds the full set and visibleItems holds what is displayed. The Filter builds the new visible
 * list from allItems on a worker thread, and publishResults swaps it in and rebinds. Each row
 * shows a name, an image with a loading spinner, up to three stacked label icons and an
 * out-of-stock overlay, while null entries use an empty layout. Taps report the item together with
 * its position in the current visible list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sheet.ImageLoader;
import com.handigo.lavela.R;
import com.module.model.HotelActivities;

import java.util.ArrayList;
import java.util.List;

public class HotelActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    private ActivityClickListener listener;
    private List<HotelActivities.Item> visibleItems;
    private List<HotelActivities.Item> allItems;

    public HotelActivitiesAdapter(Context context, List<HotelActivities.Item> activities, ActivityClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.visibleItems = activities;
        // Both fields start as the same list object, and filtering only reassigns visibleItems, so
        // allItems stays the source for every search.
        this.allItems = activities;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<HotelActivities.Item> result;
                // An empty query restores the full list; otherwise names are matched as
                // lower-cased substrings, so "spa" keeps "Spa Day" and "Hot Spa" but not "Yoga".
                // Each item name must be non-null.
                if (charString.isEmpty()) {
                    result = allItems;
                } else {
                    ArrayList<HotelActivities.Item> filteredList = new ArrayList<>();
                    for (HotelActivities.Item item : allItems) {
                        if (item.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast matches what performFiltering stores, either allItems or a new filtered
                // ArrayList.
                visibleItems = (List<HotelActivities.Item>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        if (visibleItems == null)
            return 0;
        else if (visibleItems.size() == 0)
            return 0;
        else
            return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
            HotelActivities.Item menu = visibleItems.get(position);
            // The spinner is shown before each load starts, and ImageLoader receives it along with
            // the image view.
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.nameText.setText(visibleItems.get(position).getName());
            ImageLoader.loadImageWithProgress(context, visibleItems.get(position).getImg(), viewHolder.itemImage, viewHolder.progressBar);
            if (menu.getListProductLabel() != null && menu.getListProductLabel().size() > 0) {
                // All three icons are hidden first so a recycled row drops icons left over from a
                // previous item, and each matching label then turns its own icon back on.
                viewHolder.labelFrame.setVisibility(View.VISIBLE);
                viewHolder.recommendedIcon.setVisibility(View.GONE);
                viewHolder.newIcon.setVisibility(View.GONE);
                viewHolder.bestSellerIcon.setVisibility(View.GONE);
                for (int i = 0; i < menu.getListProductLabel().size(); i++) {
                    if (menu.getListProductLabel().get(i).getLabelName().equals(com.zaldelix.handigo.utils.ProductLabel.LABEL_BEST_SELLER.getValue())) {
                        viewHolder.bestSellerIcon.setVisibility(View.VISIBLE);
                    } else if (menu.getListProductLabel().get(i).getLabelName().equals(com.zaldelix.handigo.utils.ProductLabel.LABEL_RECOMMENDED.getValue())) {
                        // The recommended icon's margin is reset to zero, then pushed down one
                        // step if the item also has a best-seller label anywhere in its label
                        // list.
                        viewHolder.recommendedIcon.setVisibility(View.VISIBLE);
                        ((FrameLayout.LayoutParams) viewHolder.recommendedIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
                        // Shift the recommended icon below the best seller icon
                        for (int j = 0; j < menu.getListProductLabel().size(); j++) {
                            if (menu.getListProductLabel().get(j).getLabelName().equals(com.zaldelix.handigo.utils.ProductLabel.LABEL_BEST_SELLER.getValue())) {
                                ((FrameLayout.LayoutParams) viewHolder.recommendedIcon.getLayoutParams()).setMargins(0, (int) context.getResources().getDimension(R.dimen.icon_product_margin_top), 0, 0);
                            }
                        }
                    } else if (menu.getListProductLabel().get(i).getLabelName().equals(com.zaldelix.handigo.utils.ProductLabel.LABEL_NEW.getValue())) {
                        // The new icon's top margin is the count of best-seller and recommended
                        // labels times one step. Labels best seller, recommended and new give
                        // count 2, two steps down, while a lone new label stays at the top.
                        viewHolder.newIcon.setVisibility(View.VISIBLE);
                        // Shift the new icon below every best seller and recommended icon
                        int count = 0;
                        for (int j = 0; j < menu.getListProductLabel().size(); j++) {
                            if (menu.getListProductLabel().get(j).getLabelName().equals(com.zaldelix.handigo.utils.ProductLabel.LABEL_BEST_SELLER.getValue())
                                    || menu.getListProductLabel().get(j).getLabelName().equals(com.zaldelix.handigo.utils.ProductLabel.LABEL_RECOMMENDED.getValue())) {
                                count++;
                            }
                        }
                        ((FrameLayout.LayoutParams) viewHolder.newIcon.getLayoutParams()).setMargins(0, count * (int) context.getResources().getDimension(R.dimen.icon_product_margin_top), 0, 0);
                    }
                }
            } else {
                viewHolder.labelFrame.setVisibility(View.GONE);
            }
            // Out-of-stock items get the overlay with the unavailable string; others have it
            // hidden so recycled rows reset.
            if (menu.getOutOfStock()) {
                viewHolder.outOfStockFrame.setVisibility(View.VISIBLE);
                viewHolder.outOfStockText.setText(R.string.label_unavailable);
            } else {
                viewHolder.outOfStockFrame.setVisibility(View.GONE);
            }
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_request_item_hotel, parent, false);
            return new ActivityViewHolder(view);
        } else {
            // View type 0, from a null entry, inflates the empty layout rather than an activity
            // row.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_null, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    private class ActivityViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView itemImage;
        TextView nameText;
        FrameLayout labelFrame;
        ImageView bestSellerIcon;
        ImageView recommendedIcon;
        ImageView newIcon;
        FrameLayout outOfStockFrame;
        TextView outOfStockText;

        ActivityViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.iv_preload);
            itemImage = itemView.findViewById(R.id.img_request_item);
            nameText = itemView.findViewById(R.id.tv_name_request);
            labelFrame = itemView.findViewById(R.id.frame_product_label);
            bestSellerIcon = itemView.findViewById(R.id.iv_product_best);
            recommendedIcon = itemView.findViewById(R.id.iv_product_rec);
            newIcon = itemView.findViewById(R.id.iv_product_new);
            outOfStockFrame = itemView.findViewById(R.id.frame_out_of_stock);
            outOfStockText = itemView.findViewById(R.id.tv_text_out_of_stock);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position indexes visibleItems, so after a search it refers to the
                    // filtered list, not allItems.
                    listener.onActivityClick(visibleItems.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
            TextView empty = itemView.findViewById(R.id.tv_null);
            ImageView img = itemView.findViewById(R.id.img_null);
        }
    }

    public interface ActivityClickListener {
        void onActivityClick(HotelActivities.Item item, int position);
    }
}

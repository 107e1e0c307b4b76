/*
 * Shows a vertical list of dining categories, each row holding a title, opening hours and a nested
 * horizontal list of that category's content cards built by HotelDiningContentAdapter. The backing
 * list also serves as a paging buffer. Callers add a null entry with addLoadingItem to show a
 * progress row and remove it with removeLoadingItem. They then append the next page with
 * appendCategories. Tapping a content card starts HotelDiningDetailsActivity with that card's id
 * as an extra.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.HotelDining;
import com.zaldelix.handigo.activity.HotelDiningDetailsActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class HotelDiningCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference until replaceCategories swaps in a fresh copy, so appends and loading rows
     * change the very list the caller passed to the constructor.
     */
    private List<HotelDining.Category> categories;

    public HotelDiningCategoryAdapter(Context context, List<HotelDining.Category> categories) {
        this.context = context;
        this.categories = categories;
    }
    /**
     * The range starts at the size before the append: with 5 existing and 3 new categories,
     * positions 5 through 7 are reported as inserted.
     */
    public void appendCategories(List<HotelDining.Category> newCategories) {
        categories.addAll(newCategories);
        notifyItemRangeInserted(categories.size() - newCategories.size(), newCategories.size());
    }
    /**
     * The null entry is what getItemViewType turns into a progress row.
     */
    public void addLoadingItem() {
        categories.add(null);
        notifyItemInserted(categories.size() - 1);
    }
    /**
     * Removes whatever entry is last, so it must follow addLoadingItem with nothing appended in
     * between; on an empty list the remove throws. After removal the new size equals the index
     * just removed, which is why size() is passed to notifyItemRemoved.
     */
    public void removeLoadingItem() {
        categories.remove(categories.size() - 1);
        notifyItemRemoved(categories.size());
    }

    /**
     * Copies into a new list, so later appends no longer touch the caller's list, then redraws
     * every row.
     */
    public void replaceCategories(List<HotelDining.Category> newCategories) {
        categories = new ArrayList<>();
        categories.addAll(newCategories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(categories == null)
            return 0;
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry is the loading row
        return categories.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only non-null entries reach this branch, since they alone get view type 1 and so a
        // CategoryViewHolder.
        if(holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).titleView.setText(categories.get(position).getTitle());
            ((CategoryViewHolder) holder).hoursView.setText(categories.get(position).getOpenHours());
            ((CategoryViewHolder) holder).detailsList.setHasFixedSize(true);
            ((CategoryViewHolder) holder).detailsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A new content adapter and layout manager are built on every bind, so a recycled row
            // never shows the previous category's cards.
            HotelDiningContentAdapter contentAdapter = new HotelDiningContentAdapter(context, categories.get(position).getContent(), new HotelDiningContentAdapter.ContentClickListener() {
                @Override
                public void onContentClick(List<HotelDining.Category.Content.Menu> menuList, String title, String id) {
                    // Only the id reaches the details screen, wrapped with Parcels under the
                    // category-id key.
                    Intent intent = new Intent(context, HotelDiningDetailsActivity.class);
                    intent.putExtra(ExtraKey.KEY_DATA_HOTEL_DINING_CAT_ID.getValue(), Parcels.wrap(id));
                    // The context must be an Activity, because it is cast to one right after
                    // starting to set the transition animation.
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                }
            });
            ((CategoryViewHolder)holder).detailsList.setAdapter(contentAdapter);

        } else if(holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is a real category; anything else, including the 0 given to null entries,
        // gets the progress row.
        switch (viewType) {
            case 1:
                View categoryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_hotel_dining, parent, false);
                return new CategoryViewHolder(categoryView, context);
            default:
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
                return new ProgressHolder(loadingView);
        }
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView hoursView;
        RecyclerView detailsList;
        CategoryViewHolder(View itemView, Context context) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_head);
            hoursView = itemView.findViewById(R.id.tv_content);
            detailsList = itemView.findViewById(R.id.recycler_dining_details);
            // Tints the title once per holder with the primary colour stored in preferences, since
            // binding never changes the colour.
            HandigoTools.applyTextColor(itemView.findViewById(R.id.tv_head), HandigoPrefs.getColorPrimary(context));
        }
    }
}

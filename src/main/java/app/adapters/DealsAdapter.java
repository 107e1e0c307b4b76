/*
 * Shows a paged list of deals and keeps a null entry at the end as a loading row while the next
 * page is fetched. The caller adds the footer, then removes it before addDeals appends the new
 * page. removeLoadingFooter drops whatever entry is last, so it should only follow
 * addLoadingFooter. getItemViewType gives 1 for a deal and 0 for a null entry, and
 * onCreateViewHolder picks the deal or progress layout from that. Taps on a deal row pass the deal
 * at the tapped position to DealClickListener.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sheet.ImageLoader;
import com.handigo.lavela.R;
import com.module.model.DealsListContent;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import java.util.ArrayList;
import java.util.List;

public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DealsListContent.Content> deals;
    private DealClickListener listener;

    public DealsAdapter(Context context, List<DealsListContent.Content> deals, DealClickListener listener) {
        this.context = context;
        this.deals = deals;
        this.listener = listener;
    }

    /**
     * The inserted range starts at the old size, so with 10 existing deals and 5 added the
     * notification covers start 10, count 5. It appends to the current list, which must therefore
     * be mutable.
     */
    public void addDeals(List<DealsListContent.Content> deals) {
        this.deals.addAll(deals);
        notifyItemRangeInserted(this.deals.size() - deals.size(), deals.size());
    }

    // A null entry is shown as a progress footer
    public void addLoadingFooter() {
        deals.add(null);
        notifyItemInserted(deals.size() - 1);
    }

    /**
     * After removal the size equals the index that was dropped, so with 11 entries index 10 is
     * removed and position 10 is notified.
     */
    public void removeLoadingFooter() {
        deals.remove(deals.size() - 1);
        notifyItemRemoved(deals.size());
    }

    /**
     * Copies into a new list so that later addDeals or footer calls do not change the list the
     * caller passed.
     */
    public void setDeals(List<DealsListContent.Content> deals) {
        this.deals = new ArrayList<>();
        this.deals.addAll(deals);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (deals == null)
            return 0;
        else if (deals.size() == 0)
            return 0;
        else
            return deals.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The null footer entry gives type 0 and a progress row; any real deal gives type 1.
        return deals.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DealViewHolder) {
            DealViewHolder viewHolder = (DealViewHolder) holder;
            viewHolder.nameText.setText(deals.get(position).getName());
            viewHolder.detailText.setText(deals.get(position).getName());
            ImageLoader.loadImage(context, deals.get(position).getImg(), viewHolder.dealImage);
        } else if (holder instanceof ProgressHolder) {
            ProgressHolder progressHolder = (ProgressHolder) holder;
            progressHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_deals, parent, false);
            return new DealViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
            return new ProgressHolder(view);
        }
    }

    private class DealViewHolder extends RecyclerView.ViewHolder {
        ImageView dealImage;
        TextView nameText;
        TextView detailText;

        DealViewHolder(View itemView) {
            super(itemView);
            dealImage = itemView.findViewById(R.id.iv_deals);
            nameText = itemView.findViewById(R.id.tv_deals_name);
            detailText = itemView.findViewById(R.id.tv_deals_detail);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it matches the row's current
                    // slot after inserts or removals.
                    listener.onDealClick(deals.get(getAdapterPosition()));
                    Log.d("DealClick", "Position "+getAdapterPosition());
                }
            });
            // Tints the row's arrow icon with the hotel's primary color.
            HandigoTools.applyThemeColor(itemView.findViewById(R.id.iv_arrow), HandigoPrefs.getColorPrimary(context), context);
        }
    }

    public interface DealClickListener {

        void onDealClick(DealsListContent.Content content);
    }
}

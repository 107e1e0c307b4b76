/*
 * Renders requestable hotel items in the same card layout as MenuAdapter: image, name, stacked
 * product-label icons and an out-of-stock overlay. The item list is held as given, with no paging
 * helpers, and a null entry renders the view_null layout with nothing bound into it. Taps and long
 * presses anywhere on a card go to RequestItemListener. The item passed is read from the list at
 * the tapped position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.HotelRequestItem;
import com.zaldelix.handigo.utils.ProductLabel;

import app.sheet.ImageLoader;

import java.util.List;

public class RequestItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private Context context;
    /**
     * Held by reference; the adapter itself never replaces or edits it.
     */
    private List<HotelRequestItem.Item> items;
    private RequestItemListener listener;
    
    public RequestItemAdapter(Context context, List<HotelRequestItem.Item> items, RequestItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }
    
    public interface RequestItemListener {
        void onItemClick(HotelRequestItem.Item item);
        void onItemLongClick(HotelRequestItem.Item item);
    }
    
    @Override
    public int getItemCount() {
        if(items == null)
            return 0;
        if(items.size() == 0)
            return 0;
        return items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Null entries get type 0, which onCreateViewHolder turns into a NullViewHolder.
        if (items.get(position) != null)
            return 1;
        else
            return 0;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RequestItemViewHolder) {
            // Non-null here, because only non-null entries get the item holder type.
            HotelRequestItem.Item item = items.get(position);
            ((RequestItemViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            ((RequestItemViewHolder) holder).nameView.setText(item.getName());
            // The bar is shown again on every bind because holders are recycled; ImageLoader
            // receives it with the image view.
            ImageLoader.loadImageWithProgress(context, items.get(position).getImg(), ((RequestItemViewHolder) holder).imageView, ((RequestItemViewHolder) holder).progressBar);

            // A null or empty label list hides the whole label container. Otherwise the three
            // icons are first hidden, so a recycled card drops icons from its previous item, and
            // the loop shows one icon per matching label name.
            if (item.getListProductLabel() != null && item.getListProductLabel().size() > 0) {

                ((RequestItemViewHolder) holder).labelContainer.setVisibility(View.VISIBLE);
                ((RequestItemViewHolder) holder).recommendedIcon.setVisibility(View.GONE);
                ((RequestItemViewHolder) holder).newIcon.setVisibility(View.GONE);
                ((RequestItemViewHolder) holder).bestSellerIcon.setVisibility(View.GONE);
                
                // label icons are stacked below the ones shown before them
                for (int i = 0; i < item.getListProductLabel().size(); i++) {

                    // The best-seller icon's margin is never changed, so it keeps its layout
                    // position at the top of the stack.
                    if (item.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())) {
                        ((RequestItemViewHolder) holder).bestSellerIcon.setVisibility(View.VISIBLE);
                    } else if (item.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())) {
                        ((RequestItemViewHolder) holder).recommendedIcon.setVisibility(View.VISIBLE);
                        ((FrameLayout.LayoutParams) ((RequestItemViewHolder) holder).recommendedIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
                        // The recommended icon starts at zero margin and moves down one
                        // icon_product_margin_top step if any best-seller label is in the list,
                        // before or after it.
                        for (int j = 0; j < item.getListProductLabel().size(); j++) {
                            if (item.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((RequestItemViewHolder) holder).recommendedIcon.getLayoutParams();
                                params.setMargins(0, (int) context.getResources().getDimension(R.dimen.icon_product_margin_top), 0, 0);
                            }
                        }
                    } else if (item.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_NEW.getValue())) {
                        ((RequestItemViewHolder) holder).newIcon.setVisibility(View.VISIBLE);
                        // The new icon is pushed down one step per best-seller or recommended
                        // entry. With labels recommended and new it sits one step down, below the
                        // recommended icon. With new alone it gets a zero margin.
                        int previousLabelCount = 0;
                        for (int j = 0; j < item.getListProductLabel().size(); j++) {
                            if (item.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue()) || item.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())) {
                                previousLabelCount = previousLabelCount + 1;
                            }
                        }
                        // Every visible new icon gets its margin set, so a recycled holder's old
                        // value is overwritten.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((RequestItemViewHolder) holder).newIcon.getLayoutParams();
                        // The dimension is cut to whole pixels before it is multiplied by the
                        // count.
                        params.setMargins(0, previousLabelCount * (int) context.getResources().getDimension(R.dimen.icon_product_margin_top), 0, 0);
                    }
                }
            } else {
                ((RequestItemViewHolder) holder).labelContainer.setVisibility(View.GONE);
            }
            
            // Both branches set visibility so a recycled card never keeps the overlay from another
            // item.
            if (item.getOutOfStock()) {
                ((RequestItemViewHolder) holder).outOfStockContainer.setVisibility(View.VISIBLE);
            } else {
                ((RequestItemViewHolder) holder).outOfStockContainer.setVisibility(View.GONE);
            }
        } else if (holder instanceof NullViewHolder) {

        }

    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a real item; the 0 given to a null entry gets the empty view.
        switch (viewType) {
            case 1:
                View requestItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_request_item_hotel, parent, false);
                return new RequestItemViewHolder(requestItemView);
            default:
                View nullView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_null, parent, false);
                return new NullViewHolder(nullView);
        }
    }
    
    private class RequestItemViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        FrameLayout labelContainer;
        ImageView bestSellerIcon;
        ImageView recommendedIcon;
        ImageView newIcon;
        FrameLayout outOfStockContainer;
        TextView nameView;
        ImageView imageView;
        
        RequestItemViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.iv_preload);
            imageView = itemView.findViewById(R.id.img_request_item);
            nameView = itemView.findViewById(R.id.tv_name_request);
            labelContainer = itemView.findViewById(R.id.frame_product_label);
            bestSellerIcon = itemView.findViewById(R.id.iv_product_best);
            recommendedIcon = itemView.findViewById(R.id.iv_product_rec);
            newIcon = itemView.findViewById(R.id.iv_product_new);
            outOfStockContainer = itemView.findViewById(R.id.frame_out_of_stock);
            TextView outOfStockText = itemView.findViewById(R.id.tv_text_out_of_stock);
            
            // The whole card reacts to taps, and the position is read when the tap happens so it
            // matches the row's current place.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(items.get(getAdapterPosition()));
                }
            });
            
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onItemLongClick(items.get(getAdapterPosition()));
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
    }
    
    /**
     * Shows the view_null layout as inflated, with nothing set in it during bind.
     */
    private class NullViewHolder extends RecyclerView.ViewHolder {
        NullViewHolder(View itemView) {
            super(itemView);
            TextView textView = itemView.findViewById(R.id.tv_null);
            ImageView imageView = itemView.findViewById(R.id.img_null);
        }
    }
}

/*
 * Shows hotel dining menu items with an image, a name, stacked product-label icons and an
 * out-of-stock overlay. Like the category adapter it supports paging. A null entry added by
 * addLoadingItem renders a progress row and removeLoadingItem drops the last entry. appendMenus
 * reports only the newly added range. Taps and long presses on an item's image go to
 * MenuClickListener, with the menu read from the list at the tapped position.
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
import com.module.model.HotelDiningInMenu;
import com.zaldelix.handigo.utils.ProductLabel;

import app.sheet.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller's list until replaceMenus swaps in a new copy, so appends and loading
     * rows change that list.
     */
    List<HotelDiningInMenu.Menu> menus;
    private MenuClickListener listener;

    public interface MenuClickListener {
        void onMenuClick(HotelDiningInMenu.Menu menu);

        void onMenuLongClick(HotelDiningInMenu.Menu menu);
    }

    public MenuAdapter(Context context, List<HotelDiningInMenu.Menu> menus, MenuClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.menus = menus;
    }
    /**
     * With 10 menus and 4 new ones, the range reported starts at 10 and covers 4 rows.
     */
    public void appendMenus(List<HotelDiningInMenu.Menu> newMenus) {
        menus.addAll(newMenus);
        notifyItemRangeInserted(menus.size() - newMenus.size(), newMenus.size());
    }
    /**
     * The null entry becomes a progress row through getItemViewType.
     */
    public void addLoadingItem() {
        menus.add(null);
        notifyItemInserted(menus.size() - 1);
    }
    /**
     * Removes whatever entry is last, so it must follow addLoadingItem with nothing appended in
     * between; on an empty list the remove throws. The new size equals the index just removed,
     * which is why it is passed to notifyItemRemoved.
     */
    public void removeLoadingItem() {
        menus.remove(menus.size() - 1);
        notifyItemRemoved(menus.size());
    }
    /**
     * Copies rather than keeps the argument, so later appends leave the caller's list alone, then
     * redraws every row.
     */
    public void replaceMenus(List<HotelDiningInMenu.Menu> newMenus) {
        menus = new ArrayList<>();
        menus.addAll(newMenus);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        if (menus == null)
            return 0;
        if (menus.size() == 0)
            return 0;
        return menus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry is the loading row
        return menus.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MenuViewHolder) {
            // Non-null here, because only non-null entries get type 1 and thus a MenuViewHolder.
            HotelDiningInMenu.Menu menu = menus.get(position);
            ((MenuViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
            ((MenuViewHolder) viewHolder).nameView.setText(menu.getName());
            // The bar is made visible before each load so a recycled holder shows it again;
            // ImageLoader gets the bar to manage together with the image.
            ImageLoader.loadImageWithProgress(context, menu.getImg(), ((MenuViewHolder) viewHolder).imageView, ((MenuViewHolder) viewHolder).progressBar);

            // All three icons are hidden first so a recycled holder drops icons left from another
            // menu; the loop then turns on one icon for each label whose name matches a
            // ProductLabel value, and names matching none are skipped.
            if (menu.getListProductLabel() != null && menu.getListProductLabel().size() > 0) {
                ((MenuViewHolder) viewHolder).labelContainer.setVisibility(View.VISIBLE);
                ((MenuViewHolder) viewHolder).recommendedIcon.setVisibility(View.GONE);
                ((MenuViewHolder) viewHolder).newIcon.setVisibility(View.GONE);
                ((MenuViewHolder) viewHolder).bestSellerIcon.setVisibility(View.GONE);
                // label icons are stacked below the ones shown before them
                for (int i = 0; i < menu.getListProductLabel().size(); i++) {
                    // The best-seller icon's margin is never changed here, so it keeps the
                    // position from the layout at the top of the stack.
                    if (menu.getListProductLabel().get(i).getLabelName() .equals(ProductLabel.LABEL_BEST_SELLER.getValue())) {
                        ((MenuViewHolder) viewHolder).bestSellerIcon.setVisibility(View.VISIBLE);
                    } else if (menu.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())) {
                        ((MenuViewHolder) viewHolder).recommendedIcon.setVisibility(View.VISIBLE);
                        ((FrameLayout.LayoutParams) ((MenuViewHolder) viewHolder).recommendedIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
                        // The recommended margin was just reset to zero and is pushed down one
                        // icon_product_margin_top step when a best-seller label is anywhere in the
                        // list, before or after it.
                        for (int j = 0; j < menu.getListProductLabel().size(); j++) {
                            if (menu.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((MenuViewHolder) viewHolder).recommendedIcon.getLayoutParams();
                                params.setMargins(0, (int) context.getResources().getDimension(R.dimen.icon_product_margin_top), 0, 0);
                            }
                        }
                    } else if (menu.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_NEW.getValue())) {
                        ((MenuViewHolder) viewHolder).newIcon.setVisibility(View.VISIBLE);
                        // The new icon is pushed down one step per best-seller or recommended
                        // entry in the list. With labels new, best seller and recommended it sits
                        // two steps down, below the other two icons. With new alone it gets a zero
                        // margin.
                        int previousLabelCount = 0;
                        for (int j = 0; j < menu.getListProductLabel().size(); j++) {
                            if (menu.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue()) || menu.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())) {
                                previousLabelCount = previousLabelCount + 1;
                            }
                        }
                        // Every visible new icon gets its margin set here, so a value left on a
                        // recycled holder is always overwritten.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((MenuViewHolder) viewHolder).newIcon.getLayoutParams();
                        // The dimension is cut to whole pixels before it is multiplied by the
                        // count.
                        params.setMargins(0, previousLabelCount * (int) context.getResources().getDimension(R.dimen.icon_product_margin_top), 0, 0);
                    }
                }
            } else {
                ((MenuViewHolder) viewHolder).labelContainer.setVisibility(View.GONE);
            }
            // Both branches set visibility so a recycled row never keeps the overlay from another
            // menu.
            if (menu.getOutOfStock()) {
                ((MenuViewHolder) viewHolder).outOfStockContainer.setVisibility(View.VISIBLE);
                ((MenuViewHolder) viewHolder).outOfStockText.setText(R.string.label_out_of_stock);
            } else {
                ((MenuViewHolder) viewHolder).outOfStockContainer.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof ProgressHolder) {
            ((ProgressHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a real menu; anything else, including the 0 given to null entries, gets the
        // progress row.
        switch (viewType) {
            case 1:
                View requestItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_request_item_hotel, parent, false);
                return new MenuViewHolder(requestItemView);
            default:
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
                return new ProgressHolder(loadingView);
        }
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView nameView;
        ImageView imageView;
        FrameLayout labelContainer;
        ImageView bestSellerIcon;
        ImageView recommendedIcon;
        ImageView newIcon;
        FrameLayout outOfStockContainer;
        TextView outOfStockText;

        MenuViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.iv_preload);
            nameView = itemView.findViewById(R.id.tv_name_request);
            imageView = itemView.findViewById(R.id.img_request_item);
            labelContainer = itemView.findViewById(R.id.frame_product_label);
            bestSellerIcon = itemView.findViewById(R.id.iv_product_best);
            recommendedIcon = itemView.findViewById(R.id.iv_product_rec);
            newIcon = itemView.findViewById(R.id.iv_product_new);
            outOfStockContainer = itemView.findViewById(R.id.frame_out_of_stock);
            outOfStockText = itemView.findViewById(R.id.tv_text_out_of_stock);
            // Only the image reacts to taps, not the whole row, and the position is read when the
            // tap happens.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMenuClick(menus.get(getAdapterPosition()));
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onMenuLongClick(menus.get(getAdapterPosition()));
                    // Returning true consumes the long press, so the normal click listener does
                    // not also fire.
                    return true;
                }
            });
        }
    }

}

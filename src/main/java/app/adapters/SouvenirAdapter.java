/*
 * Shows request items as tiles with a name, an image loaded alongside a progress bar, stacked
 * product-label icons and an out-of-stock overlay. Tap and long tap both report the item to
 * SouvenirListener. The icons are laid out so that each label sits below the others shown:
 * recommended shifts down when best seller is present, and new shifts down by one step for each
 * best-seller or recommended label. Null entries get an empty placeholder layout.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.HotelRequestItem;
import com.zaldelix.handigo.utils.ProductLabel;

import app.sheet.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SouvenirAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  /**
   * The empty list is replaced by the constructor's argument, which is kept by reference. If that
   * argument is null, getItemCount treats it as empty.
   */
  private List<HotelRequestItem.Item> items = new ArrayList<>();
  private SouvenirListener listener;

  public SouvenirAdapter(Context context, List<HotelRequestItem.Item> items, SouvenirListener listener) {
    this.context = context;
    this.listener = listener;
    this.items = items;
  }

  public void setItems(List<HotelRequestItem.Item> items) {
    // Copies into a new list so later changes to the caller's list do not change what is shown.
    // Passing null makes addAll throw NullPointerException.
    this.items = new ArrayList<>();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    if (items == null) return 0;
    if (items.size() == 0) return 0;
    return items.size();
  }

  @Override
  public int getItemViewType(int i) {
    // Type 1 for a real item, 0 for a null slot; onCreateViewHolder inflates the layout from this
    // value.
    return items.get(i) != null ? 1 : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    if (viewHolder instanceof ItemHolder) {
      HotelRequestItem.Item item = items.get(i);

      ItemHolder holder = (ItemHolder) viewHolder;
      // The progress bar is shown on every bind before loading, so a recycled tile does not keep
      // its previous state; the bar is handed to the loader together with the image view.
      holder.progressBar.setVisibility(View.VISIBLE);
      holder.name.setText(item.getName());
   ImageLoader.loadImageWithProgress(context, items.get(i).getImg(), holder.image, holder.progressBar);
      // set product label
      if(item.getListProductLabel() != null && item.getListProductLabel().size() > 0) {

        // The three icons are hidden first because a recycled holder may still show icons from an
        // earlier item; the loop turns back on only those whose label name matches.
        holder.labelFrame.setVisibility(View.VISIBLE);
        holder.recommendedIcon.setVisibility(View.GONE);
        holder.newIcon.setVisibility(View.GONE);
        holder.bestSellerIcon.setVisibility(View.GONE);

        for(int j=0;j<item.getListProductLabel().size();j++){
          if (item.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())){
            holder.bestSellerIcon.setVisibility(View.VISIBLE);
          }else if (item.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())){
            holder.recommendedIcon.setVisibility(View.VISIBLE);
            //Change margin
            ((FrameLayout.LayoutParams) holder.recommendedIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
            // Recommended starts at zero top margin and drops by one margin step only if best
            // seller is also present, so it sits below the best-seller icon.
            for(int k=0;k<item.getListProductLabel().size();k++){
              if(item.getListProductLabel().get(k).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())){
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.recommendedIcon.getLayoutParams();
                int top = (int)context.getResources().getDimension(R.dimen.icon_product_margin_top);
                params.setMargins(0, top, 0, 0);

              }
            }

          } else if (item.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_NEW.getValue())){
            holder.newIcon.setVisibility(View.VISIBLE);
            //Change margin
            int paramHeadCount = 0;
            // The new icon drops one step for each best-seller or recommended label in the list.
            // For example, labels [NEW, BEST_SELLER, RECOMMENDED] give a count of 2, so its top
            // margin is twice icon_product_margin_top; a repeated label is counted each time it
            // appears.
            for(int k=0;k<item.getListProductLabel().size();k++){
              if(item.getListProductLabel().get(k).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())
                      || item.getListProductLabel().get(k).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())){
               paramHeadCount++;
              }
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.newIcon.getLayoutParams();
            // getDimension returns pixels as a float, which is truncated to int before it is
            // multiplied by the count.
            int top = paramHeadCount* (int)context.getResources().getDimension(R.dimen.icon_product_margin_top);
            params.setMargins(0, top, 0, 0);
          }
        }

      }else{
        // Hides the label area when the item has no labels or the list is null.
        holder.labelFrame.setVisibility(View.GONE);
      }

      //Check Out Of Stock

      boolean isOutOfStock = item.getOutOfStock();


      // The overlay is shown or hidden on each bind, since a recycled tile may carry the previous
      // item's state.
      if (isOutOfStock == true){
        holder.outOfStockFrame.setVisibility(View.VISIBLE);
      }else{
        holder.outOfStockFrame.setVisibility(View.GONE);
      }


    } else if (viewHolder instanceof NullHolder) {
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    RecyclerView.ViewHolder viewHolder;
    // Type 1 inflates the item tile layout, and any other value inflates the shared placeholder
    // layout.
    if (i == 1) {
      View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_request_item_hotel, viewGroup, false);
      viewHolder = new ItemHolder(v);
    } else {
      View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_null, viewGroup, false);
      viewHolder = new NullHolder(v);
    }

    return viewHolder;
  }

  public interface SouvenirListener {
    void onItemLongClick(HotelRequestItem.Item item);

    void onItemClick(HotelRequestItem.Item item);
  }

  /**
   * Holds the placeholder for a null item; nothing is bound into it.
   */
  private class NullHolder extends RecyclerView.ViewHolder {

    NullHolder(View itemView) {
      super(itemView);
    }
  }

  private class ItemHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView name;
    FrameLayout labelFrame;
    ImageView bestSellerIcon;
    ImageView recommendedIcon;
    ImageView newIcon;
    FrameLayout outOfStockFrame;

    ProgressBar progressBar;

    ItemHolder(View itemView) {
      super(itemView);
      progressBar = itemView.findViewById(R.id.iv_preload);
      image = itemView.findViewById(R.id.img_request_item);
      name = itemView.findViewById(R.id.tv_name_request);
      labelFrame = itemView.findViewById(R.id.frame_product_label);
      bestSellerIcon = itemView.findViewById(R.id.iv_product_best);
      recommendedIcon = itemView.findViewById(R.id.iv_product_rec);
      newIcon = itemView.findViewById(R.id.iv_product_new);
      outOfStockFrame = itemView.findViewById(R.id.frame_out_of_stock);
      TextView outOfStockText = itemView.findViewById(R.id.tv_text_out_of_stock);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getAdapterPosition gives the tile's current position when the tap happens.
          listener.onItemClick(items.get(getAdapterPosition()));
        }
      });

      itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          listener.onItemLongClick(items.get(getAdapterPosition()));
          // Returning true consumes the long press, so a normal click is not also delivered for
          // it.
          return true;
        }
      });
    }
  }

}

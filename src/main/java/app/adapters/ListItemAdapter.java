/*
 * Shows hotel request items as rows with name, price, image, product-label icons and a quantity
 * stepper, keeping a parallel cart list in step with the rows. Row i reads items.get(i) for
 * display and cartItems.get(i) for its quantity, so both lists are indexed by the same position.
 * Plus and minus taps replace the cart entry at that position and call CartListener.onCartUpdated,
 * while a tap on the row reports the item through onItemClick. Null entries in items get an empty
 * placeholder layout through view type 0.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.module.model.HotelRequestItem;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.ProductLabel;

import app.sheet.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds two lists that must line up by index: cartItems needs an entry at every position that
 * holds a non-null item, or onBindViewHolder fails on cartItems.get(i).
 */
public class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<HotelRequestItem.Item> items;
  private CartListener listener;
  private ArrayList<CartItemDetails> cartItems;

  public ListItemAdapter(
      Context context,
      List<HotelRequestItem.Item> items,
      ArrayList<CartItemDetails> cartItems,
      CartListener listener) {
    this.context = context;
    this.listener = listener;
    this.items = items;
    this.cartItems = cartItems;
  }

  public interface CartListener {

    void onCartUpdated();

    void onItemClick(HotelRequestItem.Item item);

  }

  /**
   * Forwards every quantity change to the listener, so the listener passed to the constructor must
   * be non-null before any plus or minus tap.
   */
  private void notifyCartUpdated() {
    listener.onCartUpdated();
  }

  /**
   * Returns the same list the stepper buttons edit in place, so a caller reading it sees each
   * quantity change made since the last setCartItems.
   */
  public ArrayList<CartItemDetails> getCartItems() {
    return cartItems;
  }

  /**
   * Replaces the quantity source and rebinds every row, so each quantity text and each captured
   * starting count is reloaded from the new list.
   */
  public void setCartItems(ArrayList<CartItemDetails> cartItems) {
    this.cartItems = cartItems;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the RecyclerView shows nothing instead of failing on size().
    if (items == null) return 0;
    if (items.size() == 0) return 0;
    return items.size();
  }


  @Override
  public int getItemViewType(int i) {
    // Type 1 marks a real item and type 0 a null slot; onCreateViewHolder inflates a different
    // layout for each.
    return items.get(i) != null ? 1 : 0;
  }


  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder1, final int i) {
    if (viewHolder1 instanceof ItemHolder) {
      // Both lookups use the bind position i, which the click listeners below also capture and use
      // when they write back to cartItems.
      final CartItemDetails cartItem = cartItems.get(i);
      final HotelRequestItem.Item item = items.get(i);

      final ItemHolder holder = (ItemHolder) viewHolder1;
      // Read once per bind; the plus listener compares against this captured value, so an item
      // with a maximum of 0 can never be increased.
      final int maxQuantity=item.getMaxQuantity();

      holder.title.setText(item.getName());
      // For free items the text is still set but the price view is hidden with INVISIBLE, so it
      // keeps its space. The currency view ends INVISIBLE because the last setVisibility call
      // wins.
      if (item.getPrice() > 0) {
        holder.price.setText(HandigoTools.formatPrice(item.getPrice()));
        holder.currencyText.setVisibility(View.VISIBLE);
        holder.price.setVisibility(View.VISIBLE);
      } else {
        holder.price.setText(context.getString(R.string.hotel_item_free));
        holder.currencyText.setVisibility(View.GONE);
        holder.price.setVisibility(View.INVISIBLE);
        holder.currencyText.setVisibility(View.INVISIBLE);
      }
      // The currency symbol is set on every bind, even when the view is hidden for a free item.
      holder.currencyText.setText(HandigoPrefs.getHotelCurrency(context).getSymbol());
      holder.quantityText.setText(String.valueOf(cartItem.getQty()));
      ImageLoader.loadImage(context, item.getImg(), holder.image);
      // A one-element array lets the anonymous listeners change the count they share. Each bind
      // makes a new array and new listeners, which replace those left on a recycled holder.
      final int[] quantity = {cartItem.getQty()};

      holder.minusButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Stops at 0, so the count never goes negative. For example, a quantity of 2 becomes 1
          // after one tap and 0 after two, and further taps change nothing.
          if (quantity[0] > 0) {
            quantity[0]--;
            // Builds a fresh entry from the item instead of editing the old one; the note is
            // always reset to an empty string on each tap.
            final CartItemDetails cart1 = new CartItemDetails();
            cart1.setId(item.getId());
            cart1.setName(item.getName());
            cart1.setPrice(item.getPrice());
            cart1.setQty(quantity[0]);
            cart1.setNote("");
            cart1.setUrl(item.getImg());
            cart1.setMaxQty(item.getMaxQuantity());
            cartItems.set(i, cart1);
            holder.quantityText.setText(String.valueOf(quantity[0]));
            notifyCartUpdated();
          }
        }
      });

      holder.plusButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Upper bound is the item's maximum. With a maximum of 3, taps take 0 to 1, 2 and 3,
          // then stop.
          if (quantity[0] < maxQuantity) {
            quantity[0]++;
            final CartItemDetails cart1 = new CartItemDetails();
            cart1.setId(item.getId());
            cart1.setName(item.getName());
            cart1.setPrice(item.getPrice());
            cart1.setQty(quantity[0]);
            cart1.setNote("");
            cart1.setUrl(item.getImg());
            cart1.setMaxQty(item.getMaxQuantity());
            cartItems.set(i, cart1);
            holder.quantityText.setText(String.valueOf(quantity[0]));
            notifyCartUpdated();

          }
        }
      });

      // set product label
      if (item.getListProductLabel() != null && item.getListProductLabel().size() > 0) {
        // All three icons are hidden first because holders are recycled and may still show icons
        // from an earlier item. The loop then turns back on only those whose label name matches;
        // unknown names are ignored.
        holder.labelFrame.setVisibility(View.VISIBLE);
        holder.recommendedIcon.setVisibility(View.GONE);
        holder.newIcon.setVisibility(View.GONE);
        holder.bestSellerIcon.setVisibility(View.GONE);

        for (int j = 0; j < item.getListProductLabel().size(); j++) {
          if (item.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())) {

            holder.recommendedIcon.setVisibility(View.VISIBLE);

          } else if (item.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_NEW.getValue())) {

            holder.newIcon.setVisibility(View.VISIBLE);
          } else if (item.getListProductLabel().get(j).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())) {

            holder.bestSellerIcon.setVisibility(View.VISIBLE);
          }
        }
      } else {
        // Hides the whole label area when the item has no labels or the list is null.
        holder.labelFrame.setVisibility(View.GONE);
      }


      // Out-of-stock items hide the quantity frame, which holds the plus and minus buttons, so
      // their count cannot be changed from the row.
      if (item.getOutOfStock()) {
        holder.outOfStockText.setVisibility(View.VISIBLE);
        holder.quantityFrame.setVisibility(View.GONE);
      } else {
        holder.outOfStockText.setVisibility(View.GONE);
        holder.quantityFrame.setVisibility(View.VISIBLE);
      }
    } else if (viewHolder1 instanceof NullHolder) {
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    RecyclerView.ViewHolder viewHolder;
    // View type 1 comes from getItemViewType for a non-null item. Any other value gets the
    // placeholder layout, which onBindViewHolder leaves unbound.
    if (i == 1) {
      View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_hotel_item_list, viewGroup, false);
      viewHolder = new ItemHolder(v);
    } else {
      View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_null, viewGroup, false);
      viewHolder = new NullHolder(v);
    }

    return viewHolder;

  }

  /**
   * Holds the placeholder row for a null item; it keeps no view references because nothing is
   * bound into it.
   */
  private class NullHolder extends RecyclerView.ViewHolder {

    NullHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Looks up each row view once at creation, so onBindViewHolder only sets content and visibility.
   */
  private class ItemHolder extends RecyclerView.ViewHolder {
    private ImageView image;
    private TextView title;
    private TextView price;
    private FrameLayout minusButton;
    private FrameLayout plusButton;
    private TextView quantityText;
    private TextView currencyText;
    private LinearLayout labelFrame;
    private ImageView bestSellerIcon;
    private ImageView recommendedIcon;
    private ImageView newIcon;
    private TextView outOfStockText;
    private RelativeLayout quantityFrame;

    ItemHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.iv_list_content);
      title = itemView.findViewById(R.id.tv_head);
      price = itemView.findViewById(R.id.tv_content);
      minusButton = itemView.findViewById(R.id.img_minus);
      plusButton = itemView.findViewById(R.id.img_plus);
      quantityText = itemView.findViewById(R.id.item_quantity);
      currencyText = itemView.findViewById(R.id.tv_money_unit);

      labelFrame = itemView.findViewById(R.id.frame_product_label);
      bestSellerIcon = itemView.findViewById(R.id.iv_product_best);
      recommendedIcon = itemView.findViewById(R.id.iv_product_rec);
      newIcon = itemView.findViewById(R.id.iv_product_new);

      outOfStockText = itemView.findViewById(R.id.tv_out_of_stock);
      quantityFrame = itemView.findViewById(R.id.frame_qty_all);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Uses getAdapterPosition so the click reports the item at the row's current position,
          // not the position it was bound at.
          listener.onItemClick(items.get(getAdapterPosition()));
        }
      });

      // The primary color is applied once per holder, not on each bind, and reaches the currency,
      // price and quantity texts.
      HandigoTools.applyTextColor(itemView.findViewById(R.id.tv_money_unit), HandigoPrefs.getColorPrimary(context));
      HandigoTools.applyTextColor(itemView.findViewById(R.id.tv_content), HandigoPrefs.getColorPrimary(context));
      HandigoTools.applyTextColor(itemView.findViewById(R.id.item_quantity), HandigoPrefs.getColorPrimary(context));
    }




  }



}

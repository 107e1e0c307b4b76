/*
 * Shows the lines of a cart as a list and lets the user raise or lower each line's quantity,
 * reporting every change to the owning screen through CartChangeListener. The adapter works
 * directly on the list passed in. On each tap it replaces the entry with a fresh CartItemDetails
 * copy, so both the caller's list and getItems() see the new quantities. Rows whose quantity is
 * zero stay in the list but are bound as hidden, which is why isCartEmpty checks quantities rather
 * than size. The type string decides how notes are shown.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sheet.ImageLoader;
import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.TextKey;

import java.util.ArrayList;

public class CartSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CartChangeListener listener;
    private ArrayList<CartItemDetails> items;
    /**
     * One of the TextKey cart type values, compared in updateNoteVisibility to decide whether the
     * note frame is shown.
     */
    private String type;

    public CartSummaryAdapter(Context context, ArrayList<CartItemDetails> items, String type, CartChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.type = type;
    }

    /**
     * Called after every plus or minus change so the listener can react, for example by reading
     * getItems() again; the listener must not be null.
     */
    private void notifyCartChanged() {
        listener.onCartChanged();
    }

    // Notes are only shown for in-room carts that have a non-empty note
    private void updateNoteVisibility(String type, LinearLayout frame_note, String note) {

        // Request-item and souvenir carts never show a note, and a type matching none of the three
        // keys leaves the frame's visibility as it already was.
        if (type.equals(TextKey.CART_TYPE_REQUEST_ITEM.getValue()) || type.equals(TextKey.CART_TYPE_SOUVENIR.getValue())) {
            frame_note.setVisibility(View.GONE);
        } else if (type.equals(TextKey.CART_TYPE_INROOM.getValue())) {
            if (note.equals("") || note.length() == 0) {
                frame_note.setVisibility(View.GONE);
            } else {
                frame_note.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns false as soon as one entry has a positive quantity, so a null list, an empty list or
     * a list whose quantities are all zero counts as empty; for example, quantities [0, 0, 2]
     * return false at the third entry.
     */
    public boolean isCartEmpty() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getQty() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public ArrayList<CartItemDetails> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including zero-quantity ones, which onBindViewHolder hides instead
        // of removing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item is looked up by the holder's adapter position rather than the position
        // parameter.
        int i = holder.getAdapterPosition();
        final CartItemDetails item = items.get(i);
        final CartViewHolder viewHolder = (CartViewHolder) holder;
        // Single-element array so the click listeners can update the current quantity
        final int[] quantity = {item.getQty()};
        // Only rows with a positive quantity are filled in, and each visibility is set again here
        // because a recycled view may still be hidden from a zero-quantity row or a free item.
        if (quantity[0] > 0) {
            viewHolder.rootLayout.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.nameText.setText(item.getName());
            viewHolder.priceText.setText(HandigoTools.formatPrice(item.getPrice()));
            viewHolder.currencyText.setText(HandigoPrefs.getHotelCurrency(context).getSymbol());
            viewHolder.currencyText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setVisibility(View.VISIBLE);
            viewHolder.priceFrame.setVisibility(View.VISIBLE);
            // A price of exactly 0.0 shows the free-item string in the currency slot and hides the
            // number; the price frame becomes INVISIBLE rather than GONE, so it still keeps its
            // space.
            if (item.getPrice() == 0.0) {
                viewHolder.priceText.setVisibility(View.GONE);
                viewHolder.currencyText.setText(context.getString(R.string.hotel_item_free));
                viewHolder.priceFrame.setVisibility(View.INVISIBLE);
            }
            viewHolder.headNoteText.setVisibility(View.VISIBLE);
            updateNoteVisibility(type, viewHolder.noteFrame, item.getNote());
            viewHolder.noteText.setText(item.getNote());
            ImageLoader.loadImage(context, item.getUrl(), viewHolder.imageView);
            viewHolder.quantityText.setText(String.valueOf(item.getQty()));
            viewHolder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus stops at the item's max quantity, so with max 3 and quantity 3 a tap is
                    // ignored. The captured item keeps its bound quantity, while quantity[0]
                    // carries the live value from one tap to the next.
                    if (quantity[0] < item.getMaxQty()) {
                        quantity[0]++;
                        final CartItemDetails item_details = new CartItemDetails();
                        item_details.setId(item.getId());
                        item_details.setName(item.getName());
                        item_details.setPrice(item.getPrice());
                        item_details.setQty(quantity[0]);
                        item_details.setNote(item.getNote());
                        item_details.setUrl(item.getUrl());
                        item_details.setMaxQty(item.getMaxQty());
                        // The position is read at click time so the replacement copy lands on the
                        // row's current slot.
                        items.set(holder.getAdapterPosition(), item_details);
                        viewHolder.quantityText.setText(String.valueOf(quantity[0]));
                        notifyCartChanged();
                    }
                }
            });
            viewHolder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus never goes below zero, so a tap at quantity 0 does nothing.
                    if (quantity[0] >= 1) {
                        quantity[0]--;
                        final CartItemDetails item_details = new CartItemDetails();
                        item_details.setId(item.getId());
                        item_details.setName(item.getName());
                        item_details.setPrice(item.getPrice());
                        item_details.setQty(quantity[0]);
                        item_details.setNote(item.getNote());
                        item_details.setUrl(item.getUrl());
                        item_details.setMaxQty(item.getMaxQty());
                        items.set(holder.getAdapterPosition(), item_details);
                        viewHolder.quantityText.setText(String.valueOf(quantity[0]));
                        notifyCartChanged();
                        // When the quantity reaches zero the whole list is rebound, so this row
                        // takes the hidden branch below; higher quantities only update the number
                        // text.
                        if (quantity[0] == 0) {
                            notifyDataSetChanged();
                        }
                    }
                }
            });

        } else {
            // Zero-quantity rows collapse both the root layout and the divider, so they take no
            // space while keeping their slot in the list.
            viewHolder.rootLayout.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_cart_summary_v2, parent, false);
        return new CartViewHolder(v);
    }

    public interface CartChangeListener {

        void onCartChanged();
    }

    /**
     * Looks up the row's views once and tints the price, currency and quantity text with the
     * hotel's primary color from HandigoPrefs.
     */
    private class CartViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        View divider;
        TextView nameText;
        TextView priceText;
        TextView headNoteText;
        TextView noteText;
        ImageView imageView;
        TextView currencyText;
        LinearLayout noteFrame;
        LinearLayout priceFrame;
        TextView quantityText;
        FrameLayout plusButton;
        FrameLayout minusButton;

        CartViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.frame_root_cart);
            divider = itemView.findViewById(R.id.view_line_grey);
            nameText = itemView.findViewById(R.id.tv_name);
            priceText = itemView.findViewById(R.id.tv_price_item);
            headNoteText = itemView.findViewById(R.id.tv_head_note);
            noteText = itemView.findViewById(R.id.tv_note);
            imageView = itemView.findViewById(R.id.img_item);
            currencyText = itemView.findViewById(R.id.tv_money_unit);
            FrameLayout delete = itemView.findViewById(R.id.btn_delete);
            noteFrame = itemView.findViewById(R.id.frame_note);
            priceFrame = itemView.findViewById(R.id.frame_price);
            quantityText = itemView.findViewById(R.id.tv_quantity);
            plusButton = itemView.findViewById(R.id.img_plus);
            minusButton = itemView.findViewById(R.id.img_minus);
            // The empty listener makes the row clickable, so a tap on the row body does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            HandigoTools.setTextColor2(itemView.findViewById(R.id.tv_price_item), HandigoPrefs.getColorPrimary(context));
            HandigoTools.setTextColor2(itemView.findViewById(R.id.tv_money_unit), HandigoPrefs.getColorPrimary(context));
            HandigoTools.setTextColor2(itemView.findViewById(R.id.tv_quantity), HandigoPrefs.getColorPrimary(context));
        }
    }
}

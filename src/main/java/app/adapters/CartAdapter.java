/*
 * Lists cart items with plus, minus and delete controls and keeps the stored cart preferences in
 * step with each change. Each bind captures the item and a one-element quantity array in the row's
 * listeners. Plus and minus change that count within 1 to the item's max, save a copy of the item
 * through HandigoPrefs, and tell the CartChangeListener the change type, unit price and a count of
 * 1. Delete removes the stored item, clears the cart stores when none remain, and reports the
 * row's displayed quantity.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.TextKey;

import app.sheet.ImageLoader;

import java.util.List;
import java.util.Map;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CartItemDetails> items ;
    private Context context;
    private CartChangeListener listener;
    private String type;

    public CartAdapter(Context context,List<CartItemDetails> items, String type, CartChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.type = type;
    }

    public void updateItems(List<CartItemDetails> items){
        this.items = items;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_cart_summary, parent,false);

        return new CartViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final CartItemDetails item =items.get(holder.getAdapterPosition());

        final CartViewHolder h = (CartViewHolder) holder;

        // A one-element array lets the anonymous listeners change the count, which a plain local
        // variable would not allow. It starts from the item's quantity and is rebuilt on every
        // bind.
        final int[] quantity = {item.getQty()};

        h.nameView.setText(item.getName());
        h.priceView.setText(HandigoTools.formatPrice(item.getPrice()));
        h.currencyView.setText(HandigoPrefs.getHotelCurrency(context).getSymbol());
        h.currencyView.setVisibility(View.VISIBLE);
        h.priceView.setVisibility(View.VISIBLE);
        h.priceFrame.setVisibility(View.VISIBLE);
        // Visibility is first set to visible so that a recycled row that showed a free item is
        // restored. A zero price then hides the amount and puts the free label in the currency
        // slot.
        if ( item.getPrice() == 0){
            h.priceView.setVisibility(View.GONE);
            h.currencyView.setText(context.getString(R.string.hotel_item_free));
            h.priceFrame.setVisibility(View.INVISIBLE);
        }
        h.headNoteView.setVisibility(View.VISIBLE);
        // The note text is set below even when this call hides the frame.
        updateNoteVisibility(type,h.noteFrame,item.getNote());
        h.noteView.setText(item.getNote());
        ImageLoader.loadImage(context,item.getUrl(),h.imageView);
        h.quantityView.setText(String.valueOf(item.getQty()));
        h.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's max is the upper bound: with qty 2 and max 3, one tap gives 3 and the
                // next tap does nothing.
                if (quantity[0] < item.getMaxQty()) {
                    quantity[0]++;
                    item.setQty(quantity[0]);
                    saveCartItem(item.getId(), quantity[0],item);

                    ((CartViewHolder) holder).quantityView.setText(String.valueOf(quantity[0]));
                    listener.onCartChanged(TextKey.CART_PLUS.getValue(),item.getPrice(),1);
                }
            }
        });
        h.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button never takes the count below 1; removing an item goes through delete.
                if (quantity[0] > 1) {
                    quantity[0]--;
                    item.setQty(quantity[0]);
                    saveCartItem(item.getId(),quantity[0],item);
                    ((CartViewHolder) holder).quantityView.setText(String.valueOf(quantity[0]));
                    listener.onCartChanged(TextKey.CART_MINUS.getValue(),item.getPrice(),1);
                }
            }
        });
        h.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the stored entry is removed; the items list is not changed here.
                clearItemData(item.getId());
                Map<String, ?> dataSharp = HandigoPrefs.getCartPreferences(context).getAll();
                Log.e("dataSharpSummary",""+dataSharp.size());
                // When the cart store has no entries left after the removal, both the cart
                // preferences and the stored cart quantity are cleared.
                if (dataSharp.size() == 0){
                    HandigoPrefs.clearCartPreferences(context);
                    HandigoPrefs.clearCartQty(context);
                }
                // The reported quantity is parsed from the row's quantity text, which plus and
                // minus keep equal to the count.
                listener.onCartChanged(TextKey.CART_DEL.getValue(),items.get(position).getPrice(),Integer.parseInt(((CartViewHolder) holder).quantityView.getText().toString()));
            }
        });
    }



    private void clearItemData(String id){
        HandigoPrefs.removeCartItem(context,id);
    }

    /**
     * Builds a fresh CartItemDetails that holds the new quantity and copies the item's id, name,
     * price, note, url and max, then stores it under the item's id.
     */
    private void saveCartItem(String id, int quantity, CartItemDetails item) {
        CartItemDetails dessert1 = new CartItemDetails();
        dessert1.setId(id);
        dessert1.setName(item.getName());
        dessert1.setQty(quantity);
        dessert1.setPrice(item.getPrice());
        dessert1.setNote(item.getNote());
        dessert1.setUrl(item.getUrl());
        dessert1.setMaxQty(item.getMaxQty());
        HandigoPrefs.saveCartItem(context, id, dessert1);
    }

    @Override
    public int getItemCount() {
        if ( items == null ) return 0;

        return items.size();
    }

    /**
     * Finds the row views once and tints the price, currency and quantity texts with the stored
     * primary colour.
     */
    private class CartViewHolder extends RecyclerView.ViewHolder{
        TextView nameView,priceView,noteView,headNoteView;
        TextView quantityView;
        TextView currencyView;
        ImageView imageView;
        FrameLayout minusButton,plusButton;
        FrameLayout deleteButton;
        LinearLayout noteFrame,priceFrame;

        CartViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.tv_price_item);
            headNoteView = view.findViewById(R.id.tv_head_note);
            noteView = view.findViewById(R.id.tv_note);
            imageView = view.findViewById(R.id.img_item);
            currencyView = view.findViewById(R.id.tv_money_unit);
            deleteButton = view.findViewById(R.id.btn_delete);
            noteFrame = view.findViewById(R.id.frame_note);
            priceFrame = view.findViewById(R.id.frame_price);
            quantityView = view.findViewById(R.id.tv_quantity);
            plusButton = view.findViewById(R.id.img_plus);
            minusButton = view.findViewById(R.id.img_minus);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            HandigoTools.setTextColor2(view.findViewById(R.id.tv_price_item), HandigoPrefs.getColorPrimary(context));
            HandigoTools.setTextColor2(view.findViewById(R.id.tv_money_unit), HandigoPrefs.getColorPrimary(context));
            HandigoTools.setTextColor2(view.findViewById(R.id.tv_quantity), HandigoPrefs.getColorPrimary(context));



        }

    }

    /**
     * Request-item and souvenir carts never show notes. In-room carts show the frame only for a
     * non-empty note. Any other type leaves the frame's visibility unchanged.
     */
    private void updateNoteVisibility(String type, LinearLayout noteLayout,String  note){
        if (type.equals(TextKey.CART_TYPE_REQUEST_ITEM.getValue()) || type.equals(TextKey.CART_TYPE_SOUVENIR.getValue())){
            noteLayout.setVisibility(View.GONE);
        } else if (type.equals(TextKey.CART_TYPE_INROOM.getValue())){
            if (note.equals("") || note.length() == 0){
                noteLayout.setVisibility(View.GONE);
            } else {
                noteLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Receives each change as a TextKey value, the unit price and the count involved: 1 for plus
     * or minus, and the row's quantity for delete.
     */
    public interface CartChangeListener{
        public void onCartChanged(String type, double price, int qty);
    }
}

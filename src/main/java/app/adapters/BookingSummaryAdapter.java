/*
 * Shows booked or ordered items in a RecyclerView and lets each row switch its note between the
 * original text and a translation. onBindViewHolder fills a row from a ListItem and restores the
 * note state from the translations map, whose key is name + trimmed note + price and whose value
 * ends in "/original" or "/translate". Clicking the toggle either records the original state or
 * asks the supplied Translator, whose callback writes the translated text into the same map.
 * updateItems swaps both the list and the map and redraws every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.BookingAndOrderDetailList.ListItem;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;

import app.sheet.ImageLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BookingSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ListItem> items;
    private Context context;
    private String type;
    /**
     * Note state per row, keyed by name, trimmed note and price concatenated with no separator
     * between them.
     */
    private ConcurrentHashMap<String, String> translations = new ConcurrentHashMap<>();
    private Translator translator;

    /**
     * Receives the translated note text from a Translator.
     */
    public interface TranslationCallback {
        void onTranslated(String translatedText);
    }

    public BookingSummaryAdapter(Context context, List<ListItem> items, String type,
                                 Translator translator) {
        this.context = context;
        this.translator = translator;
        this.items = items;
        this.type = type;
    }

    /**
     * Keeps the caller's map object itself, so toggle choices written by the adapter are visible
     * to the caller and are kept if the same map is passed in again.
     */
    public void updateItems(List<ListItem> items, ConcurrentHashMap<String, String> translations) {
        this.translations = translations;
        this.items = items;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_book_summary_list, parent, false);

        return new SummaryViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than using the position argument.
        final ListItem item = items.get(holder.getAdapterPosition());
        SummaryViewHolder h = (SummaryViewHolder) holder;
        h.nameView.setText(item.getName());
        h.priceView.setText(HandigoTools.formatPrice(item.getPrice()));
        // The currency symbol is read from stored hotel preferences on every bind.
        h.currencyView.setText(HandigoPrefs.getHotelCurrency(context).getSymbol());
        h.currencyView.setVisibility(View.VISIBLE);
        // Spinner and toggle are reset on each bind because a recycled holder may still show the
        // state of a pending translation.
        h.progressBar.setVisibility(View.GONE);
        h.translateView.setVisibility(View.VISIBLE);
        // A zero price hides the amount and puts the free label in the currency slot; INVISIBLE on
        // the price frame keeps its space in the layout, unlike GONE.
        if (item.getPrice() == 0) {
            h.priceView.setVisibility(View.GONE);
            h.currencyView.setText(context.getString(R.string.hotel_item_free));
            h.priceFrame.setVisibility(View.INVISIBLE);
        } else {
            h.priceView.setVisibility(View.VISIBLE);
            h.priceFrame.setVisibility(View.VISIBLE);
        }
        // Hides the note frame for item and souvenir sections; the null and empty check that
        // follows then sets the frame's visibility again.
        applyNoteVisibility(type, h.noteFrame, item.getNote());
        if (item.getNote() == null || item.getNote().equals("") || item.getNote().length() == 0) {
            h.noteFrame.setVisibility(View.GONE);
        } else {
            h.noteFrame.setVisibility(View.VISIBLE);
            h.headNoteView.setVisibility(View.VISIBLE);
            // Stored values have the form "<text>/original" or "<text>/translate"
            for (Map.Entry<String, String> entry : this.translations.entrySet()) {
                // Scans every entry for this row's key. Putting the same key back during the loop
                // is allowed because ConcurrentHashMap iterators do not throw on concurrent
                // change. Without a matching entry, the note and toggle text are left as they
                // were.
                if (entry.getKey().equals(item.getName() + item.getNote().trim() + item.getPrice())) {
                    // Splitting at the last slash lets the text itself contain slashes:
                    // "A/B/translate" yields "A/B" and "translate".
                    int separator = entry.getValue().lastIndexOf('/');
                    String[] attribute = {entry.getValue().substring(0, separator), entry.getValue().substring(separator + 1)};
                    // The original state shows the untranslated note and labels the toggle for
                    // translating. Otherwise the stored translation is shown and the toggle offers
                    // the original.
                    if (attribute[1].equals("original")) {
                        h.noteView.setText(item.getNote());
                        translations.put(item.getName() + item.getNote().trim() + item.getPrice(), item.getNote().trim() + "/original");
                        h.translateView.setText(context.getResources().getString(R.string.chat_msg_translation));

                    } else {
                        h.noteView.setText(attribute[0]);
                        translations.put(item.getName() + item.getNote().trim() + item.getPrice(), attribute[0] + "/translate");
                        h.translateView.setText(context.getResources().getString(R.string.chat_msg_original));
                    }
                }
            }
        }

        ImageLoader.loadImage(context, item.getImg(), h.imageView);
        h.quantityView.setText(String.valueOf(item.getQuantity()));
    }

    /**
     * Only the item and souvenir section types change anything here; any other type, dining
     * included, leaves the frame as it is.
     */
    private void applyNoteVisibility(String type, LinearLayout noteFrame, String note) {
        if (type.equals(HotelSection.KEY_ITEM.getValue()) || type.equals(HotelSection.KEY_SOUVENIR.getValue())) {
            noteFrame.setVisibility(View.GONE);
        }
        if (type.equals(HotelSection.KEY_DINING.getValue())) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if (items == null) return 0;

        return items.size();
    }

    /**
     * Looks up the row views once and tints the price, currency, quantity, unit and toggle texts
     * with the stored primary colour.
     */
    private class SummaryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, priceView, noteView, headNoteView, translateView;
        TextView quantityView;
        TextView currencyView;
        ImageView imageView;
        LinearLayout noteFrame, priceFrame;
        ProgressBar progressBar;

        SummaryViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.tv_price_item);
            headNoteView = view.findViewById(R.id.tv_head_note);
            noteView = view.findViewById(R.id.tv_note);
            imageView = view.findViewById(R.id.img_item);
            currencyView = view.findViewById(R.id.tv_money_unit);
            translateView = view.findViewById(R.id.tv_translate);
            noteFrame = view.findViewById(R.id.frame_note);
            priceFrame = view.findViewById(R.id.frame_price);
            quantityView = view.findViewById(R.id.tv_quantity);
            progressBar = view.findViewById(R.id.progress_bar);



            HandigoTools.setTextColor2(priceView, HandigoPrefs.getColorPrimary(context));
            HandigoTools.setTextColor2(currencyView, HandigoPrefs.getColorPrimary(context));
            HandigoTools.setTextColor2(quantityView, HandigoPrefs.getColorPrimary(context));
            HandigoTools.setTextColor2(view.findViewById(R.id.tv_unit_item), HandigoPrefs.getColorPrimary(context));
            HandigoTools.setTextColor2(translateView, HandigoPrefs.getColorPrimary(context));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            translateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle's own text decides the direction. The original label means a
                    // translation is showing, so the click reverts to the trimmed original note
                    // and records "/original" under the row's key.
                    if (translateView.getText().toString().equals(context.getResources().getString(R.string.chat_msg_original))) {
                        translateView.setText(getOuter().context.getResources().getString(R.string.chat_msg_translation));
                        noteView.setText(items.get(getAdapterPosition()).getNote().trim());
                        translations.put(items.get(getAdapterPosition()).getName() + items.get(getAdapterPosition()).getNote().trim() + items.get(getAdapterPosition()).getPrice(), items.get(getAdapterPosition()).getNote().trim() + "/original");
                    } else {

                        // The toggle stays hidden and the spinner shown until the callback runs,
                        // so no second request can start for this row while it stays bound.
                        final ListItem clicked = items.get(getAdapterPosition());
                        // The key is captured now, so the result is stored for the clicked item
                        // even if this holder shows another row by the time the callback runs.
                        final String key = clicked.getName() + clicked.getNote().trim() + clicked.getPrice();
                        progressBar.setVisibility(View.VISIBLE);
                        translateView.setVisibility(View.GONE);
                        translator.translate(clicked.getNote().trim(), new TranslationCallback() {
                            @Override
                            public void onTranslated(String translatedText) {
                                // The callback updates views, so Translator has to invoke it on
                                // the main thread.
                                // The key is taken when the click happened, and the views are only
                                // updated while this holder still shows the same item.
                                translations.put(key, translatedText + "/translate");
                                int current = getAdapterPosition();
                                // This is an identity check against the clicked item. On a stale
                                // or removed row only the map is updated, and the next bind of
                                // that item reads the translation from it.
                                if (current == RecyclerView.NO_POSITION || items.get(current) != clicked) {
                                    return;
                                }
                                translateView.setText(getOuter().context.getResources().getString(R.string.chat_msg_original));
                                translateView.setVisibility(View.VISIBLE);
                                noteView.setText(translatedText);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });

        }

        /**
         * Returns the enclosing adapter and is used to reach its context from inside the
         * listeners.
         */
        final BookingSummaryAdapter getOuter() {
            return BookingSummaryAdapter.this;
        }
    }

    /**
     * Supplied by the caller to do the translation; it receives the trimmed note and answers
     * through the callback.
     */
    public interface Translator {
        public void translate(String message, TranslationCallback callback);
    }
}

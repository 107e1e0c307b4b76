/*
 * Lists the hotel's languages as radio rows, each with a flag, a name and a radio button. The
 * selected code starts as the app locale stored in preferences and lives in selectedCode. Tapping
 * a row or its radio button overwrites it, reports the language to LanguageSelectListener and
 * redraws all rows so only the matching code stays checked. Inactive languages keep their position
 * but have their row collapsed, and null entries render a "No Data" view.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.HotelLanguageList;
import com.zaldelix.handigo.utils.HandigoPrefs;

import app.sheet.ImageLoader;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Compared with each language's code during bind to decide which radio button is checked.
     */
    private String selectedCode;
    private HotelLanguageList languages;
    private LanguageSelectListener listener;

    public interface LanguageSelectListener {
        void onLanguageSelected(HotelLanguageList.HotelLanguage hotelLanguage);
    }

    public LanguageAdapter(Context context, HotelLanguageList languages, LanguageSelectListener listener) {
        this.selectedCode = HandigoPrefs.getAppLocaleLanguage(context);
        this.context = context;
        this.listener = listener;
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        if(languages == null)
            return 0;
        if(languages.size() == 0)
            return 0;
        return languages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to type 0 and so to the NullViewHolder.
        if (languages.get(position) != null)
            return 1;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LanguageViewHolder) {

            // A recycled holder may have been collapsed for an inactive language, so active ones
            // set the container visible again; for inactive ones the bind stops here and leaves
            // the hidden views untouched.
            if (!languages.get(position).getIsActive()) {
                ((LanguageViewHolder) holder).labelContainer.setVisibility(View.GONE);
                return;
            } else {
                ((LanguageViewHolder) holder).labelContainer.setVisibility(View.VISIBLE);
            }

            // Every row is set to either checked or unchecked, so a recycled holder never keeps a
            // stale check.
            if (selectedCode.equals(languages.get(position).getCode())) {
                ((LanguageViewHolder) holder).radioButton.setChecked(true);
            } else {
                ((LanguageViewHolder) holder).radioButton.setChecked(false);
            }

            // A missing image URL is passed as an empty string rather than null.
            ImageLoader.loadImage(context, languages.get(position).getImg() != null ? languages.get(position).getImg() : "", ((LanguageViewHolder) holder).flagView);

            ((LanguageViewHolder) holder).nameView.setText(languages.get(position).getName());
        } else if (holder instanceof NullViewHolder) {
            ((NullViewHolder) holder).textView.setText("No Data");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View languageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_hotel_language_app, parent, false);
                return new LanguageViewHolder(languageView);
            default:
                View nullView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_null, parent, false);
                return new NullViewHolder(nullView);
        }
    }

    private class LanguageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout labelContainer;
        TextView nameView;
        RadioButton radioButton;
        ImageView flagView;
        LanguageViewHolder(View itemView) {
            super(itemView);
            labelContainer = itemView.findViewById(R.id.frame_language);
            flagView = itemView.findViewById(R.id.iv_language);
            nameView = itemView.findViewById(R.id.tv_language_name);
            radioButton = itemView.findViewById(R.id.rd_language);

            // The container and the radio button run the same steps, so a tap on either selects
            // the language.
            labelContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is stored before notifying so that the rebind triggered by
                    // notifyDataSetChanged checks only the new choice and clears the old one; the
                    // position is read at tap time.
                    selectedCode = languages.get(getAdapterPosition()).getCode();
                    listener.onLanguageSelected(languages.get(getAdapterPosition()));
                    notifyDataSetChanged();
                }
            });
            // A tap on the radio button goes through the same path, so its checked state after the
            // rebind comes from selectedCode.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCode = languages.get(getAdapterPosition()).getCode();
                    listener.onLanguageSelected(languages.get(getAdapterPosition()));
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Fills the view_null layout with the "No Data" text during bind.
     */
    private class NullViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        NullViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_null);
            ImageView imageView = itemView.findViewById(R.id.img_null);
        }
    }
}

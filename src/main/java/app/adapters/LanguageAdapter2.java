/*
 * Shows a selectable list of app languages, one radio-button row per entry, and checks the entry
 * whose code matches the stored app locale. The current code is read from HandigoPrefs once, when
 * the adapter is built, and is then kept in the adapter. Tapping a row or its radio button
 * replaces the code, tells the listener and rebinds every row, so the check mark moves to the
 * tapped language. Inactive languages keep their position but their row frame is hidden, and null
 * entries render as a "No Data" placeholder.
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

import app.sheet.ImageLoader;
import com.handigo.lavela.R;
import com.module.model.PreArrivalLanguageList;
import com.zaldelix.handigo.utils.HandigoPrefs;

public class LanguageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private PreArrivalLanguageList languages;
    private OnLanguageSelectedListener listener;
    /**
     * Language code that decides which radio button is checked. It starts as the stored app locale
     * and changes on every tap; nothing in this adapter writes it back to preferences.
     */
    private String currentCode;

    public interface OnLanguageSelectedListener{
        void onLanguageSelected(PreArrivalLanguageList.ArrivalLanguage language);
    }

    public LanguageAdapter2(Context context, PreArrivalLanguageList languages, OnLanguageSelectedListener listener){
        currentCode = HandigoPrefs.getAppLocaleLanguage(context);
        this.context = context;
        this.listener = listener;
        this.languages = languages;
    }

    @Override
    public int getItemViewType(int position) {
        if(languages.get(position)==null){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==1){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_hotel_language_app, parent, false);
            return new LanguageHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_null, parent, false);
            return new NullHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if(languages == null){
            return 0;
        }else if(languages.size() == 0){
            return 0;
        }else {
            return languages.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof LanguageHolder){
            // An inactive language still counts as a row, but its frame is collapsed with GONE.
            // The other branch sets VISIBLE again because a recycled holder may come from an
            // inactive row.
            boolean isActive = languages.get(position).getIsActive();

            LanguageHolder languageHolder = (LanguageHolder)holder;
            if(!isActive){
                languageHolder.frame.setVisibility(View.GONE);
            }else {
                languageHolder.frame.setVisibility(View.VISIBLE);
                // A row is checked only when its code equals currentCode, so after a selection
                // every other row unchecks on rebind.
                languageHolder.radioButton.setChecked(currentCode.equals(languages.get(position).getCode()));
                ImageLoader.loadImage(context, languages.get(position).getImg() != null ? languages.get(position).getImg() : "", languageHolder.flagImage);
                languageHolder.nameText.setText(languages.get(position).getName());
            }
        }else if(holder instanceof NullHolder){
            NullHolder nullHolder = ((NullHolder)holder);
            nullHolder.messageText.setText("No Data");
        }
    }

    private class LanguageHolder extends RecyclerView.ViewHolder{
        LinearLayout frame;
        ImageView flagImage;
        TextView nameText;
        RadioButton radioButton;

        LanguageHolder(View view){
            super(view);
            frame = view.findViewById(R.id.frame_language);
            flagImage = view.findViewById(R.id.iv_language);
            nameText = view.findViewById(R.id.tv_language_name);
            radioButton = view.findViewById(R.id.rd_language);

            // currentCode is updated before notifyDataSetChanged so that the rebind sees the new
            // code. The position is read at tap time, so it matches the current list.
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentCode = languages.get(getAdapterPosition()).getCode();
                    listener.onLanguageSelected(languages.get(getAdapterPosition()));
                    LanguageAdapter2.this.notifyDataSetChanged();
                }
            });

            // A tap on the radio button itself runs the same three steps as a tap on the frame.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentCode = languages.get(getAdapterPosition()).getCode();
                    listener.onLanguageSelected(languages.get(getAdapterPosition()));
                    LanguageAdapter2.this.notifyDataSetChanged();
                }
            });
        }
    }

    private class NullHolder extends RecyclerView.ViewHolder{
        TextView messageText;
        NullHolder(View view){
            super(view);
            messageText = view.findViewById(R.id.tv_null);
            ImageView imageNull = view.findViewById(R.id.img_null);
        }
    }
}

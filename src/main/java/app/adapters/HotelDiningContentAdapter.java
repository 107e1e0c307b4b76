/*
 * Feeds the horizontal card list inside each dining category row. Row 0 is always a blank padding
 * view and each later row shows one content item, so every index into contents is shifted down by
 * one. Binding shows the item's name and loads its image with a progress bar. A tap on a card
 * calls the ContentClickListener with that item's menu list, name and id.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.HotelDining;

import app.sheet.ImageLoader;

import java.util.List;

public class HotelDiningContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HotelDining.Category.Content> contents;
    /**
     * Supplied by the category adapter and called from each card's click handler.
     */
    private ContentClickListener listener;

    public interface ContentClickListener {
        public void onContentClick(List<HotelDining.Category.Content.Menu> menuList, String title, String id);
    }

    public HotelDiningContentAdapter(Context context, List<HotelDining.Category.Content> contents, ContentClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.contents = contents;
    }

    @Override
    public int getItemCount() {
        if(contents == null)
            return 0;
        // An empty list yields no rows at all, so the padding row appears only when there is
        // content; with 3 items the count is 4.
        if(contents.size() == 0)
            return 0;
        return contents.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0)
            return 0; //padding xml left
        return 1; //details xml
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = ((ContentViewHolder) holder);
            // Shifts back by one for the padding row: position 1 binds contents[0] and position 3
            // binds contents[2].
            HotelDining.Category.Content content = contents.get(position-1);
            // The bar is made visible on each bind because the holder may come recycled from a
            // card whose image already loaded; ImageLoader receives the bar along with the image
            // view.
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText(content.getName());
            ImageLoader.loadImageWithProgress(context, content.getImg(), viewHolder.imageView, viewHolder.progressBar);
        } else if(holder instanceof PaddingViewHolder) {
            //do nothing
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View detailsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_hotel_dining_details, parent, false);
                return new ContentViewHolder(detailsView);
            default:
                // Any type other than 1, in practice only position 0, gets the padding layout.
                View paddingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dining_padding_left, parent, false);
                return new PaddingViewHolder(paddingView);
        }

    }

    private class PaddingViewHolder extends RecyclerView.ViewHolder {
        PaddingViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView nameView;
        ImageView imageView;
        ContentViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.iv_preload);
            nameView = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.img_dining_detail);
            // The position is read when the tap happens rather than at bind, so it matches the
            // row's current place in the list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position 0 is the padding row
                    listener.onContentClick(contents.get(getAdapterPosition()-1).getMenu(), contents.get(getAdapterPosition()-1).getName(), contents.get(getAdapterPosition()-1).getId());
                }
            });
        }
    }
}

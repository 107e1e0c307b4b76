/*
 * Shows what's-on entries as title and cover rows, pages more entries onto the end and reports a
 * tapped entry to the listener. A null element selects view type 0 and the progress layout; any
 * other element is type 1 and a content row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sheet.ImageLoader;
import com.handigo.lavela.R;
import com.module.model.LocalWhatsonContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged what's-on list; a null entry at the end is the loading row.
 */
public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnContentClickListener listener;
    private List<LocalWhatsonContent.Content> contents;

    public interface OnContentClickListener {
        void onContentClick(LocalWhatsonContent.Content content);
    }

    public ContentAdapter(Context context, List<LocalWhatsonContent.Content> contents, OnContentClickListener listener) {
        this.context = context;
        // The constructor keeps the caller's list itself, so showLoading and addItems then change
        // that list too; setItems instead switches to a private copy.
        this.contents = contents;
        this.listener = listener;
    }

    public void setItems(List<LocalWhatsonContent.Content> contents) {
        this.contents = new ArrayList<>();
        this.contents.addAll(contents);
        notifyDataSetChanged();
    }

    public void addItems(List<LocalWhatsonContent.Content> contents) {
        // Call hideLoading first: entries appended while the null loading row is last would land
        // behind it, leaving the spinner in the middle of the list.
        this.contents.addAll(contents);
        // The start index is the size after appending minus the count added: 10 entries plus 5
        // gives a range starting at 10 with 5 items.
        notifyItemRangeInserted(this.contents.size() - contents.size(), contents.size());
    }

    public void showLoading() {
        contents.add(null);
        notifyItemInserted(contents.size() - 1);
    }

    public void hideLoading() {
        // Removes the last element whatever it is, so it must follow a showLoading; afterwards the
        // size equals the old last index, so 16 entries leave 15 and position 15 is reported
        // removed.
        contents.remove(contents.size() - 1);
        notifyItemRemoved(contents.size());
    }

    @Override
    public int getItemViewType(int position) {
        return contents.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_menu_whatson, parent, false);
            return new ContentHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
        return new ProgressHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentHolder) {
            ContentHolder contentHolder = (ContentHolder) holder;
            LocalWhatsonContent.Content content = contents.get(position);
            // An entry without content info gets an empty title, and without covers an empty URL
            // goes to ImageLoader; only the first cover is shown.
            contentHolder.titleText.setText(content.getContentInfo() != null ? content.getContentInfo().getTitle() : "");
            ImageLoader.loadImage(context, content.getCover() != null && content.getCover().size() > 0
                    ? content.getCover().get(0).getUrl() : "", contentHolder.imageView);
        } else if (holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView imageView;

        ContentHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_whatson);
            titleText = view.findViewById(R.id.tv_name_whatson);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onContentClick(contents.get(getAdapterPosition()));
                }
            });
        }
    }
}

/*
 * Shows a paged list of tours, each as a card with the tour name and its first cover image, and
 * uses a null entry at the end as a loading row. setTours replaces the data with a copy, and
 * addTours appends a page and announces only the new range. showLoadingMore and removeLoadingMore
 * add and drop the trailing null, which getItemViewType maps to a progress row. Tapping a card
 * hands the tour at its current position to the listener.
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
import com.module.model.ToursContent;

import java.util.ArrayList;
import java.util.List;

public class TourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnTourClickListener listener;
    /**
     * May hold null entries, each shown as a progress row instead of a tour card.
     */
    private List<ToursContent.Content> tours;
    public interface OnTourClickListener{
        void onTourSelected(ToursContent.Content tour);
    }

    public TourAdapter(Context context,List<ToursContent.Content> tours,OnTourClickListener listener){
        this.context = context;
        this.tours = tours;
        this.listener = listener;
    }

    /**
     * Appends in place, so while the list is still the one passed to the constructor, the caller's
     * list grows as well. The announced range starts at the new size minus the added count; for
     * example, 20 tours plus 10 gives rows 20 to 29.
     */
    public void addTours(List<ToursContent.Content> tours){
        this.tours.addAll(tours);
        notifyItemRangeInserted(this.tours.size() - tours.size(), tours.size());
    }

    public void showLoadingMore(){
        this.tours.add(null);
        notifyItemInserted(this.tours.size()-1);
    }

    /**
     * Removes the last element, so it expects the loading marker to be last, as showLoadingMore
     * leaves it. The notified index equals the new size, which was that element's old index.
     */
    public void removeLoadingMore(){
        this.tours.remove(this.tours.size()-1);
        notifyItemRemoved(this.tours.size());
    }

    /**
     * Copies into a new list so the adapter stops sharing the caller's list, then rebinds all
     * rows.
     */
    public void setTours(List<ToursContent.Content> tours){
        this.tours = new ArrayList<>();
        this.tours.addAll(tours);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if(tours.get(position)==null){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_menu_whatson, parent, false);
            return new TourHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
            return new ProgressHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; otherwise every entry, null or not, is one row.
        if(tours == null){
            return 0;
        }else{
            return tours.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TourHolder) {
            TourHolder tourHolder = (TourHolder)holder;
            tourHolder.titleText.setText(tours.get(position).getName());
            // Only the first cover image is used; no cover, or an empty list, loads nothing.
            ImageLoader.loadImage(context,tours.get(position).getCover()!=null && tours.get(position).getCover().size() > 0 ? tours.get(position).getCover().get(0) : "",tourHolder.imageView);
        }else if(holder instanceof ProgressHolder) {
            ProgressHolder progressHolder = (ProgressHolder)holder;
            // The progress row's bar is set indeterminate on every bind because the row carries no
            // progress value.
            progressHolder.progressBar.setIndeterminate(true);
        }
    }

    private class TourHolder extends RecyclerView.ViewHolder{
        TextView titleText;
        ImageView imageView;

        TourHolder(View view){
            super(view);
            imageView = view.findViewById(R.id.img_whatson);
            titleText = view.findViewById(R.id.tv_name_whatson);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it follows later inserts and removals.
                    listener.onTourSelected(tours.get(getAdapterPosition()));
                }
            });
        }
    }
}

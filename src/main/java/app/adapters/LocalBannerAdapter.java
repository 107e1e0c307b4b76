/*
 * Lists banners under a fixed blank header row and chooses one of two card layouts for each banner
 * from its menu type. Position 0 always maps to the empty header, and every other position p shows
 * banners.get(p - 1). getItemViewType, getItemCount, onBindViewHolder and both click handlers
 * therefore all apply the same one-place offset. Banners whose menu type equals the travel-guide
 * category value use the travel-guide layout, and all others use the general item layout; a tap on
 * either card passes the banner to the listener.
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

import app.sheet.ImageLoader;
import com.handigo.lavela.R;
import com.module.model.LocalMain;
import com.zaldelix.handigo.utils.MenuCategory;

import java.util.ArrayList;
import java.util.List;

public class LocalBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any value
     * other than the two item codes inflates the empty header.
     */
    private final int VIEWTYPE_ITEM1 = 1;
    private final int VIEWTYPE_ITEM2 = 2;
    private final int VIEWTYPE_EMPTY = 0;

    private Context context;
    private List<LocalMain.Banner> banners;
    private OnBannerClickListener listener;
    public interface OnBannerClickListener{
        void onBannerSelected(LocalMain.Banner banner);
    }

    public LocalBannerAdapter(Context context,List<LocalMain.Banner> banners,OnBannerClickListener listener){
        this.context = context;
        this.banners = banners;
        this.listener = listener;
    }

    /**
     * Copies the given banners into a new list, so later changes to the caller's list do not reach
     * the adapter, then rebinds all rows.
     */
    public void setBanners(List<LocalMain.Banner> banners){
        this.banners = new ArrayList<>();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // position 0 is an empty header row, banners start at position 1
        if(position == 0) return VIEWTYPE_EMPTY;

        // Example: with three banners, position 2 reads banners.get(1). The comparison calls
        // equals on the banner's menu type, so that value must not be null.
        if(banners.get(position-1).getMenuType().equals(MenuCategory.TRAVEL_GUIDE.getValue())){
            return VIEWTYPE_ITEM2;
        }else{
            return VIEWTYPE_ITEM1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==VIEWTYPE_ITEM1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_local_type_item, parent, false);
            return new LocalItemHolder(itemView);
        }else if(viewType==VIEWTYPE_ITEM2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_local_type_travel_guide, parent, false);
            return new TravelGuideHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_empty, parent, false);
            return new EmptyHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The header row remains even with no banners, so the count is never below 1; with three
        // banners it is 4.
        if(banners == null){
            return 1;
        }else if(banners.size() == 0){
            return 1;
        }else{
            return banners.size()+1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type, not the position, chooses the bind method; the empty header needs no
        // data and binds nothing.
        if(holder instanceof LocalItemHolder){
            bindLocalItem(banners.get(position-1),(LocalItemHolder)holder);
        }else if(holder instanceof TravelGuideHolder){
            bindTravelGuide(banners.get(position-1),(TravelGuideHolder)holder);
        }else if(holder instanceof EmptyHolder){

        }
    }

    /**
     * The progress bar is set visible on every bind, so a recycled holder starts from a showing
     * bar whatever state the previous image left it in. The bar is then handed to ImageLoader
     * together with the image view.
     */
    private void bindLocalItem(LocalMain.Banner banner,LocalItemHolder holder){
        holder.nameText.setText(banner.getName());
        holder.detailText.setText(banner.getDescription());
        holder.progressBar.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithProgress(context, banner.getCover()!=null?banner.getCover():"",holder.imageView,holder.progressBar);
    }
    /**
     * Fills the travel-guide card with the same fields and loading steps as bindLocalItem; only
     * the inflated layout differs.
     */
    private void bindTravelGuide(LocalMain.Banner banner,TravelGuideHolder holder){
        holder.nameText.setText(banner.getName());
        holder.detailText.setText(banner.getDescription());
        holder.progressBar.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithProgress(context, banner.getCover()!=null?banner.getCover():"",holder.imageView,holder.progressBar);
    }

    private class LocalItemHolder extends RecyclerView.ViewHolder{
        TextView detailText;
        TextView nameText;
        ImageView imageView;
        ProgressBar progressBar;

        LocalItemHolder(View view){
            super(view);
            progressBar = view.findViewById(R.id.iv_preload);
            imageView = view.findViewById(R.id.iv_item);
            nameText = view.findViewById(R.id.tv_name);
            detailText = view.findViewById(R.id.tv_detail);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Subtracts 1 from the adapter position to skip the header row, matching the
                    // offset used when binding.
                    listener.onBannerSelected(banners.get(getAdapterPosition()-1));
                }
            });
        }
    }

    private class TravelGuideHolder extends RecyclerView.ViewHolder{
        TextView detailText;
        TextView nameText;
        ImageView imageView;
        ProgressBar progressBar;

        TravelGuideHolder(View view){
            super(view);
            progressBar = view.findViewById(R.id.iv_preload);
            imageView = view.findViewById(R.id.iv_item);
            nameText = view.findViewById(R.id.tv_name);
            detailText = view.findViewById(R.id.tv_detail);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBannerSelected(banners.get(getAdapterPosition()-1));
                }
            });
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder{
        EmptyHolder(View view){
            super(view);
        }
    }
}

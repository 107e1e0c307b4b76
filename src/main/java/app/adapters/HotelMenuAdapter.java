/*
 * Shows the hotel's main menu entries with a name and an image, loading each image behind a
 * progress spinner. Taps are reported only as a position, so the caller must index into the same
 * list it handed over through the constructor or setMenus. Null entries get type 0 and are bound
 * with the empty layout, with its text set to "Null".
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
import com.module.model.HotelConfiguration;

import java.util.List;

public class HotelMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HotelConfiguration.Menu> menus;
    private MenuClickListener listener;

    public HotelMenuAdapter(Context context, List<HotelConfiguration.Menu> menus, MenuClickListener listener) {
        this.context = context;
        this.menus = menus;
        this.listener = listener;
    }

    public void setMenus(List<HotelConfiguration.Menu> menus) {
        // Keeps the caller's list itself rather than a copy, so the positions reported by
        // onMenuClick index straight into it.
        this.menus = menus;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null menu list shows nothing instead of failing.
        if (menus == null)
            return 0;
        return menus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives type 0, which selects the empty layout in onCreateViewHolder.
        return menus.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MenuViewHolder) {
            MenuViewHolder viewHolder = (MenuViewHolder) holder;
            // The spinner is shown on each bind before the load starts, and ImageLoader receives
            // it together with the image view.
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.nameText.setText(menus.get(position).getName());
            ImageLoader.loadImageWithProgress(context, menus.get(position).getImg(), viewHolder.menuImage, viewHolder.progressBar);
        } else if (holder instanceof NullViewHolder) {
            NullViewHolder viewHolder = (NullViewHolder) holder;
            viewHolder.nullText.setText("Null");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_menu_hotel, parent, false);
            return new MenuViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_null, parent, false);
            return new NullViewHolder(view);
        }
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView menuImage;
        TextView nameText;

        MenuViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.iv_preload);
            menuImage = itemView.findViewById(R.id.img_hotel);
            nameText = itemView.findViewById(R.id.tv_name_hotel);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position at tap time is passed, so the listener looks up the menu
                    // from its own copy of the list.
                    listener.onMenuClick(getAdapterPosition());
                }
            });
        }
    }

    private class NullViewHolder extends RecyclerView.ViewHolder {
        TextView nullText;

        NullViewHolder(View itemView) {
            super(itemView);
            nullText = itemView.findViewById(R.id.tv_null);
            ImageView img = itemView.findViewById(R.id.img_null);
        }
    }

    public interface MenuClickListener {
        void onMenuClick(int position);
    }
}

/*
 * Shows spa menu entries as rows with a title, a time text and an arrow tinted with the primary
 * color. A tap on a row passes that entry to MenuListener.onMenuClick. Null entries map to view
 * type 0 and a placeholder layout that gets fixed text and an image on bind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.HotelSpa;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import app.sheet.ImageLoader;

import java.util.List;

public class SpaMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<HotelSpa.TabMenu.ContentMenu> items;
  private MenuListener listener;

  public SpaMenuAdapter(Context context, List<HotelSpa.TabMenu.ContentMenu> items, MenuListener listener) {
    this.context = context;
    this.listener = listener;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty; an empty list returns 0 through size().
    if (items == null) return 0;
    return items.size();
  }

  @Override
  public int getItemViewType(int i) {
    // Returns 1 for a real entry and 0 for a null slot, and onCreateViewHolder picks the layout
    // from this value.
    return items.get(i) != null ? 1 : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    if (viewHolder instanceof MenuHolder) {
      MenuHolder holder = (MenuHolder) viewHolder;
      holder.title.setText(items.get(i).getTitle());
      // The row's second text shows the entry's time, not a description.
      holder.time.setText(items.get(i).getTime());
    } else if (viewHolder instanceof NullHolder) {
      NullHolder holder = (NullHolder) viewHolder;
      // Placeholder rows get a fixed text and a fixed remote image each time they are bound.
      holder.nullText.setText("TestHotelNull");
      ImageLoader.loadImage(context, "http://goo.gl/gEgYUd", holder.image);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    RecyclerView.ViewHolder viewHolder;
    // Type 1 inflates the spa menu row, and any other type inflates the shared placeholder layout.
    if (i == 1) {
      View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_hotel_spa_menu, viewGroup, false);
      viewHolder = new MenuHolder(v);
    } else {
      View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_null, viewGroup, false);
      viewHolder = new NullHolder(v);
    }

    return viewHolder;
  }

  public interface MenuListener {
    void onMenuClick(HotelSpa.TabMenu.ContentMenu item);
  }

  private class NullHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView nullText;

    NullHolder(View itemView) {
      super(itemView);
      image = (ImageView) itemView.findViewById(R.id.img_null);
      nullText = (TextView) itemView.findViewById(R.id.tv_null);
    }
  }

  private class MenuHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView time;

    MenuHolder(View itemView) {
      super(itemView);
      title = (TextView) itemView.findViewById(R.id.tv_head);
      time = (TextView) itemView.findViewById(R.id.tv_content);
      // The arrow is only looked up here; it is tinted once at the end of the constructor and is
      // not touched on bind.
      ImageView arrowIcon = itemView.findViewById(R.id.iv_arrow);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getAdapterPosition gives the row's current position, so the listener gets the entry
          // the row shows at the time of the tap.
          listener.onMenuClick(items.get(getAdapterPosition()));
        }
      });

      // The primary color is applied once per holder, so all rows made by the same adapter share
      // the arrow tint read at creation.
      HandigoTools.applyThemeColor(itemView.findViewById(R.id.iv_arrow), HandigoPrefs.getColorPrimary(context), context);
    }
  }
}

/*
 * Shows restaurant menu entries as rows with a title, description, image and an arrow tinted with
 * the primary color. A tap on a row passes that entry to MenuListener.onMenuClick. Null entries
 * map to view type 0 and a placeholder layout whose text is filled in on bind.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.HotelRestaurant;
import com.zaldelix.handigo.utils.HandigoPrefs;

import app.sheet.ImageLoader;

import java.util.List;

public class RestaurantMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<HotelRestaurant.TabMenu.ContentMenu> items;
  private MenuListener listener;

  public RestaurantMenuAdapter(Context context, List<HotelRestaurant.TabMenu.ContentMenu> items, MenuListener listener) {
    this.context = context;
    this.listener = listener;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no rows are created.
    if (items == null) return 0;
    if (items.size() == 0) return 0;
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
      holder.description.setText(items.get(i).getDescription());
      // A missing image URL is passed to the loader as an empty string instead of null.
      ImageLoader.loadImage(context, items.get(i).getImg() != null ? items.get(i).getImg() : "", holder.image);
      String color = HandigoPrefs.getColorPrimary(context);
      // The color string is parsed on every bind. Color.parseColor throws IllegalArgumentException
      // if the stored value is not a form it accepts, such as #RRGGBB.
      int intColor = Color.parseColor(color);
      holder.arrowIcon.setColorFilter(intColor);
    } else if (viewHolder instanceof NullHolder) {
      NullHolder holder = (NullHolder) viewHolder;
      // Placeholder rows get a fixed text each time they are bound.
      holder.nullText.setText("TestHotelNull");
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    RecyclerView.ViewHolder viewHolder;
    // Type 1 inflates the menu row layout, and any other type inflates the shared placeholder
    // layout.
    if (i == 1) {
      View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_hotel_res_menu, viewGroup, false);
      viewHolder = new MenuHolder(v);
    } else {
      View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_null, viewGroup, false);
      viewHolder = new NullHolder(v);
    }

    return viewHolder;
  }

  public interface MenuListener {
    void onMenuClick(HotelRestaurant.TabMenu.ContentMenu item);
  }

  private class NullHolder extends RecyclerView.ViewHolder {
    TextView nullText;

    NullHolder(View itemView) {
      super(itemView);
      nullText = (TextView) itemView.findViewById(R.id.tv_null);
      ImageView img = (ImageView) itemView.findViewById(R.id.img_null);
    }
  }

  private class MenuHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView title;
    TextView description;
    ImageView arrowIcon;

    MenuHolder(View itemView) {
      super(itemView);
      image = (ImageView) itemView.findViewById(R.id.iv_list_content);
      title = (TextView) itemView.findViewById(R.id.tv_head);
      description = (TextView) itemView.findViewById(R.id.tv_content);
      arrowIcon = (ImageView) itemView.findViewById(R.id.iv_arrow);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getAdapterPosition gives the row's current position, so the entry passed to the
          // listener matches what the row shows after list changes.
          listener.onMenuClick(items.get(getAdapterPosition()));
        }
      });
    }
  }

}

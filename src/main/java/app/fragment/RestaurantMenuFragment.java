/*
 * Lists a restaurant's dishes from a HotelRestaurant.TabMenu that is passed Parcels-wrapped to
 * newInstance and unwrapped into tabMenu in onCreate. initViews feeds the tab's content menu to a
 * RestaurantMenuAdapter in a vertical list. The adapter's click callback opens
 * HotelRestaurantMenuDetailActivity for the tapped dish with a fade transition.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RestaurantMenuAdapter;
import base.BaseFragment2;

import com.handigo.lavela.R;
import com.module.model.HotelRestaurant;
import com.zaldelix.handigo.activity.HotelRestaurantMenuDetailActivity;
import com.zaldelix.handigo.utils.ExtraKey;

import org.parceler.Parcels;

/**
 * The "menu" tab of a restaurant: its dishes in a list; a tap opens the dish's detail screen.
 */
public class RestaurantMenuFragment extends BaseFragment2 {

    private HotelRestaurant.TabMenu tabMenu;

    /** data is a Parcels-wrapped HotelRestaurant.TabMenu. */
    public static RestaurantMenuFragment newInstance(Parcelable data) {
        RestaurantMenuFragment fragment = new RestaurantMenuFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments so the tab survives when the system recreates the fragment.
        bundle.putParcelable(ExtraKey.KEY_PASS_DATA.getValue(), data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance.
        tabMenu = Parcels.unwrap(getArguments().getParcelable(ExtraKey.KEY_PASS_DATA.getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_res_menu_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.hotel_res_menu_recyclerView);
        // Lets an enclosing scroll container move the list as a whole instead of the list
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RestaurantMenuAdapter(getActivity(), tabMenu.getContentMenu(), new RestaurantMenuAdapter.MenuListener() {
            @Override
            public void onMenuClick(HotelRestaurant.TabMenu.ContentMenu item) {
                // The detail screen loads the dish by the id it finds under this key.
                Intent intent = new Intent(getActivity(), HotelRestaurantMenuDetailActivity.class);
                // Only the dish's id goes along, not the dish itself.
                intent.putExtra(ExtraKey.KEY_DATA_HOTEL_RESTAURANT_DETAILS.getValue(), item.getId());
                startActivity(intent);
                // Must follow startActivity to apply to the transition that call started; it
                // replaces the default animation with the fade pair.
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }
        }));
    }
}

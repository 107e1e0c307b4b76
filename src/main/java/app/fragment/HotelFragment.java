/*
 * Shows the hotel home screen: a paged strip of the hotel's ads with a dot indicator above a
 * two-column grid of its menus, first filled from the configuration read through HandigoPrefs. A
 * menu tap either calls requestAdminCall, for the call-centre type, or opens the screen mapped to
 * the menu's content type, carrying the menu id and name. Display and tap handling share the
 * configuration field, since tap positions index its menu list.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.handigo.lavela.R;
import com.module.model.HotelConfiguration;
import com.zaldelix.handigo.activity.HotelActivitiesActivity;
import com.zaldelix.handigo.activity.HotelDiningActivity;
import com.zaldelix.handigo.activity.HotelInformationActivity;
import com.zaldelix.handigo.activity.HotelRequestItemActivity;
import com.zaldelix.handigo.activity.HotelRestaurantActivity;
import com.zaldelix.handigo.activity.HotelServiceActivity;
import com.zaldelix.handigo.activity.HotelSouvenirActivity;
import com.zaldelix.handigo.activity.HotelSpaActivity;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HotelSection;

import java.util.List;

import app.adapters.HotelMenuAdapter;
import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

/**
 * The hotel home: the hotel's ads and its menu, refreshed whenever the configuration is reloaded
 * (REFRESH_DATA_HOTEL). A menu opens its section by its content type.
 */
public class HotelFragment extends ChatCallFragment implements HotelMenuAdapter.MenuClickListener {

    private HotelConfiguration configuration;
    private HotelMenuAdapter menuAdapter;
    private ViewPager adPager;
    private CircleIndicator adIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDataReceiver(BroadcastAction.REFRESH_DATA_HOTEL.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_fragment, container, false);
    }

    /** A refresh hands over the new configuration under DATA_HOTEL_MENU. */
    @Override
    protected void onRestoreState(Bundle bundle) {
        // Bundles without this key leave the current configuration and screen untouched.
        if (bundle != null && bundle.containsKey(BroadcastAction.DATA_HOTEL_MENU.getValue())) {
            configuration = Parcels.unwrap(bundle.getParcelable(BroadcastAction.DATA_HOTEL_MENU.getValue()));
            showConfiguration();
        }
    }

    @Override
    protected void initViews() {
        adPager = findView(R.id.viewpager_hotel_ad);
        adIndicator = findView(R.id.indicator_hotel_ad);
        RecyclerView menuList = findView(R.id.recycler_hotel_menu);
        // Two columns; the adapter starts with no menus and receives them from showConfiguration.
        menuList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        menuAdapter = new HotelMenuAdapter(getActivity(), null, this);
        menuList.setAdapter(menuAdapter);
        configuration = HandigoPrefs.getHotelConfiguration(getActivity());
        showConfiguration();
    }

    private void showConfiguration() {
        // menuAdapter is null until initViews runs, so a configuration that arrives earlier is
        // only stored, and initViews then overwrites it with the one read from preferences.
        if (configuration == null || menuAdapter == null) {
            return;
        }
        menuAdapter.setMenus(configuration.getMenu());
        final List<HotelConfiguration.HotelAd> ads = configuration.getHotelAds();
        // A new pager adapter is built on each call around the ads list captured here, using the
        // child fragment manager because the ad pages live inside this fragment; a null ads list
        // gives zero pages.
        adPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return HotelAdFragment.newInstance(Parcels.wrap(ads.get(position)));
            }

            @Override
            public int getCount() {
                return ads == null ? 0 : ads.size();
            }
        });
        // Attached after the adapter is set so the indicator draws one dot per page of the new
        // adapter.
        adIndicator.setViewPager(adPager);
    }

    @Override
    public void onMenuClick(int position) {
        // The position indexes the same configuration menu list that was handed to the adapter, so
        // it only holds while both come from the current configuration.
        HotelConfiguration.Menu menu = configuration.getMenu().get(position);
        String type = menu.getContentType();
        if (HotelSection.KEY_CALLCENTER.getValue().equals(type)) {
            // The call-centre type opens no screen and returns before the menu id is saved.
            requestAdminCall(null, type, menu.getId());
            return;
        }
        Class<?> section = sectionOf(type);
        // A content type that sectionOf does not know leaves the tap without effect.
        if (section == null) {
            return;
        }
        // The section's free-call buttons call the staff of the menu saved here.
        HandigoPrefs.saveMenuBookItem(getActivity(), menu.getId());
        Intent intent = new Intent(getActivity(), section);
        intent.putExtra(ExtraKey.KEY_MENU_ID.getValue(), menu.getId());
        intent.putExtra(ExtraKey.KEY_TEXT_TITLE.getValue(), menu.getName());
        startActivity(intent);
        // Called right after startActivity so the custom transition applies to the screen just
        // launched.
        getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
    }

    /** The screen of each HotelSection content type; null for a type the app doesn't know. */
    static Class<?> sectionOf(String type) {
        // Each check calls equals on the constant, so a null type matches nothing and reaches the
        // final return; housekeeping and plain service both map to HotelServiceActivity.
        if (HotelSection.KEY_INFO.getValue().equals(type)) return HotelInformationActivity.class;
        if (HotelSection.KEY_RESTAURANT.getValue().equals(type)) return HotelRestaurantActivity.class;
        if (HotelSection.KEY_DINING.getValue().equals(type)) return HotelDiningActivity.class;
        if (HotelSection.KEY_SPA.getValue().equals(type)) return HotelSpaActivity.class;
        if (HotelSection.KEY_ITEM.getValue().equals(type)) return HotelRequestItemActivity.class;
        if (HotelSection.KEY_SERVICE_HOUSEKEEPING.getValue().equals(type)
                || HotelSection.KEY_SERVICE.getValue().equals(type)) return HotelServiceActivity.class;
        if (HotelSection.KEY_SOUVENIR.getValue().equals(type)) return HotelSouvenirActivity.class;
        if (HotelSection.KEY_ACTIVITIES.getValue().equals(type)) return HotelActivitiesActivity.class;
        return null;
    }
}

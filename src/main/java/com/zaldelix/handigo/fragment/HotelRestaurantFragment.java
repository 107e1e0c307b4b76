/*
 * Shows a hotel restaurant for the menu id in the activity's intent: a cover pager of images and
 * videos with a dot indicator, and info and menu tabs chosen by content type. initViews starts one
 * request. On success the data and its VAT percent are saved to preferences, menuLoaded is set,
 * and setupViews builds the covers and both pagers. The cover position lives in the shared
 * CoverPageManager: onResume resets it before the covers exist and syncs the pager to it
 * afterwards. A full-screen gallery broadcast received between onResume and onPause does the same
 * sync. Each later onStart rebuilds the cover lists from the loaded data.
 */
package com.zaldelix.handigo.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import api.ApiResponse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.fragment.HotelRestaurantInfoFragment;
import app.fragment.ImageGalleryFragment2;
import app.fragment.RestaurantMenuFragment;
import app.sheet.CoverPageManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.HotelRestaurant;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.MediaType;
import com.zaldelix.handigo.utils.TextKey;

import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

public class HotelRestaurantFragment extends BaseFragment2 implements View.OnClickListener {

    private ProgressBar progressBar;
    private String menuId;
    /**
     * Null until the request succeeds; both adapters report a count of 0 while it is null.
     */
    private HotelRestaurant restaurant;
    /**
     * The cover pager, null until setupViews runs; onResume uses that null to tell whether the
     * covers exist yet.
     */
    private ViewPager viewPager;
    /**
     * Cover URLs in cover order, handed whole to each gallery page.
     */
    private List<String> coverUrls;
    /**
     * Set on the first successful load. onStart rebuilds the covers only once this is true.
     */
    private boolean menuLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_res_fragment, container, false);
    }

    /**
     * On a full-screen gallery broadcast, moves the cover pager without animation to the position
     * stored in CoverPageManager.
     */
    public BroadcastReceiver galleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver that onResume registers, so each onResume/onPause pair adds and removes it once.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(galleryReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the covers are set up the shared cover position is reset to 0; afterwards the
        // cover pager is synced to it, before the receiver is registered again.
        if (viewPager == null)
            CoverPageManager.getInstance().setCurrentPosition(0);
        else
            viewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(galleryReceiver,
                new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);
        // menuId is parsed as an integer in loadRestaurant, so a missing or non-numeric extra
        // throws NumberFormatException there.
        menuId = getActivity().getIntent().getExtras().getString(ExtraKey.KEY_MENU_ID.getValue());
        loadRestaurant(menuId);
        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout), HandigoPrefs.getColorPrimary(getContext()), getContext());
        findView(R.id.view_btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_btn_back) {
            getActivity().onBackPressed();
        }
    }

    /**
     * setupCovers runs first, so coverUrls and the VideoStore list are filled before the cover
     * adapter is attached and asked for pages.
     */
    private void setupViews() {
        setupCovers();
        viewPager = (ViewPager) findView(R.id.hotel_viewPager_image);
        RestaurantCoverPagerAdapter pagerAdapter = new RestaurantCoverPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        CircleIndicator indicator = findView(R.id.view_indicator);
        indicator.setViewPager(viewPager);
        HandigoTools.setupPager(getActivity(), viewPager);

        // Shadows the field: this is the tab pager, while the field keeps the cover pager used by
        // onResume and the receiver.
        ViewPager viewPager = findView(R.id.hotel_viewpager);
        // TabLayout.setupWithViewPager takes the tab labels from getPageTitle; the tab count
        // follows the tab menu and is 0 while there is no data.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                if (restaurant == null) {
                    return 0;
                } else if (restaurant.getTabMenu() == null) {
                    return 0;
                } else {
                    return restaurant.getTabMenu().size();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return restaurant.getTabMenu().get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {

                // The tab's content type picks the page, and the tab's data is wrapped with
                // Parceler for the new fragment.
                if (restaurant.getTabMenu().get(position).getContentType().equals(TextKey.RES_INFO.getValue())) {
                    return HotelRestaurantInfoFragment
                            .newInstance(Parcels.wrap(restaurant.getTabMenu().get(position)));
                } else if (restaurant.getTabMenu().get(position).getContentType().equals(TextKey.RES_MENU.getValue())) {
                    return RestaurantMenuFragment
                            .newInstance(Parcels.wrap(restaurant.getTabMenu().get(position)));
                } else {
                    // Content types other than restaurant info and menu give an empty fragment for that tab.
                    return new Fragment();
                }
            }
        });
        ((TabLayout) findView(R.id.view_tab_layout)).setupWithViewPager(viewPager);

    }

    /**
     * Converts each cover into a JZDataSource with URL, thumbnail and media type, saves that list
     * to VideoStore, and fills coverUrls. With a null cover list nothing is saved and coverUrls
     * stays empty. It reads restaurant directly, so it needs loaded data.
     */
    private void setupCovers(){
        // The list is rebuilt from scratch on each call, so repeated calls from onStart do not
        // duplicate URLs. Both loops follow getCover() order, so index i matches across the lists.
        coverUrls = new ArrayList<>();
        if (restaurant.getCover() != null) {
            List<JZDataSource> videoList = new ArrayList<>();
            for (int i = 0; i < restaurant.getCover().size(); i++) {
                JZDataSource model = new JZDataSource();
                model.setUrl(restaurant.getCover().get(i).getUrl());
                model.setThumbnailUrl(restaurant.getCover().get(i).getThumbnailUrl());
                model.setMediaType(restaurant.getCover().get(i).getMediaType());
                videoList.add(model);
            }

            VideoStore.save(getActivity(), videoList);

            for (int i = 0; i < restaurant.getCover().size(); i++) {
                coverUrls.add(restaurant.getCover().get(i).getUrl());
            }
        }
    }

    private void loadRestaurant(String menuId) {
        enqueue(getApiService().getHotelRestaurant(HandigoPrefs.getHandigoToken(getActivity()),
                Integer.parseInt(menuId),
                HandigoPrefs.getAppLocaleLanguageId(getActivity())),
                new ApiCallback<ApiResponse<HotelRestaurant>>() {
                    // On failure only the progress bar is hidden. menuLoaded stays false, so
                    // onStart never rebuilds the covers and the pagers get no adapters.
                    @Override
                    public void onError(int errorCode, String errorMsg, String errorBody) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Call<ApiResponse<HotelRestaurant>> call, ApiResponse<HotelRestaurant> response) {
                        // Set before setupViews so that a later onStart may rebuild the covers from the
                        // loaded data.
                        menuLoaded = true;
                        progressBar.setVisibility(View.GONE);
                        // The response data is used as non-null: its id keys the saved restaurant,
                        // and its VAT percent is stored for the cart.
                        restaurant = response.getData();
                        HandigoPrefs.saveHotelRestaurant(getActivity(), response.getData().getId(), response.getData());
                        HandigoPrefs.saveCartVat(getActivity(), response.getData().getVat_percent());
                        setupViews();
                    }
                });
    }

    /**
     * Supplies one ImageGalleryFragment2 per cover entry.
     */
    private class RestaurantCoverPagerAdapter extends FragmentPagerAdapter {

        RestaurantCoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (restaurant == null) {
                return 0;
            } else if (restaurant.getCover() == null) {
                return 0;
            } else {
                return restaurant.getCover().size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Image covers show their URL and other media types their thumbnail. Example: a video
            // at position 1 receives 1, its thumbnail URL, all cover URLs and its media type.
            return ImageGalleryFragment2.newInstance(
                    position,
                    (restaurant.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ?
                            restaurant.getCover().get(position).getUrl() : restaurant.getCover().get(position).getThumbnailUrl()),
                    Parcels.wrap(coverUrls),
                    restaurant.getCover().get(position).getMediaType()
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (menuLoaded)
            setupCovers();
    }
}

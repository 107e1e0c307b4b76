package com.zaldelix.handigo.fragment;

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
import androidx.fragment.app.o_2;
import androidx.fragment.app.r_2;
import androidx.viewpager.widget.ViewPager;

import app.fragment.HotelRestaurantInfoFragment;
import app.fragment.ImageGalleryFragment2;
import app.fragment.RestaurantMenuFragment;
import app.sheet.CoverPageManager;

import cn.jzvd.a_2;
import cn.jzvd.p_2;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.HotelRestaurant;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.MediaType;
import com.zaldelix.handigo.utils.TextKey;

import network.ApiCall;
import callback.ApiCallback;
import base.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.e_2;

/**
 * Restaurant screen: a cover pager with an indicator over tabs for restaurant info and menu.
 */
public class HotelRestaurantFragment extends BaseFragment2 implements View.OnClickListener {

    private ProgressBar progressBar;
    private String menuId;
    private HotelRestaurant restaurant;
    private ViewPager viewPager;
    private List<String> coverUrls;
    /**
     * Set on the first successful load. Y0 rebuilds the covers only once this is true.
     */
    private boolean menuLoaded;

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_res_fragment, container, false);
    }

    public BroadcastReceiver galleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewPager.N(CoverPageManager
                    .getInstance()
                    .getPosition(), false);
        }
    };

    @Override
    public void R0() {
        super.R0();
        // Unregisters the receiver that W0 registers, so each W0/R0 pair adds and removes it once.
        k0.a_2.b(u()).e(galleryReceiver);
    }

    @Override
    public void W0() {
        super.W0();
        // The shared cover position is reset to 0 on every W0, before the receiver is registered
        // again.
        CoverPageManager.getInstance().setPosition(0);
        k0.a_2.b(u()).c(galleryReceiver,
                new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }

    @Override
    protected void l2(Bundle savedInstanceState) {

    }

    @Override
    protected void o2() {
        progressBar = (ProgressBar) m2(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);
        // menuId must be a decimal integer string, because loadRestaurant parses it with
        // Integer.parseInt.
        menuId = u().getIntent().getExtras().getString(ExtraKey.KEY_MENU_ID.getValue());
        loadRestaurant(menuId);
        HandigoTools.applyThemeColor(m2(R.id.view_tab_layout), HandigoPrefs.getColorPrimary(C()), C());
        m2(R.id.view_btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_btn_back) {
            u().onBackPressed();
        }
    }

    private void setupViews() {
        setupCovers();
        // This field holds the cover pager that galleryReceiver moves. It is assigned only after
        // the restaurant has loaded.
        viewPager = (ViewPager) m2(R.id.hotel_viewPager_image);
        RestaurantCoverPagerAdapter pagerAdapter = new RestaurantCoverPagerAdapter(K());
        viewPager.setAdapter(pagerAdapter);
        CircleIndicator indicator = m2(R.id.view_indicator);
        indicator.setViewPager(viewPager);
        HandigoTools.setupPager(u(), viewPager);

        // This local variable shadows the field, so the tab pager is never the one the receiver
        // drives.
        ViewPager viewPager = m2(R.id.hotel_viewpager);
        viewPager.setAdapter(new r_2(K()) {
            @Override
            public int d() {
                if (restaurant == null) {
                    return 0;
                } else if (restaurant.getTabMenu() == null) {
                    return 0;
                } else {
                    return restaurant.getTabMenu().size();
                }
            }

            @Override
            public CharSequence f(int position) {
                return restaurant.getTabMenu().get(position).getName();
            }

            @Override
            public Fragment s(int position) {

                if (restaurant.getTabMenu().get(position).getContentType().equals(TextKey.RES_INFO.getValue())) {
                    return HotelRestaurantInfoFragment
                            .newInstance(e_2
                                    .c(restaurant.getTabMenu().get(position)));
                } else if (restaurant.getTabMenu().get(position).getContentType().equals(TextKey.RES_MENU.getValue())) {
                    return RestaurantMenuFragment
                            .newInstance(e_2
                                    .c(restaurant.getTabMenu().get(position)));
                } else {
                    // Content types other than restaurant info and menu give null for that tab.
                    return null;
                }
            }
        });
        ((TabLayout) m2(R.id.view_tab_layout)).setupWithViewPager(viewPager);

    }

    private void setupCovers(){
        // The list is rebuilt from scratch on each call, so repeated calls from Y0 do not
        // duplicate URLs. Both loops follow getCover() order, so index i matches across the lists.
        coverUrls = new ArrayList<>();
        if (restaurant.getCover() != null) {
            List<a_2> videoList = new ArrayList<>();
            for (int i = 0; i < restaurant.getCover().size(); i++) {
                a_2 model = new a_2();
                model.f(restaurant.getCover().get(i).getUrl());
                model.e(restaurant.getCover().get(i).getThumbnailUrl());
                model.d(restaurant.getCover().get(i).getMediaType());
                videoList.add(model);
            }

            p_2.b(u(), videoList);

            for (int i = 0; i < restaurant.getCover().size(); i++) {
                coverUrls.add(restaurant.getCover().get(i).getUrl());
            }
        }
    }

    private void loadRestaurant(String menuId) {
        f2(n2().H(HandigoPrefs.getHandigoToken(u()),
                Integer.parseInt(menuId),
                HandigoPrefs.getAppLocaleLanguageId(u())),
                new ApiCallback<ApiResponse<HotelRestaurant>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg, String errorBody) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ApiCall<ApiResponse<HotelRestaurant>> call, ApiResponse<HotelRestaurant> response) {
                        // Set before setupViews so that a later Y0 may rebuild the covers from the
                        // loaded data.
                        menuLoaded = true;
                        progressBar.setVisibility(View.GONE);
                        restaurant = response.getData();
                        HandigoPrefs.saveHotelRestaurant(u(), response.getData().getId(), response.getData());
                        // This is the same saveCartVat call the dining screen makes, here with
                        // this restaurant's VAT percentage.
                        HandigoPrefs.saveCartVat(u(), response.getData().getVat_percent());
                        setupViews();
                    }
                });
    }

    private class RestaurantCoverPagerAdapter extends o_2 {

        RestaurantCoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int d() {
            if (restaurant == null) {
                return 0;
            } else if (restaurant.getCover() == null) {
                return 0;
            } else {
                return restaurant.getCover().size();
            }
        }

        @Override
        public Fragment s(int position) {
            // Images pass their own URL; other media types pass their thumbnail URL.
            return ImageGalleryFragment2.newInstance(
                    position,
                    (restaurant.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ?
                            restaurant.getCover().get(position).getUrl() : restaurant.getCover().get(position).getThumbnailUrl()),
                    e_2.c(coverUrls),
                    restaurant.getCover().get(position).getMediaType()
            );
        }
    }

    @Override
    public void Y0() {
        super.Y0();
        // Before the first successful load, setupCovers would read a null restaurant, so it is
        // skipped.
        if (menuLoaded)
            setupCovers();
    }
}

/*
 * Shows a hotel spa screen from a menu id read out of the activity's intent extras. That id drives
 * an API request for the spa, and a second request for the hotel currency is queued next to it.
 * When the spa arrives it is saved to preferences with its VAT percent, and two pagers are built:
 * one for cover media with a dot indicator, and a tabbed pager whose pages are chosen by each
 * tab's content type. A local broadcast receiver, registered in onResume and removed in onPause,
 * moves the cover pager to the position kept in CoverPageManager. onStart rebuilds the cover
 * lists, but only once the spa has loaded.
 */
package com.zaldelix.handigo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.sheet.CoverPageManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.HotelCurrency;
import com.module.model.HotelSpa;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.MediaType;
import com.zaldelix.handigo.utils.TextKey;

import app.fragment.HotelSpaInfoFragment;
import app.fragment.HotelSpaMenuFragment;
import app.fragment.ImageGalleryFragment2;

import api.ApiResponse;
import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

public class HotelSpaFragment extends BaseFragment2 implements View.OnClickListener{

    /**
     * Null until the spa request succeeds; both pager adapters and loadCoverImages read their data
     * from it.
     */
    private HotelSpa hotelSpa;
    private ViewPager imageViewPager;
    /**
     * Cover URLs in cover order, rebuilt by loadCoverImages and handed, wrapped, to every cover
     * gallery page.
     */
    private List<String> imageUrls;
    private String menuId;
    private ProgressBar progressBar;
    /**
     * Set to true only in the spa success callback; onStart checks it before rebuilding covers.
     */
    private boolean dataLoaded;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_spa_fragment,container,false);
    }

    @Override
    protected void onRestoreState(Bundle bundle) {

    }

    @Override
    protected void initViews() {
        progressBar = findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);
        menuId = getActivity().getIntent().getExtras().getString(ExtraKey.KEY_MENU_ID.getValue());
        loadHotelSpa(menuId);
        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout), HandigoPrefs.getColorPrimary(getContext()),getContext());
        findView(R.id.view_btn_back).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset to 0 on each resume, so the shared cover position starts from the first cover
        // before the receiver is registered.
        CoverPageManager.getInstance().setCurrentPosition(0);
        // Paired with the unregister in onPause. Each registration here needs that matching removal.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(galleryReceiver,new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }


    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(galleryReceiver);
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again when the fragment comes back into view, so the VideoStore entries and
        // URL list are refilled from the spa already in memory.
        if(dataLoaded){
            loadCoverImages();
        }
    }


    //VIEWS
    private void setupViews(){
        loadCoverImages();
        // remember the selected menu id
        HandigoPrefs.saveMenuBookItem(getActivity(), menuId);

        imageViewPager = findView(R.id.hotel_viewPager_image);
        HotelSpaCoverAdapter hotelCoverAdapter = new HotelSpaCoverAdapter(getChildFragmentManager());
        imageViewPager.setAdapter(hotelCoverAdapter);
        CircleIndicator indicator = findView(R.id.view_indicator);
        indicator.setViewPager(imageViewPager);
        HandigoTools.setupPager(getActivity(),imageViewPager);


        ViewPager pager =  findView(R.id.hotel_viewpager);
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                if(hotelSpa == null)return 0;
                // Gives one page per tab menu entry; the conditional yields 0 for an empty list
                // and the size otherwise, so 3 entries give 3 pages.
                return hotelSpa.getTabMenu().size() == 0 ? 0 : hotelSpa.getTabMenu().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
               return hotelSpa.getTabMenu().get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {

                // The content type picks the page: SPA_INFO gives an info fragment and SPA_MENU a
                // menu fragment, each receiving the wrapped tab entry. Any other type gets a blank
                // Fragment, so the tab still appears.
                if(hotelSpa.getTabMenu().get(position).getContentType().equals(TextKey.SPA_INFO.getValue())) {
                    return HotelSpaInfoFragment.newInstance(Parcels.wrap(hotelSpa.getTabMenu().get(position)));
                }else if (hotelSpa.getTabMenu().get(position).getContentType().equals(TextKey.SPA_MENU.getValue())) {
                    return HotelSpaMenuFragment.newInstance(Parcels.wrap(hotelSpa.getTabMenu().get(position)));
                }
                return new Fragment();
            }
        });
        ((TabLayout)findView(R.id.view_tab_layout)).setupWithViewPager(pager);
    }

    /**
     * Queues two independent requests, and their callbacks may arrive in either order. spaId must
     * parse as an int; Integer.parseInt throws NumberFormatException otherwise.
     */
    private void loadHotelSpa(String spaId){
        enqueue(getApiService().getHotelSpa(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(spaId), HandigoPrefs.getAppLocaleLanguageId(getActivity())), new ApiCallback<ApiResponse<HotelSpa>>() {
            @Override
            public void onError(int statusCode, String message, String response) {
                // On failure only the progress bar is hidden. dataLoaded stays false, so onStart never
                // loads covers.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelSpa>> call, ApiResponse<HotelSpa> response) {
                // The flag is set before setupViews, so any later onStart rebuilds covers from
                // this response.
                dataLoaded = true;
                progressBar.setVisibility(View.GONE);
                hotelSpa = response.getData();
                //save data to shared preference
                HandigoPrefs.saveHotelSpa(getActivity(),response.getData().getId(),response.getData());
                HandigoPrefs.saveCartVat(getActivity(),response.getData().getVat_percent());
                // Must come after hotelSpa is assigned, since both adapters and loadCoverImages
                // read it.
                setupViews();
            }
        });

        // Errors from the currency request are ignored. On success the currency is written to
        // preferences, and nothing in this fragment reads it back.
        enqueue(getApiService().getHotelCurrency(HandigoTools.getCurrencyCode(getActivity())), new ApiCallback<ApiResponse<HotelCurrency>>() {
            @Override
            public void onError(int statusCode, String message, String response) {

            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelCurrency>> call, ApiResponse<HotelCurrency> response) {
                HandigoPrefs.saveHotelCurrency(getActivity(),response.getData());
            }
        });
    }

    /**
     * Builds two lists in the same order: JZDataSource entries with url, thumbnail and media type,
     * saved to VideoStore, and the plain URLs. Index i in each refers to the same cover. With a
     * null cover list, imageUrls ends empty and VideoStore is not written.
     */
    private void loadCoverImages(){
        // A fresh list on every call, so repeated calls from onStart do not pile up duplicate URLs.
        imageUrls = new ArrayList<>();
        if(hotelSpa.getCover() != null){
            List<JZDataSource> mediaItem = new ArrayList<>();
            for (int i = 0; i < hotelSpa.getCover().size(); i++) {
                JZDataSource jzDataSource = new JZDataSource();
                jzDataSource.setUrl(hotelSpa.getCover().get(i).getUrl());
                jzDataSource.setThumbnailUrl(hotelSpa.getCover().get(i).getThumbnailUrl());
                jzDataSource.setMediaType(hotelSpa.getCover().get(i).getMediaType());
                mediaItem.add(jzDataSource);
            }
            VideoStore.save(getActivity(), mediaItem);

           for(int i = 0; i < hotelSpa.getCover().size();i++){
                imageUrls.add(hotelSpa.getCover().get(i).getUrl());
            }
        }
    }

    private class HotelSpaCoverAdapter extends FragmentPagerAdapter {

        HotelSpaCoverAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // No covers means no pages. Otherwise there is one page per cover: the conditional
            // returns 0 for empty and the size otherwise.
            if(hotelSpa.getCover() == null) return 0;
            return hotelSpa.getCover().size() == 0 ? 0 : hotelSpa.getCover().size();
        }

        @Override
        public Fragment getItem(int position) {

            // Image covers show their full URL and every other media type shows its thumbnail URL.
            // The position and the full URL list are passed together so the gallery page knows its
            // place in the set.
            return ImageGalleryFragment2.newInstance(position,
                    hotelSpa.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ?
                    hotelSpa.getCover().get(position).getUrl() :
                            hotelSpa.getCover().get(position).getThumbnailUrl(),
                    Parcels.wrap(imageUrls),
                    hotelSpa.getCover().get(position).getMediaType());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.view_btn_back:
                    // The back button defers to the activity's own back handling.
                    getActivity().onBackPressed();
                break;
        }
    }

    public BroadcastReceiver galleryReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // On the full-screen gallery broadcast, the cover pager jumps without animation to the
            // position CoverPageManager holds.
            imageViewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };
}

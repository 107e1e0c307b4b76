/*
 * Shows hotel information for the menu id in the activity's intent: a cover pager of images and
 * videos with a dot indicator, and tabs whose pages depend on each tab's content type. initViews
 * starts one request; on success the data is saved to preferences and setupViews builds both
 * pagers. The cover pager's position is kept in the shared CoverPageManager, which onCreate resets
 * to 0. A local full-screen gallery broadcast makes the receiver move the cover pager to that
 * stored position. The receiver is registered in onCreate and removed in onDestroy.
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

import app.fragment.HotelContactFragment;
import app.fragment.HotelInfoFragment;
import app.fragment.ImageGalleryFragment2;
import app.sheet.CoverPageManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.HotelInformationV2;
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

public class HotelInformationFragment extends BaseFragment2 implements View.OnClickListener{

    private ProgressBar progressBar;
    private String menuId;
    /**
     * Null until the request succeeds; both adapters report a count of 0 while it is null.
     */
    private HotelInformationV2 hotelInfo;
    /**
     * Holds the cover pager only; the tab pager in setupViews is a local variable with the same
     * name.
     */
    private ViewPager viewPager;
    /**
     * Every cover URL in cover order, handed whole to each gallery page.
     */
    private List<String> coverUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared cover position so a new fragment starts at the first cover.
        CoverPageManager.getInstance().setCurrentPosition(0);
        // Paired with the unregister in onDestroy. The same receiver instance must be used for both.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(galleryReceiver,
                new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_information_fragment,container,false);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(galleryReceiver);
        super.onDestroy();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar)findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);
        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout),HandigoPrefs.getColorPrimary(getContext()),getContext());
        // menuId is parsed as an integer in loadInfo, so a missing or non-numeric extra throws
        // NumberFormatException there.
        menuId = getActivity().getIntent().getExtras().getString(ExtraKey.KEY_MENU_ID.getValue());
        loadInfo(menuId);
        findView(R.id.view_btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_btn_back){
            getActivity().onBackPressed();
        }
    }

    private void loadInfo(String menuId){
        // Both outcomes hide the progress bar; on error nothing else is built, so the pagers stay
        // without adapters.
        enqueue(getApiService().getHotelInformation(HandigoPrefs.getHandigoToken(getActivity()),Integer.parseInt(menuId),
                HandigoPrefs.getAppLocaleLanguageId(getActivity())),
                new ApiCallback<ApiResponse<HotelInformationV2>>() {
            @Override
            public void onError(int errorCode, String errorMsg, String errorBody) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelInformationV2>> call, ApiResponse<HotelInformationV2> response) {
                progressBar.setVisibility(View.GONE);
                // The response data is used as non-null here: its id keys the saved information,
                // and setupViews reads its covers and tabs.
                hotelInfo = response.getData();
                HandigoPrefs.saveHotelInformation(getActivity(),response.getData().getId(),response.getData());
                setupViews();
            }
        });
    }

    /**
     * Converts each cover into a JZDataSource with URL, thumbnail and media type and saves that
     * list to VideoStore. It then collects the URLs and attaches the cover adapter, indicator and
     * tab adapter. With a null cover list, coverUrls stays empty and nothing is saved to
     * VideoStore.
     */
    private void setupViews(){
        coverUrls = new ArrayList<>();
        if (hotelInfo.getCover() != null){
            List<JZDataSource> videoList = new ArrayList<>();
            for (int i = 0; i < hotelInfo.getCover().size(); i++){
                JZDataSource model = new JZDataSource();
                model.setUrl(hotelInfo.getCover().get(i).getUrl());
                model.setThumbnailUrl(hotelInfo.getCover().get(i).getThumbnailUrl());
                model.setMediaType(hotelInfo.getCover().get(i).getMediaType());
                videoList.add(model);
            }

            VideoStore.save(getActivity(),videoList);

            for (int i = 0; i < hotelInfo.getCover().size(); i++){
                coverUrls.add(hotelInfo.getCover().get(i).getUrl());
            }
        }

        viewPager = (ViewPager)findView(R.id.hotel_viewPager_image);
        InfoCoverPagerAdapter pagerAdapter = new InfoCoverPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        CircleIndicator indicator = findView(R.id.view_indicator);
        indicator.setViewPager(viewPager);
        HandigoTools.setupPager(getActivity(),viewPager);

        // Shadows the field: this is the tab pager, while the field keeps the cover pager that the
        // receiver moves.
        ViewPager viewPager = findView(R.id.hotel_viewpager);
        // A state adapter sized by the tab menu; TabLayout.setupWithViewPager takes the tab labels
        // from getPageTitle.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                if (hotelInfo == null){
                    return 0;
                } else if (hotelInfo.getTabMenu() == null){
                    return 0;
                } else {
                    return hotelInfo.getTabMenu().size();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return hotelInfo.getTabMenu().get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {
                // Each tab's content type picks its page, and the tab's own data is wrapped with
                // Parceler and passed to the new fragment.
                if (hotelInfo.getTabMenu().get(position).getContentType().equals(TextKey.HOTEL_INFO.getValue())) {
                    return HotelInfoFragment
                            .newInstance(Parcels.wrap(hotelInfo.getTabMenu().get(position)));
                } else if (hotelInfo.getTabMenu().get(position).getContentType().equals(TextKey.HOTEL_CONTACT.getValue())){
                    return HotelContactFragment
                            .newInstance(Parcels.wrap(hotelInfo.getTabMenu().get(position)));
                } else {
                    // Content types other than hotel info and contact give an empty page for that tab.
                    return new Fragment();
                }
            }
        });
        ((TabLayout)findView(R.id.view_tab_layout)).setupWithViewPager(viewPager);

    }

    /**
     * On each full-screen gallery broadcast, jumps the cover pager without animation to the
     * position stored in CoverPageManager.
     */
    public BroadcastReceiver galleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(),false);
        }
    };


    /**
     * Supplies one ImageGalleryFragment2 per cover entry.
     */
    private class InfoCoverPagerAdapter extends FragmentPagerAdapter {
        InfoCoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (hotelInfo == null){
                return 0;
            } else if (hotelInfo.getCover() == null){
                return 0;
            } else {
                return hotelInfo.getCover().size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Image covers pass their URL for display, and other media types pass their thumbnail
            // URL. Example: a video at position 2 gets position 2, its thumbnail, all cover URLs
            // and its media type.
            return ImageGalleryFragment2.newInstance(
                    position,
                    ( hotelInfo.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ?
                    hotelInfo.getCover().get(position).getUrl() : hotelInfo.getCover().get(position).getThumbnailUrl()),
                    Parcels.wrap(coverUrls),
                    hotelInfo.getCover().get(position).getMediaType()
                    );
        }
    }


}

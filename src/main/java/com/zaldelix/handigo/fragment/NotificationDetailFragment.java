/*
 * Shows one notification's detail, fetched by an int id taken from the host activity's intent: a
 * cover pager of images or videos above a set of tabs built from the response's tab menu.
 * initViews starts the request. Its success stores the result in notificationDetail and calls
 * showDetail, which saves the cover media with VideoStore, fills imageUrls and installs both
 * pagers. CoverPagerAdapter reads notificationDetail and imageUrls, so the cover pager can only be
 * set after both are assigned. Two local broadcast receivers link the screen to others: one
 * finishes the activity, the other moves the cover pager to the position held by CoverPageManager.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.fragment.HotelContactFragment2;
import app.fragment.HotelInfoFragment2;
import app.fragment.ImageGalleryFragment2;

import app.sheet.CoverPageManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.NotificationDetail;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.MediaType;
import com.zaldelix.handigo.utils.TextKey;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import api.ApiResponse;
import base.BaseFragment2;
import api.ApiCallback;
import retrofit2.Call;

public class NotificationDetailFragment extends BaseFragment2 implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Cover URLs in the same order as the cover list; the whole list is handed to each cover page.
     */
    private List<String> imageUrls;
    private ProgressBar progressBar;
    /**
     * Assigned only on a successful response. CoverPagerAdapter reports zero pages while it is
     * null.
     */
    private NotificationDetail notificationDetail;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_detail_fragment, container, false);
        return view;
    }

    /**
     * When the full-screen gallery broadcasts, this jumps the cover pager to the position stored
     * in CoverPageManager, without animation. It is active only between onResume and onPause.
     */
    public BroadcastReceiver galleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };

    /**
     * Lets another screen close the host activity by broadcast. It is registered in onCreate and removed
     * in onDestroy.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getActivity().finish();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(finishReceiver, new IntentFilter(BroadcastAction.FINISH_NOTIFICATION_DETAIL_FRAGMENT.getValue()));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(galleryReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // CoverPageManager is a shared singleton, so its position is reset to 0 on every resume
        // before the gallery receiver starts listening.
        CoverPageManager.getInstance().setCurrentPosition(0);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(galleryReceiver, new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }

    @Override
    protected void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.applyThemeColor(findView(R.id.btn_navigo), HandigoPrefs.getColorSecondary(getContext()), getContext());

        progressBar = (ProgressBar) findView(R.id.progress_data);
        // The spinner stays until the request ends. On error only the spinner is hidden, so
        // frame_data keeps the visibility the layout gives it.
        progressBar.setVisibility(View.VISIBLE);

        // Get BundleId
        int id = getActivity().getIntent().getExtras().getInt(ExtraKey.KEY_PASS_DATA.getValue());

        // Call Api for detail
        Call<ApiResponse<NotificationDetail>> call = getApiService().getNotificationDetail(
                HandigoPrefs.getHandigoToken(getActivity()), id, HandigoPrefs.getAppLocaleLanguageId(getActivity())
        );
        // The id is the KEY_PASS_DATA int extra of the activity intent; token and language id come
        // from HandigoPrefs.
        enqueue(call, new ApiCallback<ApiResponse<NotificationDetail>>() {
            @Override
            public void onSuccess(Call<ApiResponse<NotificationDetail>> call, ApiResponse<NotificationDetail> response) {
                progressBar.setVisibility(View.GONE);
                findView(R.id.frame_data).setVisibility(View.VISIBLE);
                // Must be assigned before showDetail, because CoverPagerAdapter reads this field
                // rather than showDetail's argument.
                notificationDetail = response.getData();
                showDetail(response.getData());
            }

            @Override
            public void onError(int code, String message, String errorBody) {
                progressBar.setVisibility(View.GONE);
            }
        });


        // OnClick
        findView(R.id.btn_go_list).setOnClickListener(this);

        // Back Button
        ((FrameLayout) findView(R.id.view_btn_back)).setOnClickListener(this);
    }

    /**
     * Builds the cover media and both pagers from one response. Each cover entry becomes a
     * JZDataSource with its URL, thumbnail URL and media type. The full list is stored with
     * VideoStore.save, and imageUrls gets the same URLs in the same order. When getCover is null,
     * imageUrls stays empty and the cover pager has zero pages.
     */
    private void showDetail(NotificationDetail data) {

        imageUrls = new ArrayList<>();

        // Setup ViewPager of Image Gallery
        if (data.getCover() != null) {
            List<JZDataSource> mediaList = new ArrayList<>();
            for (int i = 0; i < data.getCover().size(); i++) {
                JZDataSource vm = new JZDataSource();
                vm.setUrl(data.getCover().get(i).getUrl());
                vm.setThumbnailUrl(data.getCover().get(i).getThumbnailUrl());
                vm.setMediaType(data.getCover().get(i).getMediaType());
                mediaList.add(vm);
            }
            VideoStore.save(getActivity(), mediaList);

            for (int i = 0; i < data.getCover().size(); i++) {
                imageUrls.add(data.getCover().get(i).getUrl());
            }
        }

        viewPager = (ViewPager) findView(R.id.viewPager_image);
        CircleIndicator indicator = (CircleIndicator) findView(R.id.view_indicator);
        CoverPagerAdapter coverAdapter = new CoverPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(coverAdapter);
        indicator.setViewPager(viewPager);

        HandigoTools.setupPager(getActivity(), viewPager);


        // Adapter
        ViewPager pager = (ViewPager) findView(R.id.viewpager);
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager())  {

            @Override
            public int getCount() {
                // A null detail or null tab menu gives zero tabs, so getItem and getPageTitle are
                // never called in that case.
                if (data == null) {
                    return 0;
                }
                if (data.getTabMenu() == null) {
                    return 0;
                }
                return data.getTabMenu().size();
            }

            @Override
            public Fragment getItem(int i) {
                // A NOTI_INFO tab gets HotelInfoFragment2 with both the tab entry and the whole
                // detail; a NOTI_CONTACT tab gets HotelContactFragment2 with the tab entry only.
                if (data.getTabMenu().get(i).getContentType().equals(TextKey.NOTI_INFO.getValue())) {
                    return HotelInfoFragment2.newInstance(Parcels.wrap(data.getTabMenu().get(i)), Parcels.wrap(data));

                } else if (data.getTabMenu().get(i).getContentType().equals(TextKey.NOTI_CONTACT.getValue())) {
                    return HotelContactFragment2.newInstance(Parcels.wrap(data.getTabMenu().get(i)));
                }
                // Any other content type gets an empty Fragment, so the tab still appears with its
                // name.
                return new Fragment();
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return data.getTabMenu().get(i).getName();
            }
        });

        // Tab
        TabLayout tabLayout = (TabLayout) findView(R.id.view_tab_layout);
        // setupWithViewPager creates one tab per page and titles each with getPageTitle.
        tabLayout.setupWithViewPager(pager);
        findView(R.id.view_btn_back).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both the list button and the back view go through the activity's back handling rather
        // than finishing directly.
        switch (v.getId()) {

            case R.id.btn_go_list:
            case R.id.view_btn_back:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Pages over notificationDetail's cover list, using the same indices as imageUrls.
     */
    private class CoverPagerAdapter extends FragmentPagerAdapter {

        CoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (notificationDetail == null) {
                return 0;
            }
            if (notificationDetail.getCover() == null) {
                return 0;
            }
            return notificationDetail.getCover().size();
        }

        @Override
        public Fragment getItem(int pos) {
            // Each page receives its position, the media type, and the full URL list wrapped with
            // Parcels. It also gets the URL for image entries, or the thumbnail URL for any other
            // media type.
            return ImageGalleryFragment2.newInstance(pos,
                    notificationDetail.getCover().get(pos).getMediaType().equals(MediaType.IMAGE.getValue()) ?
                            notificationDetail.getCover().get(pos).getUrl(): notificationDetail.getCover().get(pos).getThumbnailUrl(),
                    Parcels.wrap(imageUrls),
                    notificationDetail.getCover().get(pos).getMediaType());
        }

    }
}

/*
 * Shows one hotel restaurant menu item by reading a menu id from the hosting activity's intent,
 * fetching its detail from the API with the stored token and language id, then filling a cover
 * media pager, label badges, title and linkified description. initViews shows the spinner and
 * starts the request, and the success callback hides it and calls bindViews. bindViews sets
 * menuDetail and imageUrls, which the pager adapter then reads. A local broadcast receiver,
 * registered in onCreate and removed in onDestroy, moves the pager to the position held by
 * CoverPageManager. The back button finishes the activity with a custom transition.
 */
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.sheet.CoverPageManager;
import app.fragment.ImageGalleryFragment2;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.handigo.lavela.R;
import com.module.model.HotelServiceV2.Cover;
import com.module.model.HotelRestaurantMenuDetail;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.MediaType;
import com.zaldelix.handigo.utils.ProductLabel;

import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import com.zaldelix.handigo.utils.HandigoPrefs;

public class HotelRestaurantMenuDetailFragment extends BaseFragment2 implements View.OnClickListener {
    private ViewPager viewPager;

    private HotelRestaurantMenuDetail menuDetail;
    private List<String> imageUrls;
    private ProgressBar progressBar;

    private void loadMenuDetail(String menuId) {
        // Integer.parseInt requires the extra to be a decimal integer string, or it throws before
        // any request is made.
        enqueue(getApiService().getHotelRestaurantMenuDetail(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(menuId), HandigoPrefs.getAppLocaleLanguageId(getActivity())),
                new ApiCallback<ApiResponse<HotelRestaurantMenuDetail>>() {
                    @Override
                    public void onError(int statusCode, String responseBody, String errorMessage) {
                        // Only the spinner is hidden here, so menuDetail stays null, bindViews
                        // never runs and the pager keeps no pages.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Call<ApiResponse<HotelRestaurantMenuDetail>> call, ApiResponse<HotelRestaurantMenuDetail> response) {
                        progressBar.setVisibility(View.GONE);
                        // menuDetail must be assigned before bindViews, because bindViews and the
                        // adapter both read this field.
                        menuDetail = response.getData();
                        bindViews();
                    }
                });
    }

    private void bindViews() {

        // The list is rebuilt on each bind and stays empty when there is no cover list; every
        // gallery page receives it so the full screen view can page through all cover URLs.
        imageUrls = new ArrayList<>();
        if (menuDetail.getCover() != null) {
            // Each cover entry is copied into a JZDataSource with its url, thumbnail and media
            // type, and the whole list is handed to VideoStore.save along with the activity.
            List<JZDataSource> mediaItemList = new ArrayList<>();
            for (int i = 0; i < menuDetail.getCover().size(); i++) {
                JZDataSource mediaItem = new JZDataSource();
                mediaItem.setUrl(menuDetail.getCover().get(i).getUrl());
                mediaItem.setThumbnailUrl(menuDetail.getCover().get(i).getThumbnailUrl());
                mediaItem.setMediaType(menuDetail.getCover().get(i).getMediaType());
                mediaItemList.add(mediaItem);
            }
            VideoStore.save(getActivity(), mediaItemList);

            // The shared list always holds the full url, even for videos, whereas the pages
            // themselves show a thumbnail for media that is not an image.
            for (int i = 0; i < menuDetail.getCover().size(); i++) {
                imageUrls.add(menuDetail.getCover().get(i).getUrl());
            }
        }

        viewPager = (ViewPager) findView(R.id.viewPager_image_item);
        // The adapter is built only after menuDetail is set, so getCount reports the real cover
        // count; the child fragment manager ties the pages to this fragment.
        CoverPagerAdapter adapter = new CoverPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        CircleIndicator indicator = (CircleIndicator) findView(R.id.view_indicator);
        // The indicator is attached after setAdapter so its dot count matches the pages.
        indicator.setViewPager(viewPager);
        HandigoTools.setupPager(getActivity(), viewPager);

        // Label names are matched against three known values, and unknown names hit continue. For
        // example, labels [NEW, other] show only iv_product_new, with the frame visible.
        if (menuDetail.getListProductLabel() != null && menuDetail.getListProductLabel().size() > 0) {
            findView(R.id.frame_product_label).setVisibility(View.VISIBLE);
            for (int i = 0; i < menuDetail.getListProductLabel().size(); i++) {
                int intLabel;
                if (menuDetail.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue()))
                    intLabel = R.id.iv_product_rec;
                else if (menuDetail.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_NEW.getValue()))
                    intLabel = R.id.iv_product_new;
                else if (menuDetail.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue()))
                    intLabel = R.id.iv_product_best;
                else
                    continue;
                findView(intLabel).setVisibility(View.VISIBLE);
            }
        }

        ((TextView) findView(R.id.tv_name)).setText(menuDetail.getTitle());
        TextView tvMenuDetail = (TextView) findView(R.id.tv_detail);
        HandigoTools.setLinkifiedText(getActivity(), tvMenuDetail, menuDetail.getDescription());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_res_menu_detail_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared pager position to 0 when the fragment is created.
        CoverPageManager.getInstance().setCurrentPosition(0);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(galleryReceiver,
                new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue())
        );
    }

    /**
     * A broadcast can arrive before the data loads and the pager exists, hence the null check.
     */
    public BroadcastReceiver galleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (viewPager == null) return;
            // Passing false jumps straight to the page with no scroll animation.
            viewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters the same receiver instance registered in onCreate, before calling super.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(galleryReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);

        // The id is read from the activity's intent rather than fragment arguments, so the hosting
        // activity must carry this extra.
        Bundle bundle = getActivity().getIntent().getExtras();
        String menuId = bundle.getString(ExtraKey.KEY_DATA_HOTEL_RESTAURANT_DETAILS.getValue());
        loadMenuDetail(menuId);

        findView(R.id.view_btn_back).setOnClickListener(this);
    }

    private class CoverPagerAdapter extends FragmentPagerAdapter {

        CoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Both guards return 0 until data with a cover list has loaded.
            if (menuDetail == null) return 0;
            if (menuDetail.getCover() == null) return 0;
            return menuDetail.getCover().size();
        }

        @Override
        public Fragment getItem(int position) {
            // An image page gets its full url. Any other media type gets its thumbnail url
            // instead, so position 1 holding a video shows its thumbnail. The media type is also
            // passed on to the page.
            return ImageGalleryFragment2.newInstance(position,
                    (menuDetail.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue())) ?
                            menuDetail.getCover().get(position).getUrl() :
                            menuDetail.getCover().get(position).getThumbnailUrl(),
                    Parcels.wrap(imageUrls),
                    menuDetail.getCover().get(position).getMediaType());
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_btn_back) {
            // overridePendingTransition is called right after finish, so the given animation pair
            // replaces the default exit transition.
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
        }
    }
}

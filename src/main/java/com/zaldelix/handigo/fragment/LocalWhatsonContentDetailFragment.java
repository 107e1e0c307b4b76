/*
 * Shows the detail of one local what's-on item, passed in the activity's intent as a
 * Parceler-wrapped extra. onCreate unwraps it, saves its cover media to VideoStore, collects the
 * cover URLs and registers a gallery broadcast receiver that stays until onDestroy. initViews
 * fills a cover pager, text fields, a map and a navigation button from the item's info. It also
 * adds a collapsing toolbar that shows the title only when fully collapsed. Clicks go through
 * onClick to close, navigate, dial or open the website. The map's touch listener keeps the scroll
 * view from taking map gestures.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.sheet.CoverPageManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.handigo.lavela.R;
import com.module.model.LocalWhatsonContent;
import com.zaldelix.handigo.configuration.CustomMap;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.MediaType;

import app.fragment.ImageGalleryFragment2;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

public class LocalWhatsonContentDetailFragment extends ChatCallFragment implements View.OnClickListener,OnMapReadyCallback{

    /**
     * Set in onCreate and read by initViews, the map callback and the cover adapter; those rely on
     * it being present.
     */
    private LocalWhatsonContent.Content content;
    private ViewPager imageViewPager;
    private List<String> imageUrls;
    private String address;
    private double latitude;
    private double longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared cover position before listening, as on the other cover screens. The
        // registration is paired with the unregister in onDestroy.
        CoverPageManager.getInstance().setCurrentPosition(0);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(galleryReceiver,new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
        // Parcels.unwrap turns the Parceler-wrapped extra back into the content object.
        content = Parcels.unwrap(getActivity().getIntent().getExtras().getParcelable(ExtraKey.KEY_DATA_LOCAL_WHATSON_CONTENT.getValue()));
        // Created even when there are no covers, so the adapter has a list to wrap.
        imageUrls = new ArrayList<>();

        // Same two-list build as elsewhere: index i in the VideoStore list and in imageUrls refers
        // to the same cover.
        if(content.getCover() != null){
            List<JZDataSource> mediaItem = new ArrayList<>();
            for (int i = 0; i < content.getCover().size(); i++) {
                JZDataSource jzDataSource = new JZDataSource();
                jzDataSource.setUrl(content.getCover().get(i).getUrl());
                jzDataSource.setThumbnailUrl(content.getCover().get(i).getThumbnailUrl());
                jzDataSource.setMediaType(content.getCover().get(i).getMediaType());
                mediaItem.add(jzDataSource);
            }
            VideoStore.save(getActivity(), mediaItem);

            for(int i = 0; i < content.getCover().size();i++){
                imageUrls.add(content.getCover().get(i).getUrl());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.local_whatson_content_detail_fragment,container,false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super, mirroring the register-then-work order in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(galleryReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        HandigoTools.applyThemeColor(findView(R.id.collapsingToolbarLayout),HandigoPrefs.getColorPrimary(getContext()),getContext());
        findView(R.id.view_btn_back).setOnClickListener(this);

        //COVER//
        imageViewPager = findView(R.id.local_whatson_viewPager_image);
        CircleIndicator indicator = findView(R.id.view_indicator);
        // The adapter relies on imageUrls already being filled, which onCreate does before
        // initViews runs.
        LocalWhatsonCoverAdapter hotelCoverAdapter = new LocalWhatsonCoverAdapter(getChildFragmentManager());
        imageViewPager.setAdapter(hotelCoverAdapter);
        indicator.setViewPager(imageViewPager);
        HandigoTools.setupPager(getActivity(),imageViewPager);

        //CONTENT//
        ((TextView)findView(R.id.tv_content_name)).setText(HandigoTools.trimOrDash(content.getContentInfo().getTitle()));
        ((TextView)findView(R.id.tv_location)).setText(HandigoTools.trimOrDash(content.getContentInfo().getAddress()));
        ((TextView)findView(R.id.tv_date)).setText(HandigoTools.trimOrDash(content.getContentInfo().getDate()));
        ((TextView)findView(R.id.tv_open_hours)).setText(HandigoTools.trimOrDash(content.getContentInfo().getOpenHours()));
        ((TextView)findView(R.id.tv_content_sub_name)).setText(HandigoTools.trimOrDash(content.getContentInfo().getTitle() != null ? getString(R.string.label_about) + " " + content.getContentInfo().getTitle() : null));

        TextView tvDescription = findView(R.id.tv_content_detail);
        HandigoTools.setLinkifiedText(getActivity(),tvDescription,HandigoTools.trimOrDash(content.getContentInfo().getDescription()));

        final TextView tvTel = findView(R.id.tv_tel);
        tvTel.setText(HandigoTools.trimOrDash(content.getContentInfo().getPhone()));
        // The phone and website views are clickable, and onClick reads their displayed text back
        // as the number or URL.
        tvTel.setOnClickListener(this);
        final TextView tvWebsite = findView(R.id.tv_website);
        tvWebsite.setText(HandigoTools.trimOrDash(content.getContentInfo().getWebsite()));
        tvWebsite.setOnClickListener(this);

        // The content's flag decides whether the navigation button is shown.
        HandigoTools.setButtonVisible(findView(R.id.btn_navigo),content.getDisplayButtonNavigo());
        HandigoTools.setTextColor2(findView(R.id.tv_tel), HandigoPrefs.getColorPrimary(getActivity()));
        HandigoTools.setTextColor2(findView(R.id.tv_website),HandigoPrefs.getColorPrimary(getActivity()));
        HandigoTools.applyThemeColor(findView(R.id.btn_navigo), HandigoPrefs.getColorSecondary(getActivity()),getActivity());

        //Map View//
        initMap();
        findView(R.id.btn_navigo).setOnClickListener(this);
        // The navigation button uses these values, falling back to 0, 0 and "" for missing data.
        // The map marker instead checks the raw values for null and skips drawing.
        latitude = content.getContentInfo().getLatitude() != null ? content.getContentInfo().getLatitude() : 0;
        longitude  = content.getContentInfo().getLongitude() != null ? content.getContentInfo().getLongitude() : 0;
        address = content.getContentInfo().getAddress() != null ? content.getContentInfo().getAddress() : "";


        final CollapsingToolbarLayout toolbar = findView(R.id.collapsingToolbarLayout);
        // One-element arrays let the anonymous listener update these values, since captured locals
        // must be effectively final.
        final boolean[] showingFirst = {false};
        // -1 means not measured yet; the total scroll range is read on the first offset callback
        // and kept.
        final int[] range2 = {-1};
        final AppBarLayout appBarLayout = findView(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                if (range2[0] == -1) {
                    range2[0] = layout.getTotalScrollRange();
                }
                // show the title only while the app bar is fully collapsed
                if (range2[0] + verticalOffset == 0) {
                    toolbar.setTitle(content.getContentInfo().getTitle());
                    showingFirst[0] = true;
                } else if (showingFirst[0]) {
                    toolbar.setTitle(" ");
                    showingFirst[0] = false;
                }
            }


        });

    }

    /**
     * Finds the map fragment declared in the layout. getMapAsync later calls onMapReady on this
     * fragment.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_content);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The marker and camera, at zoom 12, are applied only when both coordinates are present.
        // The map_content fragment must be a CustomMap for the cast below.
        if (content.getContentInfo().getLatitude() != null && content.getContentInfo().getLongitude() != null) {
            googleMap.addMarker(new MarkerOptions().position(new LatLng(content.getContentInfo().getLatitude(), content.getContentInfo().getLongitude())).title(content.getContentInfo().getTitle()));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(content.getContentInfo().getLatitude(), content.getContentInfo().getLongitude()), 12.0f));
        }

        ((CustomMap)getChildFragmentManager().findFragmentById(R.id.map_content)).setTouchListener(new CustomMap.TouchListener() {
            @Override
            public void onTouch() {
                ((NestedScrollView)findView(R.id.main_scrollview)).requestDisallowInterceptTouchEvent(true);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.view_btn_back:
                    // Closes the screen and plays the fade transition in place of the default one.
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.fade_right_to_left_1,R.anim.fade_right_to_left_2);
                break;
            case R.id.btn_navigo:
                // A NullPointerException from the launch is printed and swallowed. Both paths
                // break, so control never falls through into the tv_tel case.
                try{
                    HandigoTools.launchNavigoWithLocation(getActivity(),HandigoTools.getNavigoPackage(),address,latitude,longitude);
                    break;
                }catch (NullPointerException e){
                    e.printStackTrace();
                    break;
                }

            case R.id.tv_tel:
                // Dials the phone text exactly as displayed, trimmed.
                dialPhone(((TextView)findView(R.id.tv_tel)).getText().toString().trim());
                break;
            case R.id.tv_website:
                HandigoTools.openUrl(getContext(),((TextView)findView(R.id.tv_website)).getText().toString());
                break;
        }
    }



    private class LocalWhatsonCoverAdapter extends FragmentPagerAdapter {

        LocalWhatsonCoverAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Null content or a null cover list gives no pages; otherwise there is one page per
            // cover.
            if(content == null) return 0;
            if(content.getCover() == null) return 0;
            return content.getCover().size();
        }

        @Override
        public Fragment getItem(int position) {
            // Image covers show their full URL and every other media type its thumbnail URL. The
            // full list of cover URLs goes with each page.
            return ImageGalleryFragment2.newInstance(position,
                    content.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ?
                    content.getCover().get(position).getUrl() :
                            content.getCover().get(position).getThumbnailUrl(),
            Parcels.wrap(imageUrls),content.getCover().get(position).getMediaType());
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

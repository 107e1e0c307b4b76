/*
 * Shows the details of one deal that the host activity received in its intent: a swipeable
 * cover-image gallery with a dot indicator, above a tabbed pager whose tabs come from the deal's
 * tab menu. The deal is unwrapped once in initViews, and both pager adapters read that same field,
 * so it has to be set before either adapter is attached. The back control closes the host activity
 * with a fade transition.
 */
package com.zaldelix.handigo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.DealsMap;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.PreferenceKey;
import com.zaldelix.handigo.utils.TextKey;

import app.fragment.DealsMapContactFragment;
import app.fragment.DealsMapInfoFragment;
import app.fragment.ImageGalleryFragment;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import base.BaseFragment2;

public class DealsMapDetailFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Deal unwrapped from the activity intent. If it is null, both pagers get zero pages because
     * each getCount checks it.
     */
    private DealsMap.Content dealContent;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_map_detail_fragment, parent, false);
    }

    @Override
    protected void initViews() {
        ((FrameLayout) findView(R.id.view_btn_back)).setOnClickListener(this);

        // Reads the extra under the same DEALS_MAP key that DealsMapFragment uses when it opens
        // the detail activity. getExtras() must not be null here, since the call is chained on it.
        dealContent = Parcels.unwrap(getActivity().getIntent().getExtras().getParcelable(PreferenceKey.DEALS_MAP.getValue()));

        ViewPager dealsImgViewPager = (ViewPager) findView(R.id.deals_map_img_viewPager);
        CircleIndicator indicator = (CircleIndicator) findView(R.id.view_indicator);

        dealsImgViewPager.setAdapter(new CoverPagerAdapter(getChildFragmentManager()));

        // Bound after the adapter is attached, because the indicator takes its page count from the
        // pager's adapter.
        indicator.setViewPager(dealsImgViewPager);

        ViewPager dealsMapViewPager = (ViewPager) findView(R.id.deals_map_detail_viewpager);
        // The tabs are child fragments held by the state adapter, which keeps only saved state for
        // pages that leave the window.
        dealsMapViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return dealContent.getTabMenu().get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {
                // Picks the tab's fragment by content type. An info tab gets DealsMapInfoFragment
                // and a contact tab gets DealsMapContactFragment, each given that tab entry. Any
                // other type gets an empty Fragment, so the tab still has a page and a title.
                if (dealContent.getTabMenu().get(position).getContentType().equals(TextKey.DEALS_INFO.getValue())) {
                    return DealsMapInfoFragment.newInstance(Parcels.wrap(dealContent.getTabMenu().get(position)));
                } else if (dealContent.getTabMenu().get(position).getContentType().equals(TextKey.DEALS_CONTACT.getValue()))
                    return DealsMapContactFragment.newInstance(Parcels.wrap(dealContent.getTabMenu().get(position)));
                return new Fragment();
            }

            @Override
            public int getCount() {
                // Zero pages when the deal or its tab menu is null, so getPageTitle and getItem
                // are only asked for positions that exist.
                return dealContent == null ? 0 : (dealContent.getTabMenu() == null ? 0 : dealContent.getTabMenu().size());
            }
        });

        HandigoTools.applyThemeColor(findView(R.id.tab_layout_deals_map), HandigoPrefs.getColorPrimary(getContext()), getContext());

        TabLayout dealsMapTabLayout = (TabLayout) findView(R.id.tab_layout_deals_map);
        // Ties the tabs to the pager after its adapter is set, so one tab is made per tab-menu
        // entry, titled from getPageTitle.
        dealsMapTabLayout.setupWithViewPager(dealsMapViewPager);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_btn_back:
                getActivity().finish();
                // Applies the exit animation for the activity being finished.
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                break;
        }
    }

    /**
     * Cover gallery with one ImageGalleryFragment per cover entry. getCount returns 0 when the
     * deal or its cover list is null.
     */
    private class CoverPagerAdapter extends FragmentPagerAdapter {

        CoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ImageGalleryFragment.newInstance(dealContent.getCover().get(position));
        }

        @Override
        public int getCount() {
            return dealContent == null ? 0 : (dealContent.getCover() == null ? 0 : dealContent.getCover().size());
        }
    }
}

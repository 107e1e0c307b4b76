/*
 * Shows the detail of one deal, unwrapped from the launching activity's intent into the shared
 * content field. initViews loads that content and then fills two pagers from it. The upper pager
 * shows one image page per cover entry, with a circle indicator. The lower pager shows one page
 * per tab-menu entry and is bound to a TabLayout that takes its titles from the pager. Both
 * adapters return a count of 0 when content or its list is null.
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

import app.fragment.DealsContactFragment;
import app.fragment.DealsInfoFragment;
import app.fragment.ImageGalleryFragment;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.DealsListContent;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.PreferenceKey;
import com.zaldelix.handigo.utils.TextKey;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import base.BaseFragment2;

public class DealsListContentDetailFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Set once in initViews and read by both pager adapters whenever they build pages.
     */
    private DealsListContent.Content content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_list_content_detail_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        FrameLayout view_btn_back = findView(R.id.view_btn_back);
        view_btn_back.setOnClickListener(this);


        // Requires the intent extras to be non-null and to hold the parcel under the DEALS_LIST
        // key.
        content = Parcels.unwrap(getActivity()
                .getIntent().getExtras().getParcelable(PreferenceKey.DEALS_LIST.getValue()));


        ViewPager deals_list_img_viewPager = findView(R.id.deals_list_img_viewPager);
        CircleIndicator indicator = findView(R.id.view_indicator);

        // The indicator follows the cover pager, so its dots match the cover image count.
        deals_list_img_viewPager.setAdapter(new CoverPagerAdapter(getChildFragmentManager()));
        indicator.setViewPager(deals_list_img_viewPager);

        ViewPager deals_list_detail_viewpager = findView(R.id.deals_list_detail_viewpager);
        // State adapter for the tab pages. The title and page come from the same tab-menu
        // position, so tab and content stay aligned.
        deals_list_detail_viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                if (content == null) return 0;
                if (content.getTabMenu() == null) return 0;
                return content.getTabMenu().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return content.getTabMenu().get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {

                // Only info and contact content types map to a page; any other type gets an empty one.
                if (content.getTabMenu().get(position).getContentType().equals(TextKey.DEALS_INFO.getValue())) {
                    return DealsInfoFragment.newInstance(Parcels.wrap(content.getTabMenu().get(position)));
                } else if (content.getTabMenu().get(position).getContentType().equals(TextKey.DEALS_CONTACT.getValue())){
                    return DealsContactFragment.newInstance(Parcels.wrap(content.getTabMenu().get(position)));
                }

                return new Fragment();
            }
        });
        // Tints the tab bar with the primary color stored in preferences.
        HandigoTools.applyThemeColor(findView(R.id.tab_layout_deals_list),
                HandigoPrefs.getColorPrimary(getContext()), getContext());

        TabLayout tab_layout_deals_list = findView(R.id.tab_layout_deals_list);
        // Builds one tab per page, labelled by getPageTitle.
        tab_layout_deals_list.setupWithViewPager(deals_list_detail_viewpager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_btn_back){
            // Finishes the activity with the same fade transition used by the other screens.
            getActivity().finish();
            getActivity().overridePendingTransition(
                    R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
        }
    }

    /**
     * Gives one ImageGalleryFragment for each entry in the content's cover list, passing the entry
     * itself.
     */
    private class CoverPagerAdapter extends FragmentPagerAdapter {

        CoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (content == null) return 0;
            if (content.getCover() == null) return 0;
            return content.getCover().size();
        }

        @Override
        public Fragment getItem(int index) {
            return ImageGalleryFragment.newInstance(content.getCover().get(index));
        }
    }
}

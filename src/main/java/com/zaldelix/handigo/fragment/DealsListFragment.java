package com.zaldelix.handigo.fragment;

import api.ApiResponse;
import api.DealsListResponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.r_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import deals.DealsCategoryFragment;

import http.ApiCall;

import callback.ApiCallback;

import base.BaseFragment2;

/**
 * Deals screen: fetches the deal categories once, then shows one tab per category.
 */
public class DealsListFragment extends BaseFragment2 {

    private int hotelId;
    private String guestToken;
    private DealsListResponse dealsList;

    /**
     * Any missing link in the saved guest info gives an empty token. The hotel id is parsed only
     * when the token is non-empty, and must then be a numeric string.
     */
    private void loadGuestInfo() {
        if (HandigoPrefs.getRegisterApp(u()) != null
                && HandigoPrefs.getRegisterApp(u()).getGuestInfo() != null
                && HandigoPrefs.getRegisterApp(u()).getGuestInfo().getToken() != null) {
            guestToken = HandigoPrefs.getRegisterApp(u()).getGuestInfo().getToken();
        } else {
            guestToken = "";
        }

        // fall back to -200 without a guest token
        if (HandigoPrefs.getRegisterApp(u()) != null
                && HandigoPrefs.getRegisterApp(u()).getGuestInfo() != null
                && HandigoPrefs.getRegisterApp(u()).getGuestInfo().getToken() != null
                && !HandigoPrefs.getRegisterApp(u()).getGuestInfo().getToken().equals("")) {
            hotelId = Integer.parseInt(HandigoPrefs.getRegisterApp(u()).getGuestInfo().getHotelId());
        } else {
            hotelId = -200;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_list_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout),
                HandigoPrefs.getColorPrimary(C()), C());

        // Must run before the request, which sends both guestToken and hotelId.
        loadGuestInfo();

        execute(getApiService()
                        .getDealsList(guestToken, hotelId,
                                HandigoPrefs.getAppLocaleLanguageId(u())),
                new ApiCallback<ApiResponse<DealsListResponse>>() {
                    @Override
                    public void onSuccess(ApiCall<ApiResponse<DealsListResponse>> call, ApiResponse<DealsListResponse> response) {
                        // The data may be null; the count below then returns zero tabs.
                        dealsList = response.getData();

                        TabLayout tabLayout = DealsListFragment.this.findView(R.id.view_tab_layout);
                        ViewPager viewPager = DealsListFragment.this.findView(R.id.deals_viewpager);
                        // The adapter exists only after a successful response, so no tabs appear
                        // before the data arrives.
                        viewPager.setAdapter(new r_2(DealsListFragment.this.K()) {
                            @Override
                            public int d() {
                                if (dealsList == null) return 0;
                                if (dealsList.getCategories() == null) return 0;
                                return dealsList.getCategories().size();
                            }

                            @Override
                            public CharSequence f(int position) {
                                return dealsList.getCategories().get(position).getName();
                            }

                            @Override
                            public Fragment s(int position) {
                                // Each category id must be a numeric string, or parseInt throws
                                // when its page is built.
                                return DealsCategoryFragment.newInstance(Integer.parseInt(dealsList.getCategories().get(position).getId()));
                            }
                        });

                        tabLayout.setupWithViewPager(viewPager);

                    }

                    // On failure the pager keeps no adapter and no tabs are built.
                    @Override
                    public void onFailure(int statusCode, String message, String moreInfoUrl) {

                    }
                });
    }




}

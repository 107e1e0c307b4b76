/*
 * Shows deals grouped by category, with one tab per category fetched from the API. initViews first
 * calls loadGuestInfo to set the guest token and hotel id from the stored registration, then
 * enqueues getDealsList with them and the locale language id. Only after a successful response
 * does it attach a state pager adapter. That adapter builds one page per category from
 * app.fragment.DealsListFragment and binds the TabLayout to the pager. On error nothing is
 * attached, so no tabs appear.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;
import api.DealsListResponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;



import retrofit2.Call;

import api.ApiCallback;

import base.BaseFragment2;

public class DealsListFragment extends BaseFragment2 {

    /**
     * Parsed from the guest info when a token exists; otherwise -200.
     */
    private int hotelId;
    private String guestToken;
    private DealsListResponse dealsList;

    /**
     * guestToken becomes an empty string when the registration, guest info or token is null, so
     * the request always has a non-null token.
     */
    private void loadGuestInfo() {
        if (HandigoPrefs.getRegisterApp(getActivity()) != null
                && HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo() != null
                && HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getToken() != null) {
            guestToken = HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getToken();
        } else {
            guestToken = "";
        }

        // fall back to -200 without a guest token
        if (HandigoPrefs.getRegisterApp(getActivity()) != null
                && HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo() != null
                && HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getToken() != null
                && !HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getToken().equals("")) {
            // The hotel id string must be numeric, or parseInt throws.
            hotelId = Integer.parseInt(HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getHotelId());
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
                HandigoPrefs.getColorPrimary(getContext()), getContext());

        // Must run before the request because guestToken and hotelId are its arguments.
        loadGuestInfo();

        enqueue(getApiService()
                        .getDealsList(guestToken, hotelId,
                                HandigoPrefs.getAppLocaleLanguageId(getActivity())),
                new ApiCallback<ApiResponse<DealsListResponse>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<DealsListResponse>> call, ApiResponse<DealsListResponse> response) {
                        // Stored in a field so the adapter's methods read it on demand.
                        dealsList = response.getData();

                        TabLayout tabLayout = DealsListFragment.this.findView(R.id.view_tab_layout);
                        ViewPager viewPager = DealsListFragment.this.findView(R.id.deals_viewpager);
                        viewPager.setAdapter(new FragmentStatePagerAdapter(DealsListFragment.this.getChildFragmentManager()) {
                            @Override
                            public int getCount() {
                                if (dealsList == null) return 0;
                                if (dealsList.getCategories() == null) return 0;
                                return dealsList.getCategories().size();
                            }

                            @Override
                            public CharSequence getPageTitle(int position) {
                                return dealsList.getCategories().get(position).getName();
                            }

                            @Override
                            public Fragment getItem(int position) {
                                // The fully qualified name selects the category page fragment,
                                // which shares this class's simple name. Each page receives its
                                // category id parsed as an int.
                                return app.fragment.DealsListFragment.newInstance(Integer.parseInt(dealsList.getCategories().get(position).getId()));
                            }
                        });

                        // Tabs are created from the adapter's page titles, one per category.
                        tabLayout.setupWithViewPager(viewPager);

                    }

                    @Override
                    public void onError(int statusCode, String message, String moreInfoUrl) {

                    }
                });
    }




}

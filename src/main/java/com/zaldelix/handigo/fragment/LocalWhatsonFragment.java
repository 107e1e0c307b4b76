/*
 * Shows local what's-on listings as tabs. initViews creates the shared response callback, shows
 * progress and themes the toolbar and tab layout, then loadWhatson picks one of four API calls
 * from the login mode and the saved what's-on location. On success with a non-empty tab menu, the
 * pager gets one page per tab, each built from the tab's id. A null body, a null or empty tab
 * list, or an error shows the no-data frame.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;



import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.LocalWhatson;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LocationType;
import com.zaldelix.handigo.utils.LoginMode;

import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

public class LocalWhatsonFragment extends BaseFragment2{
    /**
     * Null until a response arrives; the tab adapter reads its tab menu.
     */
    private LocalWhatson whatson;
    private ProgressBar progressBar;
    /**
     * The one callback handed to whichever of the four requests loadWhatson makes.
     */
    private ApiCallback<ApiResponse<LocalWhatson>> responseCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.local_whatson_fragment,container,false);
    }
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }
    @Override
    protected void initViews() {
        // Must run before loadWhatson, which enqueues responseCallback; otherwise a null callback
        // would be passed.
        createCallback();
        progressBar = findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);
        setupToolbar();
        loadWhatson();
    }

    private void setupToolbar() {
        HandigoTools.applyThemeColor(findView(R.id.whatson_toolbar), HandigoPrefs.getColorPrimary(getContext()), getContext());
        Toolbar toolbar = findView(R.id.whatson_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen with the fade transition in place of the default one.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1,R.anim.fade_right_to_left_2);
            }
        });

        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout), HandigoPrefs.getColorPrimary(getContext()), getContext());
    }

    /**
     * Called only from the success callback after the tab menu was found non-empty.
     */
    private void setupTabs() {
        TabLayout tabLayout = findView(R.id.view_tab_layout);
        ViewPager pager =  findView(R.id.whatson_viewpager);
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                if(whatson == null) return 0;
                return whatson.getTabMenu() == null ? 0 : whatson.getTabMenu().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A null tab name becomes "" so the tab gets no null title; other names are
                // trimmed.
                return whatson.getTabMenu().get(position).getName() == null ? "" :
                        whatson.getTabMenu().get(position).getName().trim();
            }

            @Override
            public Fragment getItem(int position) {
                // Each tab's string id is parsed to an int for the child fragment;
                // Integer.parseInt throws NumberFormatException on non-numeric ids.
                return app.fragment.LocalWhatsonFragment.newInstance(Integer.parseInt(whatson.getTabMenu().get(position).getId()));
            }
        });

        tabLayout.setupWithViewPager(pager);
    }


    private void loadWhatson() {
        Call<ApiResponse<LocalWhatson>> apiCall;
        // HOTEL and GUEST modes each have two calls. A saved location of "" or CURRENT searches by
        // the stored coordinates; any other value is sent as the location along with the
        // coordinates. Hotel calls add the token and the hotel id, parsed as an int.
        if(HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.HOTEL.getValue())){
            // without a chosen whatson location, search around the current location
            if(HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals("") ||
                    HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals(LocationType.CURRENT.getValue()))
                apiCall = getApiService().getHotelLocalWhatson(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(HandigoPrefs.getHotelId(getActivity())), HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), HandigoPrefs.getAppLocaleLanguageId(getActivity()));
            else
                apiCall = getApiService().getHotelLocalWhatsonByLocation(HandigoPrefs.getHandigoToken(getActivity()), HandigoPrefs.getWhatsOnCurrentLocation(getActivity()),Integer.parseInt(HandigoPrefs.getHotelId(getActivity())),HandigoPrefs.getLocationLat(getActivity()),HandigoPrefs.getLocationLong(getActivity()), HandigoPrefs.getAppLocaleLanguageId(getActivity()));
        }else if(HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.GUEST.getValue())){
            // without a chosen whatson location, search around the current location
            if(HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals("") ||
                    HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals(LocationType.CURRENT.getValue()))
                apiCall = getApiService().getGuestLocalWhatson(HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), HandigoPrefs.getAppLocaleLanguageId(getActivity()));
            else
                apiCall = getApiService().getGuestLocalWhatsonByLocation(HandigoPrefs.getWhatsOnCurrentLocation(getActivity()), HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), HandigoPrefs.getAppLocaleLanguageId(getActivity()));
        }else{
            // Any other login mode returns here, so no request is queued and no callback runs.
            return;
        }

        enqueue(apiCall, responseCallback);
    }

    private void createCallback() {
        responseCallback = new ApiCallback<ApiResponse<LocalWhatson>>() {
            @Override
            public void onError(int statusCode, String message, String response) {
                // An error shows the no-data frame and hides the progress bar.
                findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<LocalWhatson>> call, ApiResponse<LocalWhatson> response) {
                progressBar.setVisibility(View.GONE);
                // Assigned before the checks below, so the adapter built by setupTabs can read it.
                whatson = response.getData();

                // Three outcomes show the no-data frame: a null body, a null tab menu, or an empty
                // one. Only a non-empty tab menu builds the tabs.
                if(response.getData() == null){
                    findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                }else{
                    if(response.getData().getTabMenu() == null){
                        findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                    }else if(response.getData().getTabMenu().size() == 0){
                        findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                    }
                    else{
                        //setup views
                        setupTabs();
                    }
                }
            }
        };
    }
}

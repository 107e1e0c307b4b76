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
import androidx.fragment.app.r_2;
import androidx.viewpager.widget.ViewPager;

import app.fragment.LocalWhatsonTabFragment;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.LocalWhatson;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LocationType;
import com.zaldelix.handigo.utils.LoginMode;

import network.ApiCall;
import callback.ApiCallback;
import base.BaseFragment2;

/**
 * Lists local whatson tabs for the current login mode, at the chosen whatson location or the
 * device's stored coordinates.
 */
public class LocalWhatsonFragment extends BaseFragment2{
    private LocalWhatson whatson;
    private ProgressBar progressBar;
    private ApiCallback<ApiResponse<LocalWhatson>> responseCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.local_whatson_fragment,container,false);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    protected void initViews() {
        // Must run before loadWhatson, which passes responseCallback to callApi. Reversing the
        // order would pass null.
        createCallback();
        progressBar = findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);
        setupToolbar();
        loadWhatson();
    }

    private void setupToolbar() {
        HandigoTools.applyThemeColor(findView(R.id.whatson_toolbar), HandigoPrefs.getColorPrimary(C()), C());
        Toolbar toolbar = findView(R.id.whatson_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                u().finish();
                u().overridePendingTransition(R.anim.fade_right_to_left_1,R.anim.fade_right_to_left_2);
            }
        });

        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout), HandigoPrefs.getColorPrimary(C()), C());
    }

    private void setupTabs() {
        TabLayout tabLayout = findView(R.id.view_tab_layout);
        ViewPager pager =  findView(R.id.whatson_viewpager);
        pager.setAdapter(new r_2(K()) {
            @Override
            public int d() {
                if(whatson == null) return 0;
                // Zero until whatson is set and has a tab menu.
                return whatson.getTabMenu() == null ? 0 : whatson.getTabMenu().size();
            }

            @Override
            public CharSequence f(int position) {
                // A null tab name shows as an empty title; other names are trimmed.
                return whatson.getTabMenu().get(position).getName() == null ? "" :
                        whatson.getTabMenu().get(position).getName().trim();
            }

            @Override
            public Fragment s(int position) {
                // Tab ids must be numeric, or Integer.parseInt throws NumberFormatException.
                return LocalWhatsonTabFragment.newInstance(Integer.parseInt(whatson.getTabMenu().get(position).getId()));
            }
        });

        tabLayout.setupWithViewPager(pager);
    }


    private void loadWhatson() {
        ApiCall<ApiResponse<LocalWhatson>> apiCall;
        // Hotel mode uses the token and a numeric hotel id. Guest mode sends only location and
        // language.
        if(HandigoPrefs.getLoginMode(C()).equals(LoginMode.HOTEL.getValue())){
            // without a chosen whatson location, search around the current location
            if(HandigoPrefs.getWhatsOnCurrentLocation(u()).equals("") ||
                    HandigoPrefs.getWhatsOnCurrentLocation(u()).equals(LocationType.CURRENT.getValue()))
                apiCall = getApiService().getHotelLocalWhatson(HandigoPrefs.getHandigoToken(u()), Integer.parseInt(HandigoPrefs.getHotelId(u())), HandigoPrefs.getLocationLat(u()), HandigoPrefs.getLocationLong(u()), HandigoPrefs.getAppLocaleLanguageId(u()));
            else
                apiCall = getApiService().getHotelLocalWhatsonByLocation(HandigoPrefs.getHandigoToken(u()), HandigoPrefs.getWhatsOnCurrentLocation(u()),Integer.parseInt(HandigoPrefs.getHotelId(u())),HandigoPrefs.getLocationLat(u()),HandigoPrefs.getLocationLong(u()), HandigoPrefs.getAppLocaleLanguageId(u()));
        }else if(HandigoPrefs.getLoginMode(C()).equals(LoginMode.GUEST.getValue())){
            // without a chosen whatson location, search around the current location
            if(HandigoPrefs.getWhatsOnCurrentLocation(u()).equals("") ||
                    HandigoPrefs.getWhatsOnCurrentLocation(u()).equals(LocationType.CURRENT.getValue()))
                apiCall = getApiService().getGuestLocalWhatson(HandigoPrefs.getLocationLat(u()), HandigoPrefs.getLocationLong(u()), HandigoPrefs.getAppLocaleLanguageId(u()));
            else
                apiCall = getApiService().getGuestLocalWhatsonByLocation(HandigoPrefs.getWhatsOnCurrentLocation(u()), HandigoPrefs.getLocationLat(u()), HandigoPrefs.getLocationLong(u()), HandigoPrefs.getAppLocaleLanguageId(u()));
        }else{
            // For any other login mode no request is sent. The progress bar stays visible and the
            // no-data frame stays hidden.
            return;
        }

        callApi(apiCall, responseCallback);
    }

    private void createCallback() {
        responseCallback = new ApiCallback<ApiResponse<LocalWhatson>>() {
            @Override
            public void onFailure(int statusCode, String message, String response) {
                // Failure shows the no-data frame instead of tabs.
                findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ApiCall<ApiResponse<LocalWhatson>> call, ApiResponse<LocalWhatson> response) {
                progressBar.setVisibility(View.GONE);
                // Assigned even when null, so the tab adapter's count stays 0.
                whatson = response.getData();

                // The no-data frame is shown for null data, a null tab menu or an empty tab menu.
                // Tabs are built only when at least one tab exists.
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

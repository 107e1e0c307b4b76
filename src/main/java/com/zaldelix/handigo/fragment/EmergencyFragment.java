/*
 * Loads the list of emergency types from the API and shows one tab per type, each holding an
 * EmergencyContentFragment for that type. initViews shows a progress bar, themes the toolbar and
 * tab layout, builds the response callback and then sends the request. The callback hides the
 * progress bar and either builds the pager or shows the no-data frame. The back arrow hands off to
 * the activity's own back handling.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;
import retrofit2.Call;
import api.ApiCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.EmergencyType;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import app.fragment.EmergencyContentFragment;

import base.BaseFragment2;

public class EmergencyFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Null until a response arrives. The pager adapter reads it for its count, titles and pages.
     */
    private EmergencyType emergencyTypes;
    private ApiCallback<ApiResponse<EmergencyType>> emergencyCallback;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emergency_fragment, parent, false);
    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);

        setupToolbar();

        // The callback must exist before the request is enqueued, since loadEmergencyTypes passes
        // the field as it stands at that moment.
        createCallback();
        loadEmergencyTypes();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.emergency_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        HandigoTools.applyThemeColor(findView(R.id.emergency_toolbar),
                HandigoPrefs.getColorPrimary(getActivity()), getActivity());

        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout),
                HandigoPrefs.getColorPrimary(getActivity()), getActivity());
    }

    private void setupViewPager() {
        TabLayout tabLayout = (TabLayout) findView(R.id.view_tab_layout);
        ViewPager viewPager = (ViewPager) findView(R.id.emergency_viewpager);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Zero when nothing was loaded, otherwise the number of types. The middle case
                // also yields zero, so the result equals size() whenever data is present.
                return emergencyTypes == null ? 0
                        : emergencyTypes.size() == 0 ? 0
                        : emergencyTypes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return emergencyTypes.get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is built from nothing but the type's getType() value.
                return EmergencyContentFragment.newInstance(emergencyTypes.get(position).getType());
            }
        });

        // Creates one tab per type, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void loadEmergencyTypes() {
        enqueue(getApiService().getEmergencyTypes(), emergencyCallback);
    }

    private void createCallback() {
        emergencyCallback = new ApiCallback<ApiResponse<EmergencyType>>() {
            @Override
            public void onError(int errorCode, String errorContent, String exception) {
                // A failed request shows the no-data frame, and no retry is made.
                findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<EmergencyType>> call, ApiResponse<EmergencyType> response) {
                progressBar.setVisibility(View.GONE);
                // Stored before the check so the adapter built in setupViewPager can read it. Null
                // or empty data shows the no-data frame, and no pager is set up.
                emergencyTypes = response.getData();
                if (response.getData() == null || response.getData().size() == 0)
                    findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                else
                    setupViewPager();
            }
        };
    }
}

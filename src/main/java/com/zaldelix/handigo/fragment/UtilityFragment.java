/*
 * Shows utility categories as tabs, each page holding the content for one category. initViews
 * shows the progress bar, sets up the toolbar, builds the response callback, then requests the
 * categories. The callback either builds the tabbed pager from the returned list or shows the
 * no-data frame. The pager adapter reads utilityTypes each time it is asked, so it reflects
 * whatever the last successful response stored.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;
import app.fragment.UtilityContentFragment;
import com.handigo.lavela.R;
import com.module.model.UtilityType;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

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

public class UtilityFragment extends BaseFragment2 implements View.OnClickListener{

    /**
     * Built by createCallback, which must run before loadUtilityTypes passes this field to
     * enqueue.
     */
    private ApiCallback<ApiResponse<UtilityType>> dataCallback;

    private ProgressBar progressBar;
    /**
     * The category list from the last successful response. It stays null until then.
     */
    private UtilityType utilityTypes;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.utility_fragment, container, false);
    }

    /**
     * The back arrow delegates to the activity's back handling. The toolbar and tab strip take the
     * stored primary colour.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.utility_toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        HandigoTools.applyThemeColor(findView(R.id.utility_toolbar), HandigoPrefs.getColorPrimary(getActivity()), getActivity());
        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout), HandigoPrefs.getColorPrimary(getActivity()), getActivity());
    }

    /**
     * Creates the pager only after data has arrived. Titles and pages come from utilityTypes by
     * position, and the tab layout mirrors the pager's pages.
     */
    private void setupViewPager() {
        TabLayout tabLayout = (TabLayout) findView(R.id.view_tab_layout);
        ViewPager viewPager = (ViewPager) findView(R.id.utility_viewpager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public CharSequence getPageTitle(int position) {
                return utilityTypes.get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {
                return UtilityContentFragment.newInstance(utilityTypes.get(position).getType());
            }

            // Returns 0 while utilityTypes is null, so the pager builds no pages before data
            // exists.
            @Override
            public int getCount() {
                if (utilityTypes == null) return 0;
                if (utilityTypes.size() == 0) return 0;
                return utilityTypes.size();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    private void loadUtilityTypes() {
        enqueue(getApiService().getUtilityTypes(), dataCallback);
    }

    private void createCallback() {
        dataCallback = new ApiCallback<ApiResponse<UtilityType>>() {
            @Override
            public void onSuccess(Call<ApiResponse<UtilityType>> apiCall, ApiResponse<UtilityType> response) {
                progressBar.setVisibility(View.GONE);
                utilityTypes = response.getData();
                if (response.getData() == null || response.getData().size() == 0 ) {
                    findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                    return;
                }
                setupViewPager();
            }

            @Override
            public void onError(int code, String message, String detail) {
                findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        };
    }

    /**
     * The progress bar stays visible until either callback method hides it.
     */
    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findView(R.id.progress_data);

        progressBar.setVisibility(View.VISIBLE);
        setupToolbar();
        // Must precede loadUtilityTypes, because the request is enqueued with dataCallback.
        createCallback();
        loadUtilityTypes();
    }

    @Override
    public void onClick(View view) {

    }


}

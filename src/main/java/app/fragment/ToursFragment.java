/*
 * Shows tours as tabs, one page per tab menu entry returned by the server. initViews tints the
 * toolbar and tab strip, wires the navigation icon to the drawer, then requests the tours. Only a
 * successful response stores them and builds the pager, whose adapter reads the stored tours on
 * every call. Each page is a ToursContentFragment for that tab's numeric id.
 */
package app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.R;
import com.module.model.Tours;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import base.BaseFragment2;
import api.ApiCallback;
import retrofit2.Call;
import api.ApiResponse;

public class ToursFragment extends BaseFragment2 {

    private ProgressBar progressBar;
    private Tours tours;

    /**
     * A stored hotel id must be a decimal integer string, since it is parsed before it is sent.
     */
    private void loadTours() {
        // -200 is sent when no hotel id is stored
        // (a guest has none: getHotelId is then null, and .equals("") threw on it)
        enqueue(getApiService().getTours(HandigoPrefs.getHandigoToken(getActivity()),
                (TextUtils.isEmpty(HandigoPrefs.getHotelId(getActivity()))) ? -200 : Integer.parseInt(HandigoPrefs.getHotelId(getActivity())),
                HandigoPrefs.getAppLocaleLanguageId(getActivity())), new ApiCallback<ApiResponse<Tours>>() {
            @Override
            public void onError(int errorCode, String title, String errorDetails) {
                // On failure only the spinner is hidden; no tabs are built.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<Tours>> call, ApiResponse<Tours> response) {
                progressBar.setVisibility(View.GONE);
                // The data may be null, in which case the pager reports zero pages.
                tours = response.getData();

                setupTabs();
            }
        });
    }

    private void setupToolbar() {
        // The toolbar and the tab layout both take the stored primary color.
        HandigoTools.applyThemeColor(findView(R.id.tours_toolbar), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.applyThemeColor(findView(R.id.view_tab_layout), HandigoPrefs.getColorPrimary(getContext()), getContext());

        Toolbar toolbar = ((Toolbar) findView(R.id.tours_toolbar));
        toolbar.setNavigationIcon(R.drawable.navicon);
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        // Casting getActivity() to MainActivity throws ClassCastException under any other type.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openDrawer();
            }
        });
    }

    private void setupTabs() {
        TabLayout tabLayout = (TabLayout) findView(R.id.view_tab_layout);
        ViewPager viewPager = (ViewPager) findView(R.id.viewpager);

        // The child fragment manager keeps the pages nested in this fragment; the state adapter
        // saves and destroys pages that scroll away rather than keeping them all.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Zero pages when either the tours or the tab menu is null, so the other methods
                // are only asked about positions below the menu's size.
                if (tours == null)
                    return 0;

                return tours.getTabMenu() == null ? 0 : tours.getTabMenu().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tours.getTabMenu().get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {
                // Tab ids arrive as strings and must parse as integers.
                return ToursContentFragment.newInstance(Integer.parseInt(tours.getTabMenu().get(position).getId()));
            }
        });

        // Builds one tab per adapter page, titled with getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tours_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);

        // The toolbar is ready before the request, so the drawer can be opened while the tours
        // load.
        setupToolbar();

        loadTours();
    }
}

package com.zaldelix.handigo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HotelActivitiesAdapter;

import app.sheet.GridSpacingDecoration;

import com.handigo.lavela.R;
import com.module.model.HotelActivities;
import com.module.model.HotelCurrency;
import com.zaldelix.handigo.activity.HotelActivitiesDetailActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import org.parceler.Parcels;

import api.ApiResponse;
import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

/**
 * Lists the activities of one menu in a two-column searchable grid; tapping an item opens its
 * detail screen. It also fetches and saves the hotel currency.
 */
public class HotelActivitiesFragment extends BaseFragment2 {
    private Bundle arguments;
    private String menuId, hotelId = "";
    private HotelActivities hotelActivities;
    private ProgressBar progressBar;
    private HotelActivitiesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hotelId holds the value of getHandigoToken and is what both calls in loadHotelActivities
        // send.
        hotelId = HandigoPrefs.getHandigoToken(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_activities_fragment, parent, false);
    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);

        // The extras must carry KEY_MENU_ID and KEY_TEXT_TITLE. The menu id goes through
        // Integer.parseInt later, so a missing or non-numeric value throws NumberFormatException.
        arguments = getActivity().getIntent().getExtras();
        menuId = arguments.getString(ExtraKey.KEY_MENU_ID.getValue());
        HandigoTools.applyThemeColor(findView(R.id.toolbar_activities), HandigoPrefs.getColorPrimary(getContext()), getContext());

        setupToolbar();
        // setupToolbar reads arguments, so arguments must be assigned first.
        loadHotelActivities(menuId);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private void setupToolbar() {
        String title = arguments.getString(ExtraKey.KEY_TEXT_TITLE.getValue());
        ((TextView) findView(R.id.title_activities)).setText(title);

        Toolbar toolbar = ( Toolbar ) findView(R.id.toolbar_activities);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });
    }

    private void setupRecyclerView() {
        // The search listener reads adapter only when a query is submitted, and adapter is
        // assigned later in this same method.
        setupSearch();

        // The menu id is saved only after the activities have loaded.
        HandigoPrefs.saveMenuBookItem(getActivity(), arguments.getString(ExtraKey.KEY_MENU_ID.getValue()));

        adapter = new HotelActivitiesAdapter(getActivity(), hotelActivities.getItem(),
                new HotelActivitiesAdapter.ActivityClickListener() {
            @Override
            public void onActivityClick(HotelActivities.Item activity, int position) {
                Intent intent = new Intent(getActivity(), HotelActivitiesDetailActivity.class);
                intent.putExtra(ExtraKey.KEY_DATA_HOTEL_ACTIVITIES.getValue(), Parcels.wrap(activity));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }
        });
        RecyclerView recyclerActivities = (RecyclerView) findView(R.id.recycler_activities);
        recyclerActivities.setNestedScrollingEnabled(false);
        recyclerActivities.setHasFixedSize(true);
        // Two columns; the spacing decoration below also uses 2, so keep the two counts in sync.
        recyclerActivities.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        int groceriesSpacing = getResources().getDimensionPixelSize(R.dimen.app_gridview_padding);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(2, groceriesSpacing, true,0);
        recyclerActivities.addItemDecoration(itemDecoration);
        recyclerActivities.setAdapter(adapter);
    }

    private void loadHotelActivities(String menuId) {
        enqueue(getApiService().getHotelActivities(hotelId, Integer.parseInt(menuId), HandigoPrefs.getAppLocaleLanguageId(getActivity())), new ApiCallback<ApiResponse<HotelActivities>>() {
            @Override
            public void onError(int errorCode, String errorContent, String exception) {
                // On failure only the spinner is hidden; no list or search is set up.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelActivities>> call, ApiResponse<HotelActivities> response) {
                progressBar.setVisibility(View.GONE);
                hotelActivities = response.getData();
                // Saved under the response's own id together with its VAT percent. hotelActivities
                // is set before setupRecyclerView because the adapter is built from its items.
                HandigoPrefs.saveHotelActivities(getActivity(), response.getData().getId(), response.getData());
                HandigoPrefs.saveCartVat(getActivity(), response.getData().getVat_percent());
                setupRecyclerView();
            }
        });

        // Runs independently of the activities call. A failure saves nothing, so previously saved
        // currency stays as it was.
        enqueue(getApiService().getHotelCurrency(hotelId), new ApiCallback<ApiResponse<HotelCurrency>>() {
            @Override
            public void onError(int errorCode, String errorContent, String exception) {

            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelCurrency>> call, ApiResponse<HotelCurrency> response) {
                HandigoPrefs.saveHotelCurrency(getActivity(), response.getData());
            }
        });
    }

    private void setupSearch() {
        SearchView searchActivities = (SearchView) findView(R.id.search_activities);
        searchActivities.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering happens only in onQueryTextSubmit, which returns true; onQueryTextChange does nothing.
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchActivities.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is hidden while the search field is open and shown again on close.
                findView(R.id.title_activities).setVisibility(View.GONE);
            }
        });

        searchActivities.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                findView(R.id.title_activities).setVisibility(View.VISIBLE);
                // Returning false lets SearchView still clear and collapse itself.
                return false;
            }
        });
    }
}

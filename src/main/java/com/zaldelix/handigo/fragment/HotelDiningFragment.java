/*
 * Shows a paged list of hotel dining categories for the menu id in the activity's intent, plus a
 * cart shortcut. initViews reads the extras and builds the toolbar, the shared response callback
 * and the list. It then fetches the hotel currency and page 1. Scrolling near the end raises
 * currentPage, adds a loading row and fetches the next page through the same callback. That
 * callback checks loadType, set by the latest loadPage call, to either fill the list and save the
 * menu data to preferences or append categories. onStart refreshes the cart quantity badge from
 * preferences.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HotelDiningCategoryAdapter;
import app.sheet.EndlessScrollListener;

import com.handigo.lavela.R;
import com.module.model.HotelCurrency;
import com.module.model.HotelDining;
import com.zaldelix.handigo.activity.CartSummaryActivity;
import com.zaldelix.handigo.activity.HotelDiningActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LoadMode;
import com.zaldelix.handigo.utils.TextKey;

import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

public class HotelDiningFragment extends BaseFragment2 implements View.OnClickListener{

    private ProgressBar progressBar;
    private Bundle extras;
    private FrameLayout cartFrame;

    private String menuId;
    private HotelDining hotelDining;
    /**
     * Built once by createDiningCallback and reused for every page request, so it must exist
     * before the first loadPage call passes it to enqueue.
     */
    private ApiCallback<ApiResponse<HotelDining>> diningCallback;
    private HotelDiningCategoryAdapter diningAdapter;
    private RecyclerView recyclerView;


    /**
     * Page number sent with each request. It starts at 1 and grows by one per load-more; a failed
     * load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * LoadMode value of the most recent loadPage call; the shared callback reads it when a
     * response arrives to choose between filling and appending.
     */
    private int loadType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_dining_fragment,container,false);
    }

    /**
     * Fetches the hotel currency and stores it in preferences; the error branch does nothing, so a
     * failed fetch leaves any stored currency as it was.
     */
    private void loadCurrency(){
        enqueue(getApiService().getHotelCurrency(HandigoTools.getToken2(getActivity())), new ApiCallback<ApiResponse<HotelCurrency>>() {
            @Override
            public void onError(int errorCode, String errorMsg, String errorBody) {

            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelCurrency>> call, ApiResponse<HotelCurrency> response) {
                HandigoPrefs.saveHotelCurrency(getActivity(),response.getData());
            }
        });
    }

    /**
     * Requests page currentPage of the dining data for menuId with a page size of 5 and the app's
     * language id. menuId must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise. Example: after the first load-more the request carries page
     * 2 and size 5.
     */
    private void loadPage(int status){
        this.loadType = status;
        Log.e("status"+ loadType,"currentPage"+ currentPage);
        enqueue(getApiService().getHotelDining(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(menuId),
                HandigoPrefs.getAppLocaleLanguageId(getActivity()),
                currentPage,
                5)
                ,diningCallback);
    }

    private void createDiningCallback(){
        diningCallback = new ApiCallback<ApiResponse<HotelDining>>() {
            @Override
            public void onError(int errorCode, String errorMsg, String errorBody) {
                // On failure only the first load hides the progress bar. A failed load-more just
                // drops its loading row, and currentPage steps back so the page is requested again.
                if (loadType == LoadMode.LOAD_FIRST.getValue()){
                    progressBar.setVisibility(View.GONE);
                } else if (loadType == LoadMode.LOAD_MORE.getValue()){
                    diningAdapter.removeLoadingItem();
                    currentPage--;
                }

            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelDining>> call, final ApiResponse<HotelDining> response) {
                // The progress bar is hidden on every success, including a load-more where it is
                // already gone.
                progressBar.setVisibility(View.GONE);

                if (loadType == LoadMode.LOAD_FIRST.getValue()){
                    // A first page with null data, null categories or zero categories saves
                    // nothing and leaves the list and cart frame untouched.
                    if (null != response.getData() && null != response.getData().getCategories() && response.getData().getCategories().size() != 0) {

                        // The menu id saved here comes from the intent extras, while the
                        // response's own id keys the saved dining data.
                        HandigoPrefs.saveMenuBookItem(getActivity(),extras.getString(ExtraKey.KEY_MENU_ID.getValue()));
                        hotelDining = response.getData();
                        HandigoPrefs.saveHotelDining(getActivity(),response.getData().getId(),response.getData());
                        HandigoPrefs.saveCartVat(getActivity(),response.getData().getVat_percent());
                        HandigoPrefs.setHotelDiningInCart(getActivity(),response.getData().isCart());

                        // The cart shortcut is only ever made visible here; nothing in this class
                        // hides it again.
                        if (response.getData().isCart()){
                            cartFrame.setVisibility(View.VISIBLE);
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        diningAdapter.replaceCategories(response.getData().getCategories());

                    }
                } else if (loadType == LoadMode.LOAD_MORE.getValue()){
                    // The loading row is removed at once, but the new categories are appended one
                    // second later on the looper of the thread running this callback. Exceptions
                    // while appending are caught and printed. An empty page appends nothing and
                    // keeps currentPage, so the next scroll asks for the following page.
                    diningAdapter.removeLoadingItem();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (null != response.getData() &&
                                        response.getData().getCategories() != null &&
                                        response.getData().getCategories().size() != 0){
                                    diningAdapter.appendCategories(response.getData().getCategories());
                                }

                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    },1000);
                }

            }
        };

    }

    /**
     * Wires the endless-scroll listener, the category adapter and the cart frame click. The
     * listener and the RecyclerView share one LinearLayoutManager instance.
     */
    private void setupRecyclerView(){
        recyclerView = findView(R.id.recycler_dining);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Incremented before the request so loadPage sends the new page; the error path
                // steps it back. Example: page 1 is shown and a scroll makes it 2. If page 2
                // fails, it returns to 1, and the next scroll asks for 2 again.
                currentPage++;
                diningAdapter.addLoadingItem();
                loadPage(LoadMode.LOAD_MORE.getValue());
            }
        });
        // Starts with no categories (null); replaceCategories fills it after the first successful
        // load.
        diningAdapter = new HotelDiningCategoryAdapter(getActivity(),null);
        recyclerView.setHasFixedSize(true);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(diningAdapter);
        cartFrame = findView(R.id.frame_cart);
        cartFrame.setOnClickListener(this);
    }

    /**
     * Sets the toolbar title from the intent extras, a back arrow and the theme color from
     * preferences. The back arrow asks the host to navigate back, and the cast requires this
     * fragment to be hosted by HotelDiningActivity.
     */
    private void setupToolbar(){
        String title = extras.getString(ExtraKey.KEY_TEXT_TITLE.getValue());
        Toolbar toolbar = findView(R.id.toolbar_dining);
        ((TextView)findView(R.id.tv_title)).setText(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HotelDiningActivity)getActivity()).navigateBack();
            }
        });
        HandigoTools.applyThemeColor(findView(R.id.toolbar_dining),
                HandigoPrefs.getColorPrimary(getContext()),
                getContext());
    }

    /**
     * Order matters: extras must be read before setupToolbar and menuId. The callback, adapter and
     * cart frame must exist before loadPage sends a request whose response uses them.
     */
    @Override
    protected void initViews() {
        extras = getActivity().getIntent().getExtras();
        setupToolbar();
        progressBar = findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);
        menuId = extras.getString(ExtraKey.KEY_MENU_ID.getValue());
        createDiningCallback();
        setupRecyclerView();
        loadCurrency();
        loadPage(LoadMode.LOAD_FIRST.getValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        TextView textQty = findView(R.id.tv_qty);
        int qty = HandigoPrefs.getCartDataQty(getActivity());
        textQty.setVisibility(View.GONE);
        if(qty != 0){
            textQty.setVisibility(View.VISIBLE);
            textQty.setText(String.valueOf(qty));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.frame_cart){
            Intent i = new Intent(getActivity(), CartSummaryActivity.class);
            i.putExtra(ExtraKey.KEY_TYPE_CART.getValue(), TextKey.CART_TYPE_INROOM.getValue());
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
        }
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }
}

/*
 * Lists the souvenirs of one hotel menu in a two-column grid. The guest can search them, open one
 * in the detail screen, or add one unit straight to the cart with a long press. initViews reads
 * the menu id and title from the host activity's intent and starts the requests. Only a successful
 * souvenir response stores the data and builds the grid, search and cart button. The cart lives in
 * HandigoPrefs as one entry per item id plus a running total, and onStart re-reads that total into
 * the badge.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SouvenirAdapter;
import app.sheet.GridSpacingDecoration;

import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.module.model.HotelCurrency;
import com.module.model.HotelRequestItem;
import com.zaldelix.handigo.activity.CartSummaryActivity;
import com.zaldelix.handigo.activity.HotelSouvenirActivity;
import com.zaldelix.handigo.activity.HotelSouvenirDetailActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.ResultCode;
import com.zaldelix.handigo.utils.TextKey;

import java.util.ArrayList;
import java.util.Map;

import org.parceler.Parcels;

import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

public class HotelSouvenirFragment extends BaseFragment2 implements View.OnClickListener {

    private ProgressBar progressBar;
    private SouvenirAdapter adapter;
    private String menuId;
    private TextView cartBadge;
    /**
     * The last loaded menu response; it is set only in the souvenir success callback and read by
     * the grid setup and the filter.
     */
    private HotelRequestItem souvenirData;
    /**
     * Lets onStart skip the cart hint on the first start and show it on later starts when the cart
     * has items.
     */
    private boolean firstResume = true;
    /**
     * The host activity's intent extras, the source of the menu id and the title.
     */
    private Bundle arguments;

    /**
     * Sends two independent requests, the souvenir list for the menu id and the hotel currency,
     * which may finish in either order. The menu id is parsed from its string form, so a
     * non-numeric id throws NumberFormatException before any request is sent.
     */
    private void loadSouvenirs(String menuId) {
        enqueue(getApiService().getHotelSouvenir(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(menuId), HandigoPrefs.getAppLocaleLanguageId(getActivity())), new ApiCallback<ApiResponse<HotelRequestItem>>() {
            @Override
            public void onError(int responseCode, String m, String detail) {
                // On failure only the spinner is hidden; no grid, search or cart-button listener
                // is set up.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelRequestItem>> call, ApiResponse<HotelRequestItem> r) {

                progressBar.setVisibility(View.GONE);

                // The response is cached in prefs under the menu id, and its VAT percentage is
                // stored for the cart before the grid is built.
                souvenirData = r.getData();

                HandigoPrefs.saveHotelSouvenir(getActivity(), HotelSouvenirFragment.this.menuId, r.getData());
                HandigoPrefs.saveCartVat(getActivity(), r.getData().getVat_percent());

                setupRecycler();
            }
        });

        enqueue(getApiService().getHotelCurrency(HandigoTools.getToken2(getActivity())), new ApiCallback<ApiResponse<HotelCurrency>>() {
            @Override
            public void onError(int responseCode, String m, String detail) {
            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelCurrency>> call, ApiResponse<HotelCurrency> r) {
                // The currency is only stored; the detail screen reads its symbol back from prefs.
                // Failures are ignored.
                HandigoPrefs.saveHotelCurrency(getActivity(), r.getData());
            }
        });
    }

    /**
     * Search hides the title while the field is open and shows it again on close.
     */
    private void setupSearchView() {
        SearchView searchView = (SearchView) findView(R.id.search_souvenir);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Filtering runs only through onQueryTextChange(); onQueryTextSubmit() leaves the list as it is.
            @Override
            public boolean onQueryTextChange(String query) {
                filterItems(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findView(R.id.title_souvenir).setVisibility(View.GONE);
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                findView(R.id.title_souvenir).setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    private void setupToolbar() {
        String title = arguments.getString(ExtraKey.KEY_TEXT_TITLE.getValue());
        ((TextView) findView(R.id.title_souvenir)).setText(title);

        Toolbar toolbar = (Toolbar) findView(R.id.toolbar_souvenir);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // Back navigation casts the host to HotelSouvenirActivity, so the cast throws if the
        // fragment sits in any other activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HotelSouvenirActivity) getActivity()).navigateBack();
            }
        });
    }

    private void showFirstCartHint() {
        HandigoTools.setupDismissibleView(getActivity(), findView(R.id.frame_add_first_cart));
    }

    /**
     * Case-insensitive substring match on item names over the full loaded list. An empty query
     * matches every item and restores the whole list, while "MUG" finds "Coffee mug". With a null
     * or empty item list the adapter is left unchanged.
     */
    private void filterItems(String query) {
        ArrayList<HotelRequestItem.Item> filteredList = new ArrayList<>();

        if (souvenirData.getItem() == null) return;
        if (souvenirData.getItem().size() <= 0) return;

        for (int i = 0; i < souvenirData.getItem().size(); i++) {
            if (souvenirData.getItem().get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(souvenirData.getItem().get(i));
            }
        }

        adapter.setItems(filteredList);
    }

    /**
     * Runs after a successful load, so souvenirData is already set when the search listener that
     * calls filterItems is attached.
     */
    private void setupRecycler() {

        setupSearchView();

        HandigoPrefs.saveMenuBookItem(getActivity(), arguments.getString(ExtraKey.KEY_MENU_ID.getValue()));

        adapter = new SouvenirAdapter(getActivity(), souvenirData.getItem(), new SouvenirAdapter.SouvenirListener() {
            @Override
            public void onItemClick(HotelRequestItem.Item item) {
                // Opens the detail screen with the item wrapped as the extra that the detail
                // fragment unwraps, using request code RESULT_BACK.
                Intent intent = new Intent(getActivity(), HotelSouvenirDetailActivity.class);
                intent.putExtra(ExtraKey.KEY_DATA_HOTEL_SOUVENIR.getValue(), Parcels.wrap(item));
                startActivityForResult(intent, ResultCode.RESULT_BACK.getValue());
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }

            @Override
            public void onItemLongClick(HotelRequestItem.Item item) {
                Toast toast;
                if (item.getOutOfStock()) {
                    toast = Toast.makeText(getContext(), getString(R.string.label_out_of_stock), Toast.LENGTH_SHORT);
                } else {
                    Map<String, ?> listCart;
                    CartItemDetails cart = new CartItemDetails();
                    int qty = 0;
                    int maxQty = item.getMaxQuantity();

                    listCart = HandigoPrefs.getCartPreferences(getActivity()).getAll();

                    if (listCart.size() != 0) {
                        // Cart keys are item ids and map keys are unique, so at most one entry
                        // matches. A match supplies the current quantity and the stored maximum;
                        // otherwise 0 and the item's own maximum apply.
                        for (Map.Entry<String, ?> keyCart : listCart.entrySet()) {
                            if (keyCart.getKey().equals(item.getId())) {
                                cart = HandigoPrefs.getCartItem(getActivity(), keyCart.getKey());
                                qty = cart.getQty();
                                maxQty = cart.getMaxQty();

                            }
                        }
                    }

                    // Adds only while below the limit, e.g. 2 of 3 saves 3, while 3 of 3 shows the
                    // limit toast; the saved entry takes the item's current maximum.
                    if (qty < maxQty) {
                        showFirstCartHint();

                        // Reads the running total from the badge text. onStart writes "0" even while
                        // the badge is hidden, so parseInt always gets a number.
                        int cartCount = Integer.parseInt(((TextView) findView(R.id.tv_qty)).getText().toString());
                        cartCount += 1;
                        cart.setId(item.getId());
                        cart.setName(item.getName());
                        cart.setPrice(item.getPrice());
                        cart.setQty(qty + 1);
                        cart.setNote("");
                        cart.setUrl(item.getImg());
                        cart.setMaxQty(item.getMaxQuantity());

                        HandigoPrefs.saveCartItem(getActivity(), item.getId(), cart);
                        HandigoPrefs.saveCartDataQty(getActivity(), cartCount);

                        if (cartBadge.getVisibility() == View.GONE) cartBadge.setVisibility(View.VISIBLE);
                        cartBadge.setText(String.valueOf(cartCount));

                        toast = Toast.makeText(getActivity(), R.string.cart_add_success, Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(getActivity(), R.string.cart_limit_items, Toast.LENGTH_SHORT);
                    }
                }
                toast.show();
            }
        });

        RecyclerView recycler = (RecyclerView) findView(R.id.recycler_souvenir);
        recycler.setNestedScrollingEnabled(false);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int nGap = getResources().getDimensionPixelSize(R.dimen.app_gridview_padding);
        recycler.addItemDecoration(new GridSpacingDecoration(2, nGap, true, 0));
        recycler.setAdapter(adapter);

        // The cart button only responds once data has loaded, since its listener is set here.
        findView(R.id.souvenir_item_cart).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_souvenir_fragment, container, false);
    }

    /**
     * Resets the badge to hidden, then shows the stored cart total when it is non-zero. The first
     * start returns early; later starts show the dismissible cart hint while the cart holds items.
     */
    @Override
    public void onStart() {
        super.onStart();

        int cartCount = HandigoPrefs.getCartDataQty(getActivity());
        cartBadge.setText(String.valueOf(0));
        cartBadge.setVisibility(View.GONE);
        if (cartCount != 0) {
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText(String.valueOf(cartCount));
        }

        if (firstResume) {
            firstResume = false;
            return;
        }

        if (cartCount > 0) {
            showFirstCartHint();
        }

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * The progress bar stays visible until the souvenir request answers. cartBadge must be bound
     * here before onStart uses it.
     */
    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);


        arguments = getActivity().getIntent().getExtras();
        menuId = arguments.getString(ExtraKey.KEY_MENU_ID.getValue());
        cartBadge = (TextView) findView(R.id.tv_qty);

        HandigoTools.applyThemeColor(findView(R.id.toolbar_souvenir), HandigoPrefs.getColorPrimary(getContext()), getContext());

        setupToolbar();

        loadSouvenirs(menuId);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens the souvenir cart summary with request code RESULT_BACK.
            case R.id.souvenir_item_cart:
                Intent intent = new Intent(getActivity(), CartSummaryActivity.class);
                intent.putExtra(ExtraKey.KEY_TYPE_CART.getValue(), TextKey.CART_TYPE_SOUVENIR.getValue());
                startActivityForResult(intent, ResultCode.RESULT_BACK.getValue());
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                break;
        }
    }

}

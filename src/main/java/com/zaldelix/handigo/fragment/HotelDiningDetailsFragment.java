/*
 * Shows one dining category's menu as a two-column grid, loading it five items per page from the
 * API and fetching more pages as the list is scrolled. initViews sets things up in a fixed order:
 * it reads the category id from the host activity's intent, builds the shared load callback and
 * the grid, and then asks for the first page. The scroll listener, loadMenu and the callback share
 * loadStatus and currentPage, and the callback uses loadStatus to decide whether a response
 * replaces the list or extends it. A long press adds one unit of an item straight to the cart kept
 * in preferences, while a tap opens the item's own screen. An OK result from that screen or from
 * the cart summary closes this one with OK as well.
 */
package com.zaldelix.handigo.fragment;

import static android.app.Activity.RESULT_OK;

import app.adapters.MenuAdapter;

import api.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment2;

import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.module.model.HotelDiningInMenu;
import com.zaldelix.handigo.activity.CartSummaryActivity;
import com.zaldelix.handigo.activity.HotelDiningDetailsItemActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LoadMode;
import com.zaldelix.handigo.utils.ResultCode;
import com.zaldelix.handigo.utils.TextKey;

import retrofit2.Call;

import app.sheet.EndlessScrollListener;
import app.sheet.GridSpacingDecoration;

import api.ApiCallback;

import org.parceler.Parcels;

import java.util.List;
import java.util.Map;

public class HotelDiningDetailsFragment extends BaseFragment2 implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private String catId;
    private boolean firstResume = true;

    private List<HotelDiningInMenu.Menu> menus;
    private MenuAdapter adapter;

    private ApiCallback<ApiResponse<HotelDiningInMenu>> loadCallback;

    /**
     * 1-based page sent with each request. It is raised before every load-more call and lowered
     * again when that call fails, so the next scroll asks for the failed page again.
     */
    private int currentPage = 1;

    /**
     * Mode of the latest request, one of the LoadMode values. loadMenu sets it and the callback
     * reads it, so it only describes the most recent call.
     */
    private int loadStatus;

    /**
     * Counter on the cart button. onStart looks up the same tv_qty view again under a local name.
     */
    private TextView cartBadge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_dining_details_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
    }

    @Override
    protected void initViews() {

        progressBar = findView(R.id.progress_data);
        cartBadge = findView(R.id.tv_qty);

        initToolbar();

        // The category id arrives as a parcelled String. loadMenu later parses it with
        // Integer.parseInt, so a non-numeric value throws there.
        catId = Parcels.unwrap(getActivity().getIntent().getExtras().getParcelable(ExtraKey.KEY_DATA_HOTEL_DINING_CAT_ID.getValue())); //String

        Log.e("catId+++", catId);

        // The callback and the adapter must exist before the first load, because loadMenu hands
        // loadCallback to enqueue and the callback writes into adapter and recyclerView.
        initLoadCallback();
        initRecyclerView();

        loadMenu(LoadMode.LOAD_FIRST.getValue());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The badge is hidden first and shown only for a nonzero stored total, so a cart that was
        // emptied elsewhere hides it again when onStart runs.
        TextView cartQty = findView(R.id.tv_qty);

        int cartQtyTotal = HandigoPrefs.getCartDataQty(getActivity());

        cartQty.setVisibility(View.GONE);

        if (cartQtyTotal != 0) {
            cartQty.setVisibility(View.VISIBLE);
            cartQty.setText(String.valueOf(cartQtyTotal));
        }

        // The first onStart comes right after the initial view setup and plays nothing. Every
        // later onStart plays the add-to-cart prompt when the stored cart total is above zero.
        if (firstResume) {
            firstResume = false;
        } else {
            if (cartQtyTotal > 0) {
                playAddFirstCartAnimation();
            }
        }
    }

    /**
     * Requests page currentPage of the category with a page size of 5, sending the stored token
     * and language id. statusType is kept in loadStatus so the callback knows how to apply the
     * result.
     */
    private void loadMenu(int statusType) {
        loadStatus = statusType;

        Log.e("statusInMenu" + loadStatus, "currentPageInMenu" + currentPage);

        Call<ApiResponse<HotelDiningInMenu>> call = getApiService().getHotelDiningMenus(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(catId), HandigoPrefs.getAppLocaleLanguageId(getActivity()), currentPage, 5);
        enqueue(call, loadCallback);
    }

    private void initLoadCallback() {
        loadCallback = new ApiCallback<ApiResponse<HotelDiningInMenu>>() {
            @Override
            public void onError(int code, String message, String errors) {
                // A failed first load only hides the spinner and leaves the grid as laid out. A
                // failed load-more also removes the loading row that onLoadMore added.
                if (loadStatus == LoadMode.LOAD_FIRST.getValue()) {
                    progressBar.setVisibility(View.GONE);
                } else if (loadStatus == LoadMode.LOAD_MORE.getValue()) {
                    currentPage--;
                    adapter.removeLoadingItem();
                }
            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelDiningInMenu>> call, final ApiResponse<HotelDiningInMenu> response) {
                progressBar.setVisibility(View.GONE);

                // A first load shows the grid and replaces the adapter's list only when the data
                // is non-empty. An empty or null result leaves the grid's visibility untouched.
                if (loadStatus == LoadMode.LOAD_FIRST.getValue()) {
                    if (response.getData() != null && response.getData().size() != 0) {

                        recyclerView.setVisibility(View.VISIBLE);

                        adapter.replaceMenus(response.getData());
                    }

                } else if (loadStatus == LoadMode.LOAD_MORE.getValue()) {
                    // The placeholder row is removed at once, but the new items are appended after
                    // a 1000 ms delay. An empty or null page appends nothing, and any exception
                    // thrown while appending is caught and printed.
                    adapter.removeLoadingItem();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                if (response.getData() != null) {
                                    if (response.getData() != null) {
                                        if (response.getData().size() != 0) {
                                            adapter.appendMenus(response.getData());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);

                }
            }
        };
    }

    private void initRecyclerView() {
        recyclerView = findView(R.id.recycler_dining_details);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Two columns here match the span count of 2 given to GridSpacingDecoration below.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView.setLayoutManager(layoutManager);

        // Each onLoadMore adds a loading row before calling loadMenu, so the callback has a row to
        // remove on both success and failure. It raises the page counter first so that the request
        // carries the next page.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                currentPage++;

                adapter.addLoadingItem();

                loadMenu(LoadMode.LOAD_MORE.getValue());
            }
        });

        MenuAdapter.MenuClickListener clickListener = new MenuAdapter.MenuClickListener() {
            @Override
            public void onMenuClick(HotelDiningInMenu.Menu item) {
                Intent intent = new Intent(getActivity(), HotelDiningDetailsItemActivity.class);
                intent.putExtra(ExtraKey.KEY_DATA_HOTEL_DINING_DETAILS_ITEM.getValue(), Parcels.wrap(item));
                // The item screen and the cart summary use the same request code, RESULT_BACK, so
                // onActivityResult handles both the same way.
                startActivityForResult(intent, ResultCode.RESULT_BACK.getValue());
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }

            @Override
            public void onMenuLongClick(HotelDiningInMenu.Menu item) {
                // A long press adds one unit without opening the item screen. For an out-of-stock
                // item it only shows a toast.
                if (item.getOutOfStock()) {
                    Toast.makeText(getContext(), getString(R.string.label_out_of_stock), Toast.LENGTH_SHORT).show();
                } else {
                    int quantity = 0;
                    int maxQty = item.getMaxQuantity();

                    CartItemDetails itemDetails = new CartItemDetails();

                    // Looks for a stored cart entry keyed by this item's id. When one exists, its
                    // quantity and stored maximum replace the defaults, which are 0 and the item's
                    // own maximum.
                    Map<String, ?> cartItems = HandigoPrefs.getCartPreferences(getActivity()).getAll();

                    if (cartItems.size() != 0) {
                        for (Map.Entry<String, ?> entry : cartItems.entrySet()) {
                            if (entry.getKey().equals(item.getId())) {
                                itemDetails = HandigoPrefs.getCartItem(getActivity(), entry.getKey());

                                quantity = itemDetails.getQty();

                                maxQty = itemDetails.getMaxQty();
                            }
                        }
                    }

                    // Example: a stored quantity of 2 with a stored maximum of 3 saves quantity 3.
                    // A stored quantity of 3 with a maximum of 3 shows the limit toast and saves
                    // nothing.
                    if (quantity < maxQty) {
                        playAddFirstCartAnimation();

                        // The cart total is the stored total plus one; a total of 4 saves 5.
                        int cartQty = HandigoPrefs.getCartDataQty(getActivity()) + 1;

                        // The stored entry is rewritten from the menu item. The note is cleared to
                        // an empty string and the maximum is refreshed from the item, so the next
                        // long press compares against the item's current limit.
                        itemDetails.setId(item.getId());
                        itemDetails.setName(item.getName());
                        itemDetails.setPrice(item.getPrice());
                        itemDetails.setQty(quantity + 1);
                        itemDetails.setNote("");
                        itemDetails.setUrl(item.getImg());
                        itemDetails.setMaxQty(item.getMaxQuantity());

                        HandigoPrefs.saveCartItem(getActivity(), item.getId(), itemDetails);

                        HandigoPrefs.saveCartDataQty(getActivity(), cartQty);

                        if (cartBadge.getVisibility() == View.GONE) {
                            cartBadge.setVisibility(View.VISIBLE);
                        }

                        cartBadge.setText(String.valueOf(cartQty));

                        Toast.makeText(getActivity(), R.string.cart_add_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), R.string.cart_limit_items, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        adapter = new MenuAdapter(getActivity(), menus, clickListener);

        GridSpacingDecoration decoration = new GridSpacingDecoration(2, getResources().getDimensionPixelSize(R.dimen.app_gridview_padding), true, 0);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // When hotel dining is not in cart mode the cart button is hidden, although its click
        // listener is still set.
        if (!HandigoPrefs.isHotelDiningInCart(getActivity())) {
            findView(R.id.frame_cart).setVisibility(View.GONE);
        }

        findView(R.id.frame_cart).setOnClickListener(this);
    }

    private void initToolbar() {
        Toolbar topToolbar = (Toolbar) findView(R.id.toolbar_dining_details);

        topToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);

        topToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });

        HandigoTools.applyThemeColor(findView(R.id.toolbar_dining_details), HandigoPrefs.getColorPrimary(getContext()), getContext());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frame_cart) {
            Intent intent = new Intent(getActivity(), CartSummaryActivity.class);
            intent.putExtra(ExtraKey.KEY_TYPE_CART.getValue(), TextKey.CART_TYPE_INROOM.getValue());
            startActivityForResult(intent, ResultCode.RESULT_BACK.getValue());
            getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
        }
    }

    /**
     * An OK result from either child screen sets an empty OK result on this activity and finishes
     * it, which passes the signal further up. Any other result leaves this screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ResultCode.RESULT_BACK.getValue()) {
            if (resultCode == RESULT_OK) {
                Intent resultIntent = new Intent();
                getActivity().setResult(RESULT_OK, resultIntent);
                getActivity().finish();
            }
        }
    }

    /**
     * Shows the frame_add_first_cart view through setupDismissibleView. Both onStart and a
     * successful long press call this.
     */
    private void playAddFirstCartAnimation() {
        HandigoTools.setupDismissibleView(getActivity(), findView(R.id.frame_add_first_cart));
    }
}

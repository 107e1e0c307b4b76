/*
 * Loads the request items for the menu id carried in the host activity's intent extras, and
 * separately fetches and caches the hotel currency. Once the items arrive it shows them either as
 * a two-column grid or as a list with a price summary, depending on the response's theme string.
 * In grid mode a long press adds one unit to a cart kept in shared preferences and bumps the badge
 * count. In list mode the adapter edits the quantities, and each change runs updateCartSummary,
 * which recomputes the totals and writes the cart back to preferences. The isListTheme flag is set
 * only after the items load, and it steers onStart, back navigation, the cart buttons and
 * onActivityResult.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ListItemAdapter;
import app.adapters.RequestItemAdapter;
import base.BaseFragment2;
import api.ApiCallback;
import app.sheet.GridSpacingDecoration;
import retrofit2.Call;
import api.ApiResponse;

import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.module.model.HotelCurrency;
import com.module.model.HotelRequestItem;
import com.zaldelix.handigo.activity.CartSummaryActivity;
import com.zaldelix.handigo.activity.CartSummaryActivityV2;
import com.zaldelix.handigo.activity.HotelRequestItemActivity;
import com.zaldelix.handigo.activity.RequestItemDetailActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.ResultCode;
import com.zaldelix.handigo.utils.TextKey;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotelRequestItemFragment extends BaseFragment2 implements View.OnClickListener{

    /**
     * Intent extras of the host activity, read in initViews; they supply the menu id and the
     * toolbar title, so the host intent must carry a bundle.
     */
    private Bundle extras;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Kept as a string but parsed with Integer.parseInt in loadItems, so a non-numeric id throws
     * there.
     */
    private String menuId;
    /**
     * Lets the first pass through onStart skip updateAddFirstCart, so the add-first-cart view only
     * reacts to later passes.
     */
    private boolean isFirstResume = true;

    //list theme
    private boolean isListTheme;
    /**
     * Created only in setupListItems, so it exists only in list mode, which is the only mode where
     * updateCartSummary and onActivityResult use it.
     */
    private ListItemAdapter adapter;
    private LinearLayout multiPriceFrame;
    /**
     * One entry per loaded item with its quantity; replaced by the adapter's list on each
     * updateCartSummary.
     */
    private ArrayList<CartItemDetails> cartItems;
    private TextView priceView,itemsView,subTotalView;

    private TextView vatPercentView,vatView,servicePercentView,serviceChargeView;
    private FrameLayout vatFrame;
    private RelativeLayout serviceChargeFrame;

    private TextView qtyView;
    /**
     * Reset to zero at the start of every updateCartSummary and rebuilt from the cart.
     */
    private double subTotal,vatAmount,serviceCharge;
    /**
     * The two percentages come from the items response; totalQty is the sum of all cart
     * quantities.
     */
    private int vatPercent,totalQty,serviceChargePercent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.request_item_grid_fragment,container,false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        // The bar stays visible until either items callback hides it.
        progressBar = findView(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);
        extras = getActivity().getIntent().getExtras();
        menuId = extras.getString(ExtraKey.KEY_MENU_ID.getValue());
        // Views are bound before loadItems so the async callbacks can fill recyclerView and the
        // badge.
        setupViews();
        setupToolbar();
        loadItems(menuId);
    }


    @Override
    public void onStart() {
        super.onStart();
        // In grid mode the badge is refreshed from the stored total on every start: 3 shows "3",
        // and 0 hides it but still sets "0", which keeps the text numeric for the Integer.parseInt
        // in the long-press handler.
        TextView cartQty = findView(R.id.tv_qty);
        int totalCartQty = HandigoPrefs.getCartDataQty(getActivity());
        if (isListTheme){
            // In both branches the first start only clears isFirstResume; later starts with a
            // positive stored total call updateAddFirstCart.
            if (isFirstResume){
                isFirstResume = false;
                return;
            }
            if (totalCartQty<=0){
                return;
            }
        }else {
            cartQty.setText(String.valueOf(0));
            cartQty.setVisibility(View.GONE);
            if (totalCartQty!=0){
                cartQty.setVisibility(View.VISIBLE);
                cartQty.setText(String.valueOf(totalCartQty));
            }
            if (isFirstResume){
                isFirstResume = false;
                return;
            }
            if (totalCartQty<=0){
                return;
            }
        }

        updateAddFirstCart();
    }

    private void loadItems(String menuId) {

        // Runs independently of the items request; the saved currency supplies the symbol in
        // updateCartSummary's total, and on error nothing is saved.
        enqueue(getApiService().getHotelCurrency(HandigoTools.getToken2(getActivity())), new ApiCallback<ApiResponse<HotelCurrency>>() {
            @Override
            public void onError(int errorCode, String message, String errorBody) {
            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelCurrency>> call, ApiResponse<HotelCurrency> response) {
                HandigoPrefs.saveHotelCurrency(getActivity(), response.getData());
            }
        });

        // The language id lets the item request return localized text.
        int langId = HandigoPrefs.getAppLocaleLanguageId(getActivity());
        String token = HandigoPrefs.getHandigoToken(getActivity());
        enqueue(getApiService().getRequestItems(token, Integer.parseInt(menuId),langId), new ApiCallback<ApiResponse<HotelRequestItem>>() {
            @Override
            public void onError(int errorCode, String message, String errorBody) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<HotelRequestItem>> call, ApiResponse<HotelRequestItem> response) {
                progressBar.setVisibility(View.GONE);
                // With no item list, nothing is set up and isListTheme stays false, so the
                // fragment acts in grid mode.
                if (response.getData().getItem() == null){
                    return;
                }

                //save cache data
                HandigoPrefs.saveHotelRequestItem(getActivity(),response.getData().getId (),response.getData());
                HandigoPrefs.saveCartVat(getActivity(),response.getData().getVat_percent());
                vatPercent = response.getData().getVat_percent();
                serviceChargePercent = response.getData().getServiceChargePercent();
                //save the menu book id in sharePref
                HandigoPrefs.saveMenuBookItem(getActivity(),extras.getString(ExtraKey.KEY_MENU_ID.getValue()));
                //List Theme
                if (response.getData().getTheme() != null && response.getData().getTheme().equals("list")){
                    setupListItems(response.getData ());
                    // The flag turns true only after the list views and adapter exist.
                    isListTheme=true;
                }else {
                    setupGridItems(response.getData ());
                }

            }
        });

    }

    /**
     * Starts the V2 cart screen with the request-item cart type, for result with RESULT_BACK, so
     * returning with RESULT_OK reloads the list cart.
     */
    private void openCart() {
        Intent cartIntent = new Intent(getActivity(), CartSummaryActivityV2.class);
        cartIntent.putExtra(ExtraKey.KEY_TYPE_CART.getValue (), TextKey.CART_TYPE_REQUEST_ITEM.getValue ());
        startActivityForResult(cartIntent, ResultCode.RESULT_BACK.getValue ());
        getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
    }

    private void updateAddFirstCart(){
        // Delegates to HandigoTools on the add-first-cart frame; onStart, a grid add and each list
        // cart change all call it.
        HandigoTools.setupDismissibleView(getActivity(), findView(R.id.frame_add_first_cart));
    }

    private void setupToolbar(){
        String textTitle = extras.getString(ExtraKey.KEY_TEXT_TITLE.getValue());
        TextView tvTitle = findView(R.id.tv_title);
        tvTitle.setText(textTitle);
        Toolbar toolbar =(Toolbar) findView(R.id.toolbar_request_item);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // Grid mode always passes false. In list mode true is passed only when the stored summary
        // has entries; since setupListItems stores one entry per item, even 3 items all at
        // quantity 0 give size 3 and pass true.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isListTheme) {
                    if (HandigoPrefs.getCartSummary(getActivity())==null || HandigoPrefs.getCartSummary(getActivity()).size()<=0) {
                        ((HotelRequestItemActivity)getActivity()).navigateBack(false);
                    }else {
                        ((HotelRequestItemActivity)getActivity()).navigateBack(isListTheme);
                    }
                }
                else ((HotelRequestItemActivity)getActivity()).navigateBack(isListTheme);
            }
        });

    }

    private void setupViews() {
        // Starts empty and is filled only by setupListItems.
        cartItems = new ArrayList<>();
        CartItemDetails cartItem = new CartItemDetails();

        qtyView = findView(R.id.tv_qty);
        recyclerView = findView(R.id.recycler_request_item);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        HandigoTools.applyThemeColor(findView(R.id.toolbar_request_item), HandigoPrefs.getColorPrimary(getActivity()), getActivity());
    }

    /**
     * GridItem
     */
    private void setupGridItems(HotelRequestItem hotelRequestItem) {
        // The grid adapter opens RequestItemDetailActivity on tap, passing the item wrapped by
        // Parceler.
        RequestItemAdapter requestItemAdapter = new RequestItemAdapter(getActivity(), hotelRequestItem.getItem(), new RequestItemAdapter.RequestItemListener() {
            @Override
            public void onItemClick(HotelRequestItem.Item item) {
                Intent intent = new Intent(getActivity(), RequestItemDetailActivity.class);
                Parcelable parcelableDetails = Parcels.wrap(item);
                intent.putExtra(ExtraKey.KEY_DATA_HOTEL_ITEM_DETAILS.getValue(), parcelableDetails);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }

            @Override
            public void onItemLongClick(HotelRequestItem.Item item) {
                Toast messageToast;
                // Out-of-stock items only show a toast and never touch the cart.
                boolean outOfStock = item.getOutOfStock();
                if (outOfStock){
                    messageToast = Toast.makeText(getContext(),getString(R.string.label_out_of_stock),Toast.LENGTH_SHORT);
                }else {
                    CartItemDetails cartItem = new CartItemDetails();
                    SharedPreferences sharedPreferences = HandigoPrefs.getCartPreferences(getActivity());
                    // Scans every cart preference key for one equal to the item id; a match
                    // supplies the stored quantity and cap, otherwise the quantity is 0 and the
                    // cap is the item's maxQuantity.
                    Map<String, ?> allEntries = sharedPreferences.getAll();
                    int currentQty = 0,maxCartQty = item.getMaxQuantity();
                    if (allEntries.size()!=0) {
                        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                            if (entry.getKey().equals(item.getId())) {
                                cartItem = HandigoPrefs.getCartItem(getActivity(), entry.getKey());
                                currentQty = cartItem.getQty();
                                maxCartQty = cartItem.getMaxQty();
                            }
                        }
                    }

                    // Example: cap 5 and stored quantity 2 give 2 < 5, so quantity 3 is saved;
                    // with stored quantity 5, or a cap of 0, the limit toast appears instead.
                    if (currentQty < maxCartQty ){
                        updateAddFirstCart();
                        TextView cartQty = findView(R.id.tv_qty);
                        // The running total is read from the badge text, which onStart and this
                        // handler keep numeric, and grows by exactly one per add.
                        int totalCartQty = Integer.parseInt(cartQty.getText().toString());

                        //update cart qty
                        totalCartQty = totalCartQty+1;
                        // The stored entry is rewritten from the current item: its note resets to
                        // empty and its cap comes from the item.
                        cartItem.setId(item.getId());
                        cartItem.setName(item.getName());
                        cartItem.setPrice(item.getPrice());
                        cartItem.setQty(currentQty+1);
                        cartItem.setNote("");
                        cartItem.setUrl(item.getImg());
                        cartItem.setMaxQty(item.getMaxQuantity());

                        //save cartItem
                        HandigoPrefs.saveCartItem(getActivity(),item.getId(), cartItem);
                        HandigoPrefs.saveCartDataQty(getActivity(), totalCartQty);

                        if (qtyView.getVisibility() == View.GONE){
                            qtyView.setVisibility(View.VISIBLE);
                        }
                        qtyView.setText(String.valueOf(totalCartQty));
                        messageToast = Toast.makeText(getActivity(), R.string.cart_add_success, Toast.LENGTH_SHORT);
                    }else{
                        messageToast =Toast.makeText(getActivity(), R.string.cart_limit_items, Toast.LENGTH_SHORT);
                    }
                }

                messageToast.show();
            }
        });

        // Two columns, with the decoration told the same span count and the padding dimension as
        // spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        int spacing = getResources().getDimensionPixelSize(R.dimen.app_gridview_padding);
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, true, 0));
        recyclerView.setAdapter(requestItemAdapter);

        // In grid mode this button opens the older CartSummaryActivity through onClick.
        findView(R.id.request_item_cart).setOnClickListener(this);

    }
    /*
     * LIST ITEM
     */
    private void setupListItems(HotelRequestItem hotelRequestItem){
        // The multi-price frame starts hidden and shows only once updateCartSummary finds a
        // positive quantity.
        multiPriceFrame = findView(R.id.frame_multi_price);
        multiPriceFrame.setVisibility(View.GONE);
        priceView = findView(R.id.tv_price);
        itemsView = findView(R.id.tv_items);
        // totalQty is still 0 on first setup, so the count starts at "0".
        itemsView.setText(String.valueOf(totalQty));
        subTotalView = findView(R.id.tv_sub_total);
        vatFrame = findView(R.id.frame_vat);
        vatPercentView = findView(R.id.tv_percent_vat);
        vatView = findView(R.id.tv_vat);
        serviceChargeFrame = findView(R.id.frame_service_charge);
        servicePercentView = findView(R.id.tv_percent_service);
        serviceChargeView = findView(R.id.tv_total_service_charge);
        HandigoTools.setTextColor2(priceView, HandigoPrefs.getColorPrimary(getActivity()));
        HandigoTools.applyThemeColor(findView(R.id.btn_confirm),   HandigoPrefs.getColorPrimary(getActivity()), getActivity());

        List<HotelRequestItem.Item> mHotelRequestItem = hotelRequestItem.getItem();

        // Builds one cart entry per item, in item order, at quantity 0 with the item's price,
        // image and cap.
        for (int i=0; i<mHotelRequestItem.size(); i++)
        {
            //hotel_menu_item
            HotelRequestItem.Item iCartItem = mHotelRequestItem.get(i);
            //cart_item
            CartItemDetails dbItem = new CartItemDetails();
            dbItem.setId(iCartItem.getId());
            dbItem.setName(iCartItem.getName());
            dbItem.setPrice(iCartItem.getPrice());
            dbItem.setQty(0);
            dbItem.setNote("");
            dbItem.setUrl(iCartItem.getImg());
            dbItem.setMaxQty(iCartItem.getMaxQuantity());
            cartItems.add(dbItem);
        }
        // Saving this list and a zero total overwrites any list-mode cart in preferences each time
        // items load.
        HandigoPrefs.saveCartSummary(getActivity(),cartItems);
        HandigoPrefs.saveCartDataQty(getActivity(),0);
        // The adapter receives the same cartItems list; each change it reports refreshes the
        // add-first-cart view and the summary.
        adapter= new ListItemAdapter(getActivity(),mHotelRequestItem, cartItems, new ListItemAdapter.CartListener() {
            @Override
            public void onCartUpdated() {
             updateAddFirstCart();
             updateCartSummary();
            }

            @Override
            public void onItemClick(HotelRequestItem.Item model) {
                Intent intent = new Intent(getActivity(), RequestItemDetailActivity.class);
                Parcelable parcelableDetails = Parcels.wrap(model);
                intent.putExtra(ExtraKey.KEY_DATA_HOTEL_ITEM_DETAILS.getValue(), parcelableDetails);
                // The extra flags the detail screen as opened from the V2 cart, and starting it
                // for result lets onActivityResult reload quantities.
                intent.putExtra("from_cart_v2", true);
                startActivityForResult(intent, ResultCode.RESULT_BACK.getValue ());
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The price frame and confirm button are used only in list mode; confirm opens the same V2
        // cart as the cart button.
        findView(R.id.frame_price).setVisibility(View.VISIBLE);
        findView(R.id.request_item_cart).setOnClickListener(this);
        findView(R.id.btn_confirm).setOnClickListener(this);
    }

    /**
     * Service charge is taken on the subtotal and VAT on subtotal plus service charge: subtotal
     * 100, service 10% gives 10, VAT 7% on 110 gives 7.7, total 117.7.
     */
    private void updateCartSummary(){
        totalQty = 0; vatAmount = 0; serviceCharge = 0;subTotal = 0;
        cartItems = adapter.getCartItems();
        // Preferences are updated only for a non-empty list, so an empty adapter list leaves the
        // stored summary and total as they were.
        if (cartItems != null && cartItems.size()>0){
        HandigoPrefs.saveCartSummary(getActivity(), cartItems);
            for (int i = 0; i < cartItems.size(); i++) {
                totalQty = totalQty + cartItems.get(i).getQty();
                subTotal = subTotal + (cartItems.get(i).getPrice() * cartItems.get(i).getQty());
                }
            HandigoPrefs.saveCartDataQty(getActivity(),totalQty);
        }
        if (totalQty>0) {
            if (serviceChargePercent>0) {
                serviceCharge = (subTotal * serviceChargePercent) / 100;
                servicePercentView.setText(String.format(getResources().getString(R.string.label_service_charge),serviceChargePercent));
                serviceChargeView.setText(HandigoTools.formatPrice(serviceCharge));
            }else {
                // A zero percentage hides its row instead of showing a zero amount.
                serviceChargeFrame.setVisibility(View.GONE);
            }
            if (vatPercent>0) {
                vatAmount = ((subTotal+serviceCharge) * vatPercent) / 100;
                // The formatted VAT label gets " %" appended after the number.
                StringBuilder vatPercentInfo = new StringBuilder(String.format(getResources().getString(R.string.label_vat), vatPercent)).append(" ").append("%");
                vatPercentView.setText(vatPercentInfo);
                vatView.setText(HandigoTools.formatPrice(vatAmount));
            }else {
                vatFrame.setVisibility(View.GONE);
            }
            subTotalView.setText(HandigoTools.formatPrice(subTotal));
            itemsView.setText(String.valueOf(totalQty));

            qtyView.setVisibility(View.VISIBLE);
            qtyView.setText(String.valueOf(totalQty));
            double totalAmount = subTotal+vatAmount+serviceCharge;
            // The currency symbol comes from the currency cached in loadItems.
            String price = HandigoPrefs.getHotelCurrency(getActivity()).getSymbol()+" "+HandigoTools.formatPrice(totalAmount);

        // A positive quantity can still total 0 for free items; then the free label is set but the
        // price stays invisible.
        if (totalAmount>0) {
            priceView.setText(price);
            priceView.setVisibility(View.VISIBLE);
        }else {
            priceView.setText(getResources().getString(R.string.hotel_item_free));
            priceView.setVisibility(View.INVISIBLE);
        }
        multiPriceFrame.setVisibility(View.VISIBLE);
    }else{
            priceView.setText(getResources().getString(R.string.hotel_item_free));
            multiPriceFrame.setVisibility(View.GONE);
            qtyView.setVisibility(View.GONE);
            itemsView.setText("0");
            priceView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a RESULT_BACK request in list mode acts here.
        if (requestCode == ResultCode.RESULT_BACK.getValue ())
            if (resultCode == Activity.RESULT_OK)
                if (isListTheme) {
                    // The adapter reloads quantities from preferences only when the stored summary
                    // has entries; the summary is recomputed either way.
                    if (HandigoPrefs.getCartSummary(getActivity())!= null && HandigoPrefs.getCartSummary(getActivity()).size()>0){
                        adapter.setCartItems(HandigoPrefs.getCartSummary(getActivity()));
                    }
                    updateCartSummary();
                }
    }

    @Override
    public void onClick(View v) {
        Intent cartIntent;
        int id = v.getId();
        // List mode opens the V2 cart; grid mode opens CartSummaryActivity with the same cart type
        // and request code.
        if (id == R.id.request_item_cart) {
                if (isListTheme) {
                    openCart();
                }else {
                    cartIntent = new Intent(getActivity(), CartSummaryActivity.class);
                    cartIntent.putExtra(ExtraKey.KEY_TYPE_CART.getValue (), TextKey.CART_TYPE_REQUEST_ITEM.getValue ());
                    startActivityForResult(cartIntent, ResultCode.RESULT_BACK.getValue ());
                    getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                }
        } else if (id == R.id.btn_confirm) {
                openCart();
        }
    }
}

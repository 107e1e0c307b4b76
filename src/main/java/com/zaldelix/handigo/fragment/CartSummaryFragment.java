/*
 * Shows the shopping cart stored in shared preferences, works out its totals and sends it as an
 * order. initViews reads the cart type from the hosting activity's intent and calls loadCartInfo,
 * which pulls the item id, group id and service-charge percent from the stored hotel item. It then
 * builds the adapter, reads the VAT percent and calls loadCartItems. loadCartItems parses every
 * stored entry as JSON, then runs updateTotals and updateItemCount. The confirm button opens a
 * dialog whose OK path runs submitOrder. On success, submitOrder clears the stored cart and shows
 * a thank-you dialog that closes the screen with RESULT_OK.
 */
package com.zaldelix.handigo.fragment;

import api.ApiRequest;
import api.ApiResponse;
import api.OrderData;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CartAdapter;

import com.google.gson.Gson;
import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.TextKey;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import api.ApiCallback;

import base.BaseFragment;

public class CartSummaryFragment extends BaseFragment implements View.OnClickListener{
    private FrameLayout subTotalFrame, vatFrame;
    private RelativeLayout serviceChargeFrame;
    private TextView priceView, itemsView;
    private TextView subTotalView, vatPercentView, vatView, servicePercentView, serviceChargeView;
    /**
     * Sum of price times quantity over all stored entries, rebuilt from zero on each loadCartItems
     * call.
     */
    private double subTotal;
    /**
     * Total quantity across entries, not the number of distinct entries.
     */
    private int itemCount;
    private int vatPercent;
    /**
     * Set only by loadCartInfo for the three known cart types; otherwise it keeps its previous
     * value, which is 0 before any match.
     */
    private int serviceChargePercent;
    private List<CartItemDetails> cartItems;
    private String cartType;
    private CartAdapter cartAdapter;
    /**
     * totalQty is only ever added to, in submitOrder, and nothing in this class reads it.
     */
    private int itemId, groupId, totalQty;
    /**
     * Progress dialog shown while the order request runs; both API callbacks dismiss it.
     */
    private MaterialDialog loadingDialog;
    private String orderId;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        HandigoTools.applyThemeColor(findView(R.id.toolbar_cart_summary), HandigoPrefs.getColorPrimary((getContext())), getContext());

        // The cart type comes from the activity's intent extras, not from fragment arguments.
        // loadCartInfo calls equals on it directly, so the extra must be present.
        Bundle b = getActivity().getIntent().getExtras();
        if (b != null) {
            cartType = b.getString(ExtraKey.KEY_TYPE_CART.getValue());
        }

        // Must run before the service-charge check below, because that check reads
        // serviceChargePercent, which this call sets.
        loadCartInfo(cartType);

        // set recycler view
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // cartItems is not filled yet at this point; loadCartItems at the end of initViews hands
        // the list over through updateItems. On any change, the listener ignores the subtotal and
        // count it is given and rereads the whole cart from preferences.
        cartAdapter = new CartAdapter(getActivity(), cartItems, cartType, new CartAdapter.CartChangeListener() {
            @Override
            public void onCartChanged(String menu, double subTotal, int count) {
                loadCartItems();
            }
        });
        recyclerView.setAdapter(cartAdapter);

        subTotalFrame = (FrameLayout) findView(R.id.frame_sub_total);
        vatFrame = (FrameLayout) findView(R.id.frame_vat);
        serviceChargeFrame = (RelativeLayout) findView(R.id.frame_service_charge);
        priceView = (TextView) findView(R.id.tv_price);
        itemsView = (TextView) findView(R.id.tv_items);
        subTotalView = (TextView) findView(R.id.tv_sub_total);
        vatPercentView = (TextView) findView(R.id.tv_percent_vat);
        vatView = (TextView) findView(R.id.tv_vat);
        servicePercentView = (TextView) findView(R.id.tv_percent_service);
        serviceChargeView = (TextView) findView(R.id.tv_total_service_charge);

        // onClick
        findView(R.id.img_close).setOnClickListener(this);
        findView(R.id.btn_confirm).setOnClickListener(this);
        findView(R.id.btn_go_list).setOnClickListener(this);

        // theme color
        HandigoTools.applyThemeColor(findView(R.id.btn_confirm), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.setTextColor2(findView(R.id.tv_price), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyThemeColor(findView(R.id.btn_go_list), HandigoPrefs.getColorPrimary(getContext()), getContext());

        vatPercent = HandigoPrefs.getCartVat(getActivity());

        if (vatPercent > 0) {
            // The VAT label is formatted with the percent and then gets a literal "%" appended, so
            // 10 shows as the label text with 10 followed by "%". The service-charge label below
            // gets no appended sign.
            vatPercentView.setText(String.format(getResources().getString(R.string.label_vat), vatPercent) + "%");
        } else {
            vatFrame.setVisibility(View.GONE);
        }

        if (serviceChargePercent > 0) {
            servicePercentView.setText(String.format(getResources().getString(R.string.label_service_charge), serviceChargePercent));
        } else {
            serviceChargeFrame.setVisibility(View.GONE);
        }

        // Runs last because updateTotals and updateItemCount write into the views looked up above.
        loadCartItems();
    }

    /**
     * Looks up the stored hotel item for the selected menu-book id, picking the request-item,
     * souvenir or in-room dining store by cart type. Integer.parseInt throws NumberFormatException
     * if a stored id is not numeric. An unknown type returns early and leaves the ids unchanged.
     * It is called again on confirm so the order uses current values.
     */
    private void loadCartInfo(String cartType) {
        String id = HandigoPrefs.getMenuBookItem(getActivity());

        if (cartType.equals(TextKey.CART_TYPE_REQUEST_ITEM.getValue())) {
            itemId = Integer.parseInt(HandigoPrefs.getHotelRequestItem(getActivity(), id).getId());
            groupId = Integer.parseInt(HandigoPrefs.getHotelRequestItem(getActivity(), id).getGroup_id());
            serviceChargePercent = HandigoPrefs.getHotelRequestItem(getActivity(), id).getServiceChargePercent();
        } else if (cartType.equals(TextKey.CART_TYPE_SOUVENIR.getValue())) {
            itemId = Integer.parseInt(HandigoPrefs.getHotelSouvenir(getActivity(), id).getId());
            groupId = Integer.parseInt(HandigoPrefs.getHotelSouvenir(getActivity(), id).getGroup_id());
            serviceChargePercent = HandigoPrefs.getHotelSouvenir(getActivity(), id).getServiceChargePercent();
        } else if (cartType.equals(TextKey.CART_TYPE_INROOM.getValue())) {
            itemId = Integer.parseInt(HandigoPrefs.getHotelDining(getActivity(), id).getId());
            groupId = Integer.parseInt(HandigoPrefs.getHotelDining(getActivity(), id).getGroup_id());
            serviceChargePercent = HandigoPrefs.getHotelDining(getActivity(), id).getServiceChargePercent();
        } else {
            return;
        }
    }


    private void loadCartItems() {
        // The list and counters are reset first, so repeated calls after cart changes do not add
        // to earlier totals.
        cartItems = new ArrayList<>();
        subTotal = 0;
        itemCount = 0;
        // Every key in the cart preferences counts as one line item. Its value's string form is
        // parsed as a CartItemDetails JSON object.
        Map<String, ?> temp = HandigoPrefs.getCartPreferences(getActivity()).getAll();

        // display empty layout
        if (temp.size() == 0) {
            findView(R.id.frame_data).setVisibility(View.GONE);
            // An empty cart also stores a quantity of 0, so other screens reading the saved count
            // see the cart as empty.
            HandigoPrefs.saveCartDataQty(getActivity(), itemCount);
            Button goListButton = (Button) findView(R.id.btn_go_list);
            View emptyFrame = findView(R.id.frame_empty);
            emptyFrame.setVisibility(View.VISIBLE);

            // change the button text for in-room, request item and souvenir carts
            if (cartType.equals(TextKey.CART_TYPE_INROOM.getValue()) || cartType.equals(TextKey.CART_TYPE_REQUEST_ITEM.getValue())
                    || cartType.equals(TextKey.CART_TYPE_SOUVENIR.getValue())) {
                // Only these three cart types get the alternative button text; other types keep
                // the layout's label.
                goListButton.setText(getActivity().getString(R.string.cart_summary_dialog_button));
            }
        } else {
            findView(R.id.frame_data).setVisibility(View.VISIBLE);

            // display cart items
            for (Map.Entry<String, ?> entry : temp.entrySet()) {
                CartItemDetails m = new Gson().fromJson(entry.getValue().toString(), CartItemDetails.class);
                cartItems.add(m);

                // For example, an entry priced 12.5 with quantity 2 adds 25.0 to subTotal and 2 to
                // itemCount.
                subTotal += m.getPrice()*m.getQty();
                itemCount += m.getQty();
            }

            // Needs cartAdapter to exist already; initViews creates it before its own call to this
            // method.
            cartAdapter.updateItems(cartItems);
            // Totals are written first, then updateItemCount may still switch to the empty layout
            // if every quantity is 0.
            updateTotals();
            updateItemCount();
        }
    }


    private void updateItemCount() {
        // A cart whose entries all have quantity 0 still switches to the empty layout. The saved
        // count is set to 0 in that case.
        if (itemCount == 0) {
            HandigoPrefs.saveCartDataQty(getActivity(), itemCount);
            findView(R.id.frame_data).setVisibility(View.GONE);
            findView(R.id.frame_empty).setVisibility(View.VISIBLE);
        } else {
            // The quantity is run through the price formatter before it is shown.
            itemsView.setText(HandigoTools.formatPrice(itemCount));

            HandigoPrefs.saveCartDataQty(getActivity(), itemCount);
        }
    }


    /**
     * Service charge is taken on the subtotal, and VAT on subtotal plus service charge. For
     * example, subtotal 100 with 10% service and 11% VAT gives a service charge of 10, VAT of
     * (100+10)*11/100 = 12.1, and a grand total of 122.1.
     */
    private void updateTotals() {
        double serviceCharge = 0.00;
        double vat = 0.00;

        // A zero subtotal hides the breakdown rows and the price view entirely, instead of showing
        // any amounts.
        if (subTotal == 0) {
            priceView.setText(getString(R.string.hotel_item_free));
            subTotalFrame.setVisibility(View.GONE);
            vatFrame.setVisibility(View.GONE);
            serviceChargeFrame.setVisibility(View.GONE);
            priceView.setVisibility(View.INVISIBLE);
        } else {
            // Only the price and subtotal rows are made visible here; the VAT and service rows
            // keep whatever visibility they last had.
            priceView.setVisibility(View.VISIBLE);
            subTotalFrame.setVisibility(View.VISIBLE);

            if (serviceChargePercent > 0) {
                // subTotal is a double, so the integer percent is applied without integer
                // truncation.
                serviceCharge = subTotal * serviceChargePercent / 100;
                serviceChargeView.setText(HandigoTools.formatAmount(serviceCharge));
            }

            if (vatPercent > 0) {
                vat = (subTotal + serviceCharge) * vatPercent / 100;
                vatView.setText(HandigoTools.formatAmount(vat));
            }

            subTotalView.setText(HandigoTools.formatAmount(subTotal));
            double grandTotal = subTotal + vat + serviceCharge;

            // The hotel currency symbol is prefixed to the formatted grand total, with no space
            // between them.
            String totalAmountText = HandigoPrefs.getHotelCurrency(getActivity()).getSymbol() + HandigoTools.formatAmount(grandTotal);
            priceView.setText(totalAmountText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.cart_summary_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Go-list sets RESULT_OK and then deliberately falls into the close case to finish. Close
     * alone finishes without setting a result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_list:
                Intent resultIntent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                // falls through to close the screen

            case R.id.img_close:
                getActivity().finish();
                // Called right after finish so the exit uses the slide-fade animation instead of
                // the default one.
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                break;

            case R.id.btn_confirm:
                // Refreshes itemId, groupId and the service percent before the order is built.
                loadCartInfo(cartType);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                        .content(R.string.dialog_checkout_title)
                        .contentColor(getResources().getColor(R.color.black))
                        .cancelable(true)
                        .positiveText(R.string.dialog_ok)
                        .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(getActivity())))
                        .negativeText(R.string.dialog_cancel)
                        .negativeColor(Color.parseColor(HandigoPrefs.getColorPrimary(getActivity())));

                // OK closes the confirmation first and then starts the submission, which opens its
                // own progress dialog.
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog loadingDialog, DialogAction action) {
                        loadingDialog.dismiss();
                        submitOrder();
                    }
                });

                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog loadingDialog, DialogAction action) {
                        loadingDialog.dismiss();
                    }
                });

                builder.show();
                break;
        }
    }

    /**
     * Builds the request from the preference store again rather than from cartItems, so the order
     * matches what is currently saved.
     */
    private void submitOrder() {
        // Not cancelable, so the user cannot dismiss it while the request is pending; the
        // builder's show() already displays it.
        loadingDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.label_loading)
                .content(R.string.dialog_book_saving)
                .cancelable(false)
                .progress(true, 0)
                .show();

        loadingDialog.show();

        List<ApiRequest.ApiRequestItem> items = new ArrayList<ApiRequest.ApiRequestItem>();

        for (Map.Entry<String, ?> entry : HandigoPrefs.getCartPreferences(getActivity()).getAll().entrySet()) {
            CartItemDetails cartItemDetails = new Gson().fromJson(entry.getValue().toString(), CartItemDetails.class);

            ApiRequest.ApiRequestItem requestItem = new ApiRequest.ApiRequestItem();

            // Cart ids are stored as strings and parsed to int here; a non-numeric id throws
            // NumberFormatException before any request is sent.
            requestItem.setId(Integer.parseInt(cartItemDetails.getId()));
            requestItem.setQty(cartItemDetails.getQty());
            requestItem.setNote(cartItemDetails.getNote());

            items.add(requestItem);

            totalQty += cartItemDetails.getQty();
        }

        ApiRequest request = new ApiRequest();

        request.setItemId(itemId);
        request.setGroupId(groupId);
        request.setItems(items);
        // The guest id comes from the stored app registration and must exist before an order is
        // sent.
        request.setGuestId(HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getId());


        // The stored auth token is passed with the request; exactly one of the two callbacks below
        // dismisses the progress dialog.
        enqueue(getApiService().createOrder(HandigoPrefs.getHandigoToken(getActivity()), request), new ApiCallback<ApiResponse<OrderData>>() {
            @Override
            public void onSuccess(Call<ApiResponse<OrderData>> apiCall, ApiResponse<OrderData> response) {
                loadingDialog.dismiss();
                orderId = response.getData().getOrderId();

                // clear cart session
                HandigoPrefs.clearCartPreferences(getActivity());
                HandigoPrefs.clearCartQty(getActivity());

                showThankYouDialog();
            }

            @Override
            public void onError(int code, String title, String message) {
                loadingDialog.dismiss();
                // Only the numeric error code is shown; the title and message from the error are
                // not displayed.
                Toast.makeText(getActivity(), "Error Code : " + code, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Only the OK button closes the screen, with RESULT_OK like the go-list button. Because the
     * dialog is cancelable, dismissing it any other way leaves the now-empty cart screen open.
     */
    private void showThankYouDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_thankyou_head)
                .content(R.string.dialog_thankyou_detail)
                .contentColor(getResources().getColor(R.color.black))
                .cancelable(true)
                .positiveText(R.string.dialog_ok)
                .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(getActivity())));

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog loadingDialog, DialogAction action) {
                loadingDialog.dismiss();

                Intent resultIntent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });

        builder.show();
    }

}

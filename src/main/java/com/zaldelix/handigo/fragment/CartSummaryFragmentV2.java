/*
 * Shows the cart before checkout and sends it as a booking. initViews reads the cart type from the
 * activity intent and loads the stored cart items. It then calls loadCartConfig to set the item
 * id, group id and service charge for that type. Finally updateEmptyState either shows the empty
 * panel or calls updateSummary, which the adapter's change callback also calls after every edit.
 * Confirming opens a dialog that leads to submitBooking, which posts the lines with a quantity
 * above zero. On success the cart is zeroed and cleared, and a thank-you dialog finishes the
 * activity with RESULT_OK and a "book_success" extra.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;
import api.BookingRequest;
import api.BookingRequest.BookingItem;
import api.BookingResponse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CartSummaryAdapter;

import com.google.gson.Gson;
import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.TextKey;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import api.ApiCallback;

import base.BaseFragment;

public class CartSummaryFragmentV2 extends BaseFragment implements View.OnClickListener {

    private CartSummaryAdapter cartAdapter;

    /**
     * vatPercent comes from preferences in initViews and serviceChargePercent from loadCartConfig;
     * both are whole percentages divided by 100 in updateSummary. itemId and groupId are copied
     * into the booking request.
     */
    private int vatPercent=0, itemCount = 0, itemId = 0, groupId = 0, serviceChargePercent = 0;
    /**
     * Running totals that updateSummary resets and rebuilds from zero on every call.
     */
    private double subTotal = 0.0, vatAmount = 0.0, serviceChargeAmount = 0.0 ;

    private TextView tvItems, tvPrice, tvSubTotal, tvVatPercent, tvVat, tvServicePercent, tvServiceCharge;
    private LinearLayout frameMultiPrice;
    private FrameLayout frameVat;
    private RelativeLayout frameServiceCharge;
    private MaterialDialog loadingDialog;

    /**
     * cartType is read from the intent extra and picks the config branch and the empty-state
     * button label; bookingId receives the id returned by a successful booking.
     */
    private String cartType, bookingId;
    /**
     * Starts as the list loaded from preferences and is replaced by the adapter's list in
     * updateSummary, so submitBooking sends the quantities as edited.
     */
    private ArrayList<CartItemDetails> cartItems;

    /**
     * Only the OK button sets the result and finishes; since the dialog is cancelable, dismissing
     * it otherwise leaves the activity open.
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
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                Intent intent = new Intent();
                // The "book_success" extra lets the caller tell a completed booking from a plain
                // close, which returns RESULT_OK without extras.
                intent.putExtra("book_success", true);

                CartSummaryFragmentV2.this.getActivity().setResult(Activity.RESULT_OK, intent);
                CartSummaryFragmentV2.this.getActivity().finish();
                CartSummaryFragmentV2.this.getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });
        builder.show();
    }

    /**
     * The progress dialog is not cancelable, so the screen stays blocked until a callback
     * dismisses it; onError and onSuccess each do so first.
     */
    private void submitBooking() {
        loadingDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.label_loading)
                .content(R.string.dialog_book_saving)
                .cancelable(false)
                .progress(true, 0)
                .build();

        loadingDialog.show();

        List<BookingItem> bookingItems = new ArrayList<>();
        // Each cart id is parsed as an int, so a non-numeric id throws here. Lines with zero
        // quantity are dropped; quantities 2, 0 and 1 give two booking items.
        for (int i = 0; i < cartItems.size(); i++) {
            BookingItem item = new BookingItem();
            item.setId(Integer.parseInt(cartItems.get(i).getId()));
            item.setQty(cartItems.get(i).getQty());
            item.setNote(cartItems.get(i).getNote());
            if (cartItems.get(i).getQty() > 0)
                bookingItems.add(item);
        }

        BookingRequest dataBookingItems = new BookingRequest();
        // itemId and groupId are those set by loadCartConfig, which onClick runs again right
        // before this dialog appears.
        dataBookingItems.setItemId(itemId);
        dataBookingItems.setGroupId(groupId);
        dataBookingItems.setItems(bookingItems);
        dataBookingItems.setLanguageId(HandigoPrefs.getAppLocaleLanguageId(getActivity()));

        // Logs the full request body as JSON at error level.
        Log.e("dataBookItem", new Gson().toJson(dataBookingItems));

        // The guest token from the stored registration is passed as the first argument to
        // postBooking.
        enqueue(getApiService().postBooking(HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getToken()
                , dataBookingItems), new ApiCallback<ApiResponse<BookingResponse>>() {
            @Override
            public void onError(int statusCode, String message, String moreInfoUrl) {
                // On failure only the status code is shown; the cart and preferences are left as
                // they were, so the guest can confirm again.
                loadingDialog.dismiss();
                Toast.makeText(CartSummaryFragmentV2.this.getActivity(), "Error Code : "+statusCode, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Call<ApiResponse<BookingResponse>> call, ApiResponse<BookingResponse> response) {
                loadingDialog.dismiss();
                bookingId = response.getData().getBookingId();

                // The stored total quantity is set to zero before the per-line reset.
                HandigoPrefs.saveCartDataQty(CartSummaryFragmentV2.this.getActivity(), 0);

                // reset cart summary
                for (int i = 0; i < cartItems.size(); i++) {
                    // Each line is replaced by a copy that keeps id, name, price, url and max
                    // quantity but has quantity 0 and an empty note.
                    CartItemDetails cartDetails = new CartItemDetails();
                    cartDetails.setId(cartItems.get(i).getId());
                    cartDetails.setName(cartItems.get(i).getName());
                    cartDetails.setPrice(cartItems.get(i).getPrice());
                    cartDetails.setQty(0);
                    cartDetails.setNote("");
                    cartDetails.setUrl(cartItems.get(i).getUrl());
                    cartDetails.setMaxQty(cartItems.get(i).getMaxQty());
                    cartItems.set(i, cartDetails);
                }
                // The zeroed summary is saved before the cart preferences are cleared on the next
                // lines.
                HandigoPrefs.saveCartSummary(CartSummaryFragmentV2.this.getActivity(), cartItems);

                // clear cart
                HandigoPrefs.clearCartPreferences(CartSummaryFragmentV2.this.getActivity());
                HandigoPrefs.clearCartQty(CartSummaryFragmentV2.this.getActivity());
                // The thank-you dialog's OK button is what finishes the activity after a booking.
                showThankYouDialog();

            }
        });
    }

    /**
     * An empty adapter shows the empty panel. For in-room, request-item and souvenir carts the
     * go-list button is relabelled. Otherwise updateSummary runs, and it shows the same panel when
     * every quantity is zero.
     */
    private void updateEmptyState() {
        if (cartAdapter.isCartEmpty()) {
            findView(R.id.frame_data).setVisibility(View.GONE);
            Button btn_go_beach = findView(R.id.btn_go_list);

            findView(R.id.frame_empty).setVisibility(View.VISIBLE);

            if (cartType.equals(TextKey.CART_TYPE_INROOM.getValue()) || cartType.equals(TextKey.CART_TYPE_REQUEST_ITEM.getValue())
                    || cartType.equals(TextKey.CART_TYPE_SOUVENIR.getValue())) {
                btn_go_beach.setText(getActivity().getString(R.string.cart_summary_dialog_button));
            }
        } else {
            updateSummary();
        }
    }

    /**
     * Example: prices 50×2 and 30×1 give itemCount 3 and subTotal 130. A 10% service charge adds
     * 13. An 11% VAT is taken on 130 + 13, adding 15.73, so the displayed total is 158.73 after
     * the currency symbol.
     */
    private void updateSummary() {
        // Reset first because the adapter calls this after every change and the loop only adds.
        itemCount = 0; vatAmount = 0.0; subTotal = 0.0; serviceChargeAmount = 0.0;
        cartItems = cartAdapter.getItems();
        // The adapter's current items are written to preferences on every recalculation, so edits
        // persist even without booking.
        HandigoPrefs.saveCartSummary(getActivity(), cartAdapter.getItems());
        for (int i = 0; i < cartItems.size(); i++) {
            itemCount += cartItems.get(i).getQty();
            subTotal += cartItems.get(i).getPrice() * cartItems.get(i).getQty();
        }
        // Saves the summed quantity, which becomes zero when every line is zero.
        HandigoPrefs.saveCartDataQty(getActivity(), itemCount);
        // A zero count means no line has a quantity, so the data frame is swapped for the empty
        // panel.
        if (itemCount > 0) {
            // Service Charge
            if (serviceChargePercent > 0) {
                // The service charge is taken on the subtotal alone.
                serviceChargeAmount = (subTotal * serviceChargePercent) / 100;
                tvServicePercent.setText(String.format(getResources().getString(R.string.label_service_charge), serviceChargePercent));
                tvServiceCharge.setText(HandigoTools.formatAmount(serviceChargeAmount));
            } else {
                frameServiceCharge.setVisibility(View.GONE);
            }

            // Vat Amount
            if (vatPercent > 0) {
                // VAT is charged on the subtotal plus the service charge, not on the subtotal
                // alone.
                vatAmount = ((subTotal + serviceChargeAmount) * vatPercent) / 100;
                // The formatted label gets a space and a percent sign appended.
                StringBuilder strVatPercent = new StringBuilder(String.format(getResources().getString(R.string.label_vat), vatPercent))
                        .append(" ").append("%");
                tvVatPercent.setText(strVatPercent);
                tvVat.setText(HandigoTools.formatAmount(vatAmount));
            } else {
                frameVat.setVisibility(View.GONE);
            }

            tvSubTotal.setText(HandigoTools.formatAmount(subTotal));
            tvItems.setText(String.valueOf(itemCount));
            // The total joins the hotel currency symbol, a space and the formatted sum of
            // subtotal, VAT and service charge.
            String strPrice = HandigoPrefs.getHotelCurrency(getActivity()).getSymbol() + " " + HandigoTools.formatAmount(subTotal + vatAmount + serviceChargeAmount);
            tvPrice.setText(strPrice);
            frameMultiPrice.setVisibility(View.VISIBLE);

        }else {
            findView(R.id.frame_data).setVisibility(View.GONE);
            Button btn_go_beach = findView(R.id.btn_go_list);

            findView(R.id.frame_empty).setVisibility(View.VISIBLE);

            if (cartType.equals(TextKey.CART_TYPE_INROOM.getValue()) || cartType.equals(TextKey.CART_TYPE_REQUEST_ITEM.getValue())
                    || cartType.equals(TextKey.CART_TYPE_SOUVENIR.getValue())) {
                btn_go_beach.setText(getActivity().getString(R.string.cart_summary_dialog_button));
            }
        }
    }

    /**
     * Reads the vendor id from preferences and takes id, group id and service charge percent from
     * the stored hotel record matching the cart type. Ids are parsed as ints. A type matching none
     * of the three branches leaves the previous values unchanged.
     */
    private void loadCartConfig(String cartType) {
        String vendorId = HandigoPrefs.getMenuBookItem(getActivity());
        if (cartType.equals(TextKey.CART_TYPE_REQUEST_ITEM.getValue())) {
            itemId = Integer.parseInt(HandigoPrefs.getHotelRequestItem(getActivity(), vendorId).getId());
            groupId = Integer.parseInt(HandigoPrefs.getHotelRequestItem(getActivity(), vendorId).getGroup_id());
            serviceChargePercent = HandigoPrefs.getHotelRequestItem(getActivity(), vendorId).getServiceChargePercent();

        } else if (cartType.equals(TextKey.CART_TYPE_SOUVENIR.getValue())) {
            itemId = Integer.parseInt(HandigoPrefs.getHotelSouvenir(getActivity(), vendorId).getId());
            groupId = Integer.parseInt(HandigoPrefs.getHotelSouvenir(getActivity(), vendorId).getGroup_id());
            serviceChargePercent = HandigoPrefs.getHotelSouvenir(getActivity(), vendorId).getServiceChargePercent();

        } else if (cartType.equals(TextKey.CART_TYPE_INROOM.getValue())) {
            itemId = Integer.parseInt(HandigoPrefs.getHotelDining(getActivity(), vendorId).getId());
            groupId = Integer.parseInt(HandigoPrefs.getHotelDining(getActivity(), vendorId).getGroup_id());
            serviceChargePercent = HandigoPrefs.getHotelDining(getActivity(), vendorId).getServiceChargePercent();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cart_summary_fragment_v2, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes with RESULT_OK and an empty intent, unlike the thank-you path that adds
     * "book_success".
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Order matters: loadCartConfig must set serviceChargePercent before the visibility check
        // below. The text views must be found before updateEmptyState, which can reach
        // updateSummary and write to them.
        HandigoTools.applyThemeColor(findView(R.id.toolbar_cart_summary), HandigoPrefs.getColorPrimary(getActivity()), getActivity());

        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            cartType = getActivity().getIntent().getExtras().getString(ExtraKey.KEY_TYPE_CART.getValue());
        }

        cartItems = new ArrayList<>();
        // This list is handed to the adapter, which owns later edits.
        cartItems = HandigoPrefs.getCartSummary(getActivity());

        loadCartConfig(cartType);

        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every cart edit in the adapter calls back into updateSummary to recompute and persist
        // totals.
        recyclerView.setAdapter(cartAdapter = new CartSummaryAdapter(getActivity(), cartItems, cartType, new CartSummaryAdapter.CartChangeListener() {
            @Override
            public void onCartChanged() {
                updateSummary();
            }
        }));

        frameMultiPrice = findView(R.id.frame_multi_price);
        FrameLayout frameSubTotal = findView(R.id.frame_sub_total);
        frameVat = findView(R.id.frame_vat);
        frameServiceCharge = findView(R.id.frame_service_charge);
        tvPrice = findView(R.id.tv_price);
        tvItems = findView(R.id.tv_items);
        tvSubTotal = findView(R.id.tv_sub_total);
        tvVatPercent = findView(R.id.tv_percent_vat);
        tvVat = findView(R.id.tv_vat);
        tvServicePercent = findView(R.id.tv_percent_service);
        tvServiceCharge = findView(R.id.tv_total_service_charge);

        findView(R.id.img_close).setOnClickListener(this);
        findView(R.id.btn_confirm).setOnClickListener(this);
        findView(R.id.btn_go_list).setOnClickListener(this);

        // Apply theme color
        HandigoTools.applyThemeColor(findView(R.id.btn_confirm), HandigoPrefs.getColorPrimary(getActivity()), getActivity());
        HandigoTools.setTextColor2(findView(R.id.tv_price), HandigoPrefs.getColorPrimary(getActivity()));
        HandigoTools.applyThemeColor(findView(R.id.btn_go_list), HandigoPrefs.getColorPrimary(getActivity()), getActivity());

        // Hide/Show View Vat Amount
        vatPercent = HandigoPrefs.getCartVat(getActivity());
        // The VAT percent comes from preferences rather than from the cart-type config; zero hides
        // the VAT row.
        if (vatPercent > 0) {
            tvVatPercent.setText(String.format(getResources().getString(R.string.label_vat), vatPercent)+"%");
        } else {
            frameVat.setVisibility(View.GONE);
        }

        // Hide/show view serviceCharge percent
        if (serviceChargePercent > 0) {
            // Rows hidden here for a zero percent are never shown again by updateSummary.
            tvServicePercent.setText(String.format(getResources().getString(R.string.label_service_charge), serviceChargePercent));
        } else {
            frameServiceCharge.setVisibility(View.GONE);
        }


        // Runs last, once the adapter and every view field are ready.
        updateEmptyState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close :
                finishWithResult();
                break;

            case R.id.btn_confirm :
                // Refreshes the ids and service charge from preferences just before the booking is
                // built.
                loadCartConfig(cartType);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                        .content(R.string.dialog_checkout_title)
                        .contentColor(getResources().getColor(R.color.black))
                        .cancelable(true)
                        .positiveText(R.string.dialog_ok)
                        .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(getActivity())))
                        .negativeText(R.string.dialog_cancel)
                        .negativeColor(Color.parseColor(HandigoPrefs.getColorPrimary(getActivity())));

                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // The booking is sent only after the guest confirms with OK.
                        submitBooking();
                    }
                });
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;

            case R.id.btn_go_list :
                // back to go item from empty cart
                Intent goItemInt = new Intent();
                // Returns to the caller with RESULT_OK and no extras, the same as
                // finishWithResult.
                getActivity().setResult(Activity.RESULT_OK, goItemInt);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                break;

        }
    }
}

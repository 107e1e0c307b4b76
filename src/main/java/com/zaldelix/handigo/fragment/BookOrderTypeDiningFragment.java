/*
 * Shows the items of one booking or order with its price breakdown and lets the user call the
 * related service. initViews reads the order id, type and title from the host activity's extras,
 * sets up the toolbar and a list adapter whose translate hook calls the API, then requests the
 * order detail. On success the VAT and service charge percents are stored before bindOrder copies
 * the items and sums price times quantity and the quantities. updatePrices then derives the
 * service charge, the VAT on subtotal plus service, and the currency-prefixed total. A local
 * broadcast named "finishBookingFragment" closes the host activity.
 */
package com.zaldelix.handigo.fragment;

import retrofit2.Call;
import api.ApiCallback;
import api.ApiResponse;
import api.BookingRequest;
import api.TranslateResponse;

import app.adapters.BookingSummaryAdapter;

import app.sheet.CoverPageManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.BookingAndOrderDetailList;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BookOrderTypeDiningFragment extends ChatCallFragment implements View.OnClickListener {

    private ProgressBar progressBar;
    private TextView priceText, itemsText;

    private FrameLayout subTotalFrame, vatFrame;
    private RelativeLayout serviceChargeFrame;
    private TextView subTotalText, vatText, vatPercentText;
    private TextView servicePercentText, serviceChargeText;

    /**
     * Null until the first successful load; bindOrder replaces it with a new list on each call.
     */
    private List<BookingAndOrderDetailList.ListItem> listItems;
    private BookingAndOrderDetailList bookingDetail;
    private BookingSummaryAdapter adapter;
    /**
     * Holds the stored app locale language and is sent as the customer id in translation requests.
     */
    private String customerId;
    private String bookType;

    /**
     * Recomputed from zero in each bindOrder, as the sum of price times quantity across all items.
     */
    private double totalPrice;
    private int totalQuantity;
    /**
     * Whole-number percents copied from the order detail before bindOrder runs, because bindOrder
     * and updatePrices read them.
     */
    private int vatPercent;
    private int serviceChargePercent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerId = HandigoPrefs.getAppLocaleLanguage(getActivity());
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment lifetime.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(finishReceiver, new IntentFilter("finishBookingFragment"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.book_order_type_dining_fragment, container, false);
    }

    private void setupToolbar() {
        Toolbar toolbar = findView(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the host activity and replaces its exit transition with a slide-back
                // animation.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /**
     * Any broadcast with the "finishBookingFragment" action closes the host activity, not just
     * this fragment.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            getActivity().finish();
        }
    };

    @Override
    protected void onRestoreState(@Nullable Bundle savedState) {

    }

    @Override
    protected void initViews() {
        HandigoTools.applyThemeColor(findView(R.id.toolbar), HandigoPrefs.getColorPrimary(getContext()), getContext());
        setupToolbar();

        // The extras must contain the order, type and title keys, each wrapped with Parceler, so
        // each value is unwrapped before use.
        Bundle data = getActivity().getIntent().getExtras();

        // The id stays a string here but is parsed as an int in loadOrderDetail, so it must be
        // numeric.
        String bookOrderId = Parcels.unwrap(data.getParcelable(ExtraKey.KEY_BOOK_ORDER.getValue()));
        bookType = Parcels.unwrap(data.getParcelable(ExtraKey.KEY_BOOK_TYPE.getValue()));

        String title = Parcels.unwrap(data.getParcelable(ExtraKey.KEY_BOOK_TITLE.getValue()));

        TextView tvTitleToolbar = findView(R.id.tv_title_toolbar);
        tvTitleToolbar.setText(title);

        progressBar = findView(R.id.progress_data);

        priceText = findView(R.id.tv_price);
        itemsText = findView(R.id.tv_items);
        subTotalFrame = findView(R.id.frame_sub_total);
        vatFrame = findView(R.id.frame_vat);
        serviceChargeFrame = findView(R.id.frame_service_charge);
        subTotalText = findView(R.id.tv_sub_total);
        vatPercentText = findView(R.id.tv_percent_vat);
        vatText = findView(R.id.tv_vat);

        servicePercentText = findView(R.id.tv_percent_service);
        serviceChargeText = findView(R.id.tv_total_service_charge);

        // Records this order as the current one in the shared CoverPageManager instance.
        CoverPageManager.getInstance().setCurrentOrderId(bookOrderId);

        HandigoTools.setTextColor2(findView(R.id.tv_price), HandigoPrefs.getColorPrimary(getContext()));

        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // listItems is still null at this point; the items reach the adapter later through
        // updateItems in bindOrder.
        recyclerView.setAdapter(adapter = new BookingSummaryAdapter(getActivity(), listItems, bookType, new BookingSummaryAdapter.Translator() {

            @Override
            public void translate(String msg, final BookingSummaryAdapter.TranslationCallback callback) {
                BookingRequest req = new BookingRequest();
                req.setKey(msg);
                req.setCustomerId(customerId);
                enqueue(getApiService().translate(HandigoPrefs.getHandigoToken(getActivity()), req), new ApiCallback<ApiResponse<TranslateResponse>>() {
                    @Override
                    public void onError(int errorCode, String msg, String tag) {
                        callback.onTranslated("");
                    }

                    @Override
                    public void onSuccess(Call<ApiResponse<TranslateResponse>> call, ApiResponse<TranslateResponse> response) {
                        callback.onTranslated(response.getData().getTranslatedText());
                    }
                });
            }
        }));

        // Requested only after the adapter exists, because bindOrder calls adapter.updateItems.
        loadOrderDetail(bookOrderId);

        findView(R.id.frame_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frame_call) {
            String number = "";
            // Item and souvenir orders call the service key and dining calls the restaurant key;
            // any other type is passed through as the number itself.
            if (bookType.equals(HotelSection.KEY_ITEM.getValue()) || bookType.equals(HotelSection.KEY_SOUVENIR.getValue())) {
                number = HotelSection.KEY_SERVICE.getValue();
            } else if (bookType.equals(HotelSection.KEY_DINING.getValue())) {
                number = HotelSection.KEY_RESTAURANT.getValue();
            } else {
                number = bookType;
            }
            // Calls only once the detail has loaded, because the menu id comes from it.
            if (bookingDetail != null) {
                requestCall(number, bookingDetail.getMenuId());
            }
        }
    }

    private void loadOrderDetail(String bookingId) {

        int languageId = HandigoPrefs.getAppLocaleLanguageId(getActivity());

        String token = HandigoPrefs.getHandigoToken(getActivity());
        // Integer.parseInt throws NumberFormatException for a non-numeric id before any request is
        // sent.
        enqueue(getApiService().getOrderDetail(token, Integer.parseInt(bookingId), languageId), new ApiCallback<ApiResponse<BookingAndOrderDetailList>>() {

            @Override
            public void onError(int errorCode, String msg, String tag) {
                // On failure only the spinner is hidden; the list and price views keep their
                // layout defaults.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<BookingAndOrderDetailList>> call, ApiResponse<BookingAndOrderDetailList> response) {
                progressBar.setVisibility(View.GONE);
                bookingDetail = response.getData();
                // Stored before bindOrder, which decides from these values whether to show the VAT
                // and service charge frames.
                vatPercent = response.getData().getVat();
                serviceChargePercent = response.getData().getServiceChargePercent();

                bindOrder(response.getData());
            }
        });
    }

    private void bindOrder(BookingAndOrderDetailList order) {
        // Resetting here keeps a repeated bind from adding to earlier totals.
        listItems = new ArrayList<>();
        totalPrice = 0;
        totalQuantity = 0;

        // With no items, the data frame is hidden and the empty state is shown, and totals and the
        // adapter are left untouched.
        if (order.getListItem().size() == 0) {

            findView(R.id.frame_data).setVisibility(View.GONE);
            findView(R.id.frame_empty).setVisibility(View.VISIBLE);

        } else {

            findView(R.id.frame_data).setVisibility(View.VISIBLE);

            if(vatPercent > 0) {
                // The formatted label is followed by a literal percent sign.
                vatPercentText.setText(String.format(getString(R.string.label_vat), vatPercent) + "%");
            } else {
                vatFrame.setVisibility(View.GONE);
            }

            if (serviceChargePercent > 0) {
                // Unlike the VAT label, no percent sign is appended here.
                servicePercentText.setText(String.format(getString(R.string.label_service_charge), serviceChargePercent));
            } else {
                serviceChargeFrame.setVisibility(View.GONE);
            }

            for (int a = 0; a < order.getListItem().size(); a++) {
                listItems.add(order.getListItem().get(a));
                // Example: items at 50.0 times 2 and 30.0 times 1 give totalPrice 130.0 and
                // totalQuantity 3.
                totalPrice = totalPrice + ((order.getListItem().get(a).getPrice()) * (order.getListItem().get(a).getQuantity()));
                totalQuantity = totalQuantity + (order.getListItem().get(a).getQuantity());
            }

            // Key: name + note + price, value: note marked as original text
            ConcurrentHashMap<String, String> hash = new ConcurrentHashMap<>();

            for (int b = 0; b < listItems.size(); b++) {
                // A null note counts as empty and notes are trimmed. Items with the same name,
                // note and price collapse into one entry, and the value is the trimmed note with
                // "/original" appended.
                hash.put(listItems.get(b).getName() + ((listItems.get(b).getNote() != null) ? listItems.get(b).getNote().trim() : "") + listItems.get(b).getPrice(), (listItems.get(b).getNote() != null ? listItems.get(b).getNote().trim() : "") + "/original");
            }
            adapter.updateItems(listItems, hash);
            // updateItemCount runs last and can still switch to the empty state when the
            // quantities sum to zero, even though items exist.
            updatePrices();
            updateItemCount();
        }

    }

    private void updateItemCount() {
        if (totalQuantity == 0) {
            findView(R.id.frame_data).setVisibility(View.GONE);
            findView(R.id.frame_empty).setVisibility(View.VISIBLE);

        } else {
            // The quantity is shown through formatPrice, so it follows the same number format as
            // prices.
            itemsText.setText(HandigoTools.formatPrice(totalQuantity));
        }
    }

    private void updatePrices() {

        // A zero total hides the price and every breakdown frame, even when the VAT or service
        // percents are positive; the "free" text is set but left invisible.
        if (totalPrice == 0) {
            priceText.setText(getString(R.string.hotel_item_free));
            priceText.setVisibility(View.INVISIBLE);
            subTotalFrame.setVisibility(View.GONE);
            vatFrame.setVisibility(View.GONE);
            serviceChargeFrame.setVisibility(View.GONE);

        } else {
            subTotalFrame.setVisibility(View.VISIBLE);

            double totalServiceCharge = 0;
            double vat = 0;

            if(serviceChargePercent > 0) {
                // Example: a total of 130 with 10 percent service gives 13.0; with 7 percent VAT,
                // the VAT is (130 + 13) * 7 / 100 = 10.01.
                totalServiceCharge = (totalPrice * serviceChargePercent) / 100;
                serviceChargeText.setText(HandigoTools.formatAmount(totalServiceCharge));
            }

            // VAT is charged on the subtotal including the service charge
            if(vatPercent > 0) {
                vat = ((totalPrice + totalServiceCharge)* vatPercent) / 100;
                vatText.setText(HandigoTools.formatAmount(vat));
            }

            subTotalText.setText(HandigoTools.formatAmount(totalPrice));

            // Continuing the example: 130 + 10.01 + 13 = 153.01, shown with the hotel currency
            // symbol in front.
            double addTotal = totalPrice + vat + totalServiceCharge;
            String priceData = HandigoPrefs.getHotelCurrency(getActivity()).getSymbol() + HandigoTools.formatAmount(addTotal);
            priceText.setText(priceData);
        }

    }
}

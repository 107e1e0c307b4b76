/*
 * Lists the bookings and orders for the stored token and opens a detail screen for one of them. A
 * booking reaches that screen by three routes: extras on the intent that launched the host
 * activity, read in initViews; a local broadcast with action "startBookingDetail", heard from
 * onCreate until onDetach; or a tap on a list row. All three map the content type to one of two
 * detail activities and go through openBookingDetail. initViews builds the toolbar, list and
 * button, then requests the booking list and the hotel currency. The list callback switches
 * between the progress, empty, list and retry views.
 */
package com.zaldelix.handigo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BookingListAdapter;

import app.sheet.EndlessScrollListener;

import com.handigo.lavela.R;
import com.module.model.BookingAndOrderList;
import com.module.model.HotelCurrency;
import com.zaldelix.handigo.activity.BookOrderTypeDiningActivity;
import com.zaldelix.handigo.activity.BookOrderTypeSpaActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;
import com.zaldelix.handigo.utils.LoadMode;

import org.parceler.Parcels;

import api.ApiResponse;
import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

public class MyBookingFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Created on the first non-empty response and set on the RecyclerView. Any later non-empty
     * response is appended through addBookings rather than replacing the adapter.
     */
    private BookingListAdapter bookingAdapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;

    /**
     * Receives the "startBookingDetail" broadcast. Title, order id and type are taken from the
     * extras only when the boolean "notification_booking" is true. A type that matches none of the
     * six sections opens nothing.
     */
    public BroadcastReceiver bookingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // A broadcast with no extras is ignored.
            if (bundle == null) {
                return;
            }

            String title = "";
            String order = "";
            String type = "";

            if (bundle.getBoolean("notification_booking")) {
                title = bundle.getString(ExtraKey.KEY_BOOK_TITLE.getValue());
                order = bundle.getString(ExtraKey.KEY_BOOK_ORDER.getValue());
                type = bundle.getString(ExtraKey.KEY_BOOK_TYPE.getValue());
            }

            // Dining, item and souvenir types open BookOrderTypeDiningActivity, while spa, service
            // and activities open BookOrderTypeSpaActivity. The matched section value is passed on
            // as the type extra.
            if (type.equals(HotelSection.KEY_DINING.getValue())) {
                openBookingDetail(title, order, BookOrderTypeDiningActivity.class, HotelSection.KEY_DINING.getValue());

            } else if (type.equals(HotelSection.KEY_SPA.getValue())) {
                openBookingDetail(title, order, BookOrderTypeSpaActivity.class, HotelSection.KEY_SPA.getValue());

            } else if (type.equals(HotelSection.KEY_ITEM.getValue())) {
                openBookingDetail(title, order, BookOrderTypeDiningActivity.class, HotelSection.KEY_ITEM.getValue());

            } else if (type.equals(HotelSection.KEY_SERVICE.getValue())) {
                openBookingDetail(title, order, BookOrderTypeSpaActivity.class, HotelSection.KEY_SERVICE.getValue());

            } else if (type.equals(HotelSection.KEY_SOUVENIR.getValue())) {
                openBookingDetail(title, order, BookOrderTypeDiningActivity.class, HotelSection.KEY_SOUVENIR.getValue());

            } else if (type.equals(HotelSection.KEY_ACTIVITIES.getValue())) {
                openBookingDetail(title, order, BookOrderTypeSpaActivity.class, HotelSection.KEY_ACTIVITIES.getValue());
            }
        }
    };

    /**
     * Starts the given detail activity with title, booking id and type under the ExtraKey keys.
     * Each value is wrapped with Parcels.wrap, so the receiving activity must unwrap them with
     * Parcels.unwrap. overridePendingTransition is called right after startActivity so the fade
     * pair replaces the default transition.
     */
    private void openBookingDetail(String title, String bookingId, Class activity, String type) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra(ExtraKey.KEY_BOOK_TITLE.getValue(), Parcels.wrap(title));
        intent.putExtra(ExtraKey.KEY_BOOK_ORDER.getValue(), Parcels.wrap(bookingId));
        intent.putExtra(ExtraKey.KEY_BOOK_TYPE.getValue(), Parcels.wrap(type));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
    }

    /**
     * Uses the same flag check and type-to-activity mapping as bookingReceiver, but reads the
     * extras of the intent that started the host activity. This lets a notification that launched
     * the screen land directly on the detail activity. It does nothing when that intent has no
     * extras.
     */
    private void handleNotificationIntent() {
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        String title = "";
        String order = "";
        String type = "";

        if (bundle.getBoolean("notification_booking")) {
            title = bundle.getString(ExtraKey.KEY_BOOK_TITLE.getValue());
            order = bundle.getString(ExtraKey.KEY_BOOK_ORDER.getValue());
            type = bundle.getString(ExtraKey.KEY_BOOK_TYPE.getValue());
        }

        if (type.equals(HotelSection.KEY_DINING.getValue())) {
            openBookingDetail(title, order, BookOrderTypeDiningActivity.class, HotelSection.KEY_DINING.getValue());

        } else if (type.equals(HotelSection.KEY_SPA.getValue())) {
            openBookingDetail(title, order, BookOrderTypeSpaActivity.class, HotelSection.KEY_SPA.getValue());

        } else if (type.equals(HotelSection.KEY_ITEM.getValue())) {
            openBookingDetail(title, order, BookOrderTypeDiningActivity.class, HotelSection.KEY_ITEM.getValue());

        } else if (type.equals(HotelSection.KEY_SERVICE.getValue())) {
            openBookingDetail(title, order, BookOrderTypeSpaActivity.class, HotelSection.KEY_SERVICE.getValue());

        } else if (type.equals(HotelSection.KEY_SOUVENIR.getValue())) {
            openBookingDetail(title, order, BookOrderTypeDiningActivity.class, HotelSection.KEY_SOUVENIR.getValue());

        } else if (type.equals(HotelSection.KEY_ACTIVITIES.getValue())) {
            openBookingDetail(title, order, BookOrderTypeSpaActivity.class, HotelSection.KEY_ACTIVITIES.getValue());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole attachment rather than only while resumed, so a
        // broadcast can open a detail screen even when this fragment is paused. The matching
        // unregister is in onDetach.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bookingReceiver, new IntentFilter("startBookingDetail"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_booking_fragment, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        // This pairs with the registration in onCreate. LocalBroadcastManager keeps a reference to every
        // registered receiver, so without this call the receiver could still open screens after
        // the fragment is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bookingReceiver);
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        // Routing the notification comes first, but the rest of setup still runs. The list is
        // therefore built and loaded underneath the detail activity that was just started.
        handleNotificationIntent();
        // Apply theme
        HandigoTools.applyThemeColor(findView(R.id.toolbar_booking), HandigoPrefs.getColorPrimary(getContext()), getContext());
        setupToolbar();

        progressBar = (ProgressBar) findView(R.id.booking_progress);
        // The spinner is shown and the list hidden until loadBookings' callback chooses between
        // the list, the empty frame and the retry frame.
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) findView(R.id.recycler_booking);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {

            }
        });

        // Send Api Request
        loadBookings(LoadMode.LOAD_FIRST.getValue());
        // The list button finishes the host activity; see onClick.
        findView(R.id.btn_go_list).setOnClickListener(this);

        HandigoTools.applyThemeColor(findView(R.id.btn_go_list), HandigoPrefs.getColorPrimary(getContext()), getContext());

        // Runs alongside the booking request and does not affect the list views; its result only
        // goes to preferences.
        loadCurrency();
    }

    /**
     * Requests the hotel currency with the token from HandigoTools.getToken2, not the HandigoPrefs
     * token used for bookings, and saves the response data with HandigoPrefs.saveHotelCurrency.
     * Errors are ignored, so any currency saved earlier stays in place.
     */
    private void loadCurrency() {
        enqueue(getApiService().getHotelCurrency(HandigoTools.getToken2(getActivity())), new ApiCallback<ApiResponse<HotelCurrency>>(){

            @Override
            public void onSuccess(Call<ApiResponse<HotelCurrency>> call, ApiResponse<HotelCurrency> response) {
                HandigoPrefs.saveHotelCurrency(getActivity(), response.getData());
            }

            @Override
            public void onError(int code, String message, String errorBody) {

            }
        });
    }

    /**
     * The navigation arrow delegates to the activity's back handling, so it acts like the system
     * back key.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar_booking);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Requests all bookings and orders for the stored token in the app's language id. loadMode
     * matters only on failure. With LOAD_FIRST, the retry frame appears and its button reruns this
     * method with LOAD_FIRST; with any other mode, only the spinner is hidden.
     */
    private void loadBookings(final int loadMode) {
        enqueue(getApiService().getBookingAndOrders(
                HandigoPrefs.getHandigoToken(getActivity()), HandigoPrefs.getAppLocaleLanguageId(getActivity())),
                new ApiCallback<ApiResponse<BookingAndOrderList>>() {

                    @Override
                    public void onSuccess(Call<ApiResponse<BookingAndOrderList>> call, ApiResponse<BookingAndOrderList> response) {
                        progressBar.setVisibility(View.GONE);
                        // A null or empty data list shows the empty frame and leaves the list's
                        // visibility unchanged.
                        if (response.getData() == null || response.getData().size() == 0) {
                            findView(R.id.frame_empty).setVisibility(View.VISIBLE);

                        } else {
                            findView(R.id.frame_empty).setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            if (bookingAdapter == null) {
                                bookingAdapter = new BookingListAdapter(getActivity(), response.getData(), new BookingListAdapter.OnBookingClickListener() {
                                    // Row taps use the same type-to-activity mapping as the
                                    // broadcast and notification routes, passing the row's title
                                    // and id.
                                    @Override
                                    public void onBookingSelected(BookingAndOrderList.BookingAndOrder bookingOrder) {
                                        // Booking Details
                                        if (bookingOrder.getContentType().equals(HotelSection.KEY_DINING.getValue())) {
                                            openBookingDetail(bookingOrder.getTitle(), bookingOrder.getId(), BookOrderTypeDiningActivity.class, HotelSection.KEY_DINING.getValue());

                                        } else if (bookingOrder.getContentType().equals(HotelSection.KEY_SPA.getValue())) {
                                            openBookingDetail(bookingOrder.getTitle(), bookingOrder.getId(), BookOrderTypeSpaActivity.class, HotelSection.KEY_SPA.getValue());

                                        } else if (bookingOrder.getContentType().equals(HotelSection.KEY_ITEM.getValue())) {
                                            openBookingDetail(bookingOrder.getTitle(), bookingOrder.getId(), BookOrderTypeDiningActivity.class, HotelSection.KEY_ITEM.getValue());

                                        } else if (bookingOrder.getContentType().equals(HotelSection.KEY_SERVICE.getValue())) {
                                            openBookingDetail(bookingOrder.getTitle(), bookingOrder.getId(), BookOrderTypeSpaActivity.class, HotelSection.KEY_SERVICE.getValue());

                                        } else if (bookingOrder.getContentType().equals(HotelSection.KEY_SOUVENIR.getValue())) {
                                            openBookingDetail(bookingOrder.getTitle(), bookingOrder.getId(), BookOrderTypeDiningActivity.class, HotelSection.KEY_SOUVENIR.getValue());

                                        } else if (bookingOrder.getContentType().equals(HotelSection.KEY_ACTIVITIES.getValue())) {
                                            openBookingDetail(bookingOrder.getTitle(), bookingOrder.getId(), BookOrderTypeSpaActivity.class, HotelSection.KEY_ACTIVITIES.getValue());
                                        }
                                    }
                                });
                                recyclerView.setAdapter(bookingAdapter);

                            } else {
                                bookingAdapter.addBookings(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message, String errorBody) {
                        progressBar.setVisibility(View.GONE);
                        // The retry listener is set again on every first-load failure. A view
                        // holds a single click listener, so each call replaces the previous one.
                        if (loadMode == LoadMode.LOAD_FIRST.getValue()) {
                            final LinearLayout frameRetry = (LinearLayout) findView(R.id.frame_retry);
                            frameRetry.setVisibility(View.VISIBLE);

                            HandigoTools.applyThemeColor(findView(R.id.btn_retry), HandigoPrefs.getColorPrimary(getContext()), getContext());
                            ((Button) findView(R.id.btn_retry)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Restores the state initViews sets for a first load: retry
                                    // frame hidden, spinner visible. Then it requests again.
                                    frameRetry.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    loadBookings(LoadMode.LOAD_FIRST.getValue());
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The list button closes the whole host activity instead of popping this fragment. The
        // right-to-left fade pair is applied right after finish, where overridePendingTransition
        // takes effect.
        switch (v.getId()) {
            case R.id.btn_go_list:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                break;
        }
    }
}

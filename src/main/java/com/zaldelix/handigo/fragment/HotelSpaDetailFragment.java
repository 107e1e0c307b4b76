/*
 * Shows one spa menu item taken from the host activity's intent, with a cover pager, product
 * labels and a price breakdown. When the item offers dates, it also shows date and time pickers,
 * and it posts a booking request. onCreate unwraps the item and prepares the cover data. initViews
 * binds the views, computes the prices and, when the item's date option is on, runs
 * setupReservation, which fills the date lists and the shared timeSlots container. Choosing a date
 * goes through DateClickListener and DateSelectCallback, which set selectedDateIndex and call
 * updateBookingState to rebuild the slots and the button state. The Book button asks for
 * confirmation, then submitBooking sends the date key, the time text and the displayed quantity.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;
import api.BookingRequest2;
import api.BookingResult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.sheet.CoverPageManager;
import app.sheet.ListPickerDialog;
import app.sheet.PeriodTimePicker;

import cn.jzvd.JZDataSource;
import cn.jzvd.VideoStore;

import com.handigo.lavela.R;
import com.module.model.HotelSpa;
import com.zaldelix.handigo.utils.AppLanguage;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.DialogHelper;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;
import com.zaldelix.handigo.utils.ItemContainer;
import com.zaldelix.handigo.utils.MediaType;
import com.zaldelix.handigo.utils.ProductLabel;
import com.zaldelix.handigo.utils.TextKey;

import app.fragment.ImageGalleryFragment2;

import retrofit2.Call;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import api.ApiCallback;

/**
 * Also the click target for the back, book and free-call buttons, which onClick tells apart by
 * view id.
 */
public class HotelSpaDetailFragment extends ChatCallFragment implements View.OnClickListener {
    private TextView unitText;
    private TextView priceText;
    private TextView quantityText;
    /**
     * Price per person, assigned only when the item's price is above zero, so it stays 0.0 for
     * free items and every computed total is then zero.
     */
    private double unitPrice;
    /**
     * Upper bound for the plus button, read from the item's maximum number of people per
     * reservation.
     */
    private int maxQuantity;
    /**
     * Current person count, seeded from the layout's initial quantity text and kept between 1 and
     * maxQuantity by the minus and plus buttons.
     */
    private int quantity;
    private int servicePercent;
    private int vatPercent;
    private ViewPager imageViewPager;
    private Button bookButton;
    private FrameLayout vatFrame, subTotalFrame;
    private RelativeLayout serviceChargeFrame;
    private TextView vatText, servicePercentText, vatPercentText, serviceChargeText, subTotalText;
    private FrameLayout timePicker, datePicker;
    private HotelSpa.TabMenu.ContentMenu menuItem;
    /**
     * hasDate and hasTime decide whether submitBooking puts a date and a time into the request,
     * and they are cleared when no date or slot can be offered.
     */
    private boolean hasDate = true, hasTime = true;
    private TextView timeText;
    private MaterialDialog loadingDialog;
    private LinearLayout noFreeItemLayout;
    private String bookingId;
    private String shopId = "";
    private String today = "";
    /**
     * Final and shared: buildTimeSlots replaces its items in place, so the picker, initViews and
     * updateBookingState all read the same list.
     */
    final ItemContainer timeSlots = new ItemContainer();
    /**
     * Set from HandigoTools.isToday on the chosen date text; when true, buildTimeSlots drops slots
     * that fail the advance-time check.
     */
    boolean isPublicHoliday;
    private List<String> coverUrls;
    /**
     * Parallel to dateOptions, each entry being the display text plus "-" plus the day's epoch
     * millis, indexed by selectedDateIndex when the booking is sent.
     */
    private List<String> dateTimeKeys;
    List<String> dateOptions;
    private String selectedDate;
    /**
     * Set only when initViews finds that the first slot can no longer be reserved;
     * updateBookingState reads it together with isPublicHoliday.
     */
    private Boolean timeUnavailable = false;

    public HotelSpaDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item comes from the hosting activity's intent extras, not from this fragment's
        // arguments, so the activity must be started with that extra.
        menuItem = Parcels.unwrap(getActivity().getIntent().getExtras().getParcelable(ExtraKey.KEY_DATA_HOTEL_SPA_DETAILS.getValue()));

        // Always created, even with no covers, because each gallery page receives this list as its
        // full set of URLs.
        coverUrls = new ArrayList<>();
        if (menuItem.getCover() != null) {

            // Mirrors each cover's URL, thumbnail and media type into player data sources so the
            // video player can find them through VideoStore.
            List<JZDataSource> videoItemList = new ArrayList<>();
            for (int i = 0; i < menuItem.getCover().size(); i++) {
                JZDataSource videoItem = new JZDataSource();
                videoItem.setUrl(menuItem.getCover().get(i).getUrl());
                videoItem.setThumbnailUrl(menuItem.getCover().get(i).getThumbnailUrl());
                videoItem.setMediaType(menuItem.getCover().get(i).getMediaType());
                videoItemList.add(videoItem);
            }

            // Stored against the activity before any gallery page is created.
            VideoStore.save(getActivity(), videoItemList);
            // Same order as the cover list, so a pager position also indexes into coverUrls.
            for (int i = 0; i < menuItem.getCover().size(); i++) {
                coverUrls.add(menuItem.getCover().get(i).getUrl());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_spa_detail_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made in onResume. onResume registers imageReceiver each time it runs, so the
        // two must stay paired.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment resets the shared cover position to the first page.
        CoverPageManager.getInstance().setCurrentPosition(0);
        // Registered here and removed in onPause, so full-screen gallery broadcasts only reach the
        // pager while the fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageReceiver, new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }

    @Override
    protected void initViews() {


        // The stored shop id keys the lookups of the spa record, its service-charge percent, and
        // later the booking's spa and group ids.
        shopId = HandigoPrefs.getMenuBookItem(getActivity());
        vatPercent = HandigoPrefs.getCartVat(getActivity());
        // Assumes a stored spa record exists for shopId, since the getter result is used directly.
        servicePercent = HandigoPrefs.getHotelSpa(getActivity(), shopId).getServiceChargePercent();
        timePicker = (FrameLayout) findView(R.id.picker_time);
        datePicker = (FrameLayout) findView(R.id.picker_date);
        timeText = (TextView) findView(R.id.tv_sp_time);
        subTotalFrame = (FrameLayout) findView(R.id.frame_sub_total);
        vatFrame = (FrameLayout) findView(R.id.frame_vat);
        serviceChargeFrame = (RelativeLayout) findView(R.id.frame_service_charge);
        subTotalText = (TextView) findView(R.id.tv_sub_total);
        vatText = (TextView) findView(R.id.tv_vat);
        vatPercentText = (TextView) findView(R.id.tv_percent_vat);
        servicePercentText = (TextView) findView(R.id.tv_percent_service);
        serviceChargeText = (TextView) findView(R.id.tv_total_service_charge);

        imageViewPager = (ViewPager) findView(R.id.viewPager_image_item);
        CircleIndicator indicator = (CircleIndicator) findView(R.id.view_indicator);

        // Child fragment manager, because the gallery pages are nested inside this fragment.
        CoverPagerAdapter c = new CoverPagerAdapter(getChildFragmentManager());
        imageViewPager.setAdapter(c);
        indicator.setViewPager(imageViewPager);
        HandigoTools.setupPager(getActivity(), imageViewPager);

        ((TextView) findView(R.id.tv_name)).setText(menuItem.getTitle());
        ((TextView) findView(R.id.tv_detail_time)).setText(menuItem.getTime());
        final TextView descriptionView = (TextView) findView(R.id.tv_detail);
        // The description text is set with links made clickable.
        HandigoTools.setLinkifiedText(getActivity(), descriptionView, menuItem.getDetail().getDescription());

        unitText = (TextView) findView(R.id.tv_unit);
        priceText = (TextView) findView(R.id.item_price);
        quantityText = (TextView) findView(R.id.item_quantity);
        maxQuantity = menuItem.getDetail().getMaxPeopleReserve();
        // Starting quantity is whatever number the layout puts in the quantity view; a non-numeric
        // text would throw NumberFormatException here.
        quantity = Integer.parseInt(quantityText.getText().toString());

        // Each label name is matched against the three known labels, and any other name shows
        // nothing, while the label frame is shown as soon as the list is non-empty.
        if (menuItem.getListProductLabel() != null && menuItem.getListProductLabel().size() > 0) {
            findView(R.id.frame_product_label).setVisibility(View.VISIBLE);

            for (int i = 0; i < menuItem.getListProductLabel().size(); i++) {

                if (menuItem.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())) {
                    findView(R.id.iv_product_rec).setVisibility(View.VISIBLE);

                } else if (menuItem.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_NEW.getValue())) {
                    findView(R.id.iv_product_new).setVisibility(View.VISIBLE);

                } else if (menuItem.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())) {
                    findView(R.id.iv_product_best).setVisibility(View.VISIBLE);

                }
            }
        }

        // A price of zero or less marks the item as free: the price, unit and all breakdown rows
        // are hidden, and unitPrice stays 0.
        final double price = menuItem.getDetail().getPrice();
        if (price <= 0) {
            unitText.setText(getActivity().getString(R.string.hotel_item_free));
            priceText.setVisibility(View.GONE);
            subTotalFrame.setVisibility(View.GONE);
            vatFrame.setVisibility(View.GONE);
            serviceChargeFrame.setVisibility(View.GONE);
            priceText.setVisibility(View.INVISIBLE);
            unitText.setVisibility(View.INVISIBLE);
        } else {
            // Same breakdown as updatePriceSummary, but it also hides the service or VAT row when
            // its percent is zero or negative.
            unitPrice = menuItem.getDetail().getPrice();
            // Example: quantity 2 at 100 gives subtotal 200; with 10% service the charge is 20;
            // with 7% VAT, VAT is (200 + 20) * 7 / 100 = 15.4; the total is 235.4.
            double subtotal = quantity * unitPrice;
            subTotalText.setText(HandigoTools.formatPrice(subtotal));
            double serviceCharge = 0.0;
            if (servicePercent <= 0) {
                serviceChargeFrame.setVisibility(View.GONE);
            } else {
                // Service is computed on the subtotal alone.
                serviceCharge = servicePercent * subtotal / 100;
                servicePercentText.setText(String.format(getResources().getString(R.string.label_service_charge), servicePercent));
                serviceChargeText.setText(HandigoTools.formatPrice(serviceCharge));
            }

            double vat = 0.0;
            if (vatPercent <= 0) {
                vatFrame.setVisibility(View.GONE);
            } else {
                // VAT is charged on the subtotal plus the service charge, not on the subtotal
                // alone.
                vat = (subtotal + serviceCharge) * vatPercent / 100;
                vatPercentText.setText(String.format(getResources().getString(R.string.label_vat), vatPercent) + "%");
                vatText.setText(HandigoTools.formatPrice(vat));
            }

            // The headline price is the grand total, not the unit price.
            priceText.setText(HandigoTools.formatPrice(subtotal + vat + serviceCharge));
            unitText.setText(HandigoPrefs.getHotelCurrency(getActivity()).getSymbol());
        }

        findView(R.id.btn_Back).setOnClickListener(this);
        bookButton = (Button) findView(R.id.btn_request);
        bookButton.setOnClickListener(this);
        bindPlusButton();
        bindMinusButton();
        HandigoTools.applyThemeColor(bookButton, HandigoPrefs.getColorPrimary(getContext()), getContext());

        noFreeItemLayout = (LinearLayout) findView(R.id.request_item_nofree);

        // Date and time booking applies only when the item's date option is explicitly true;
        // otherwise timeSlots stays empty and the slot check below is skipped.
        if (menuItem.getOptionDate() != null && menuItem.getOptionDate()) {
            noFreeItemLayout.setVisibility(View.VISIBLE);
            setupReservation();
        }

        HandigoTools.setTextColor2(findView(R.id.tv_unit), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.item_price), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.item_quantity), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_sp_date), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_sp_time), HandigoPrefs.getColorPrimary(getContext()));
        // The price-per-people frame is hidden unless the flag is explicitly true, so a null flag
        // also hides it.
        if (menuItem.getIs_price_limit() == null || !menuItem.getIs_price_limit()) {
            findView(R.id.frame_price_people).setVisibility(View.GONE);
        }

        if (menuItem.getDisplayButtonFreecall() != null) {
            HandigoTools.setButtonVisible((Button) findView(R.id.btn_free_call), menuItem.getDisplayButtonFreecall());
            HandigoTools.applyThemeColor(findView(R.id.btn_free_call), HandigoPrefs.getColorPrimary(getContext()), getContext());
            findView(R.id.btn_free_call).setOnClickListener(this);
        }

        // Book Now must be explicitly true to show the people frame; a false or null flag greys
        // out and disables the button and hides the request area.
        if (menuItem.getDisplayButtonBookNow() != null && menuItem.getDisplayButtonBookNow()) {
            findView(R.id.frame_people).setVisibility(View.VISIBLE);
        } else {
            HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
            bookButton.setText(R.string.label_unavailable);
            bookButton.setEnabled(false);
            findView(R.id.request_item_nofree).setVisibility(View.GONE);
        }

        // Out of stock overrides the earlier state, hiding the people frame as well.
        if (menuItem.getOutOfStock() != null && menuItem.getOutOfStock()) {
            findView(R.id.request_item_nofree).setVisibility(View.GONE);
            HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
            findView(R.id.frame_people).setVisibility(View.GONE);
            bookButton.setText(R.string.label_unavailable);
            bookButton.setEnabled(false);


        }

        // When Book Now is explicitly false and the item is explicitly in stock, the button
        // visibility follows the false flag.
        if (menuItem.getDisplayButtonBookNow() != null && !menuItem.getDisplayButtonBookNow()) {
            if (menuItem.getOutOfStock() != null && !menuItem.getOutOfStock()) {

                HandigoTools.setButtonVisible(bookButton, menuItem.getDisplayButtonBookNow());
            }

        }
        //end out of stock

        // Show the first time slot, or mark booking unavailable when it can no longer be reserved
        if (timeSlots.getItems() != null && timeSlots.getItems().size() > 0 && hasDate) {

            // Slot codes hold the start time and names hold the end time; colons are stripped so
            // each can be compared as an integer, e.g. "22:00" becomes 2200.
            final String startTime = timeSlots.getItems().get(0).getCode().replace(":", "");
            final String endTime = timeSlots.getItems().get(0).getName().replace(":", "");

            // A start later than the end, e.g. 2200 against 0200, marks a slot that runs past
            // midnight, and it is always shown without the advance-time check.
            if (Integer.parseInt(startTime) > Integer.parseInt(endTime)) {

                // Rounds the start to a quarter hour on the selected date, then moves it forward
                // by the item's advance-reservation hours before showing it in AM/PM form.
                String startTimeTenMins = selectedDate + " " + HandigoTools.roundToQuarterHour(timeSlots.getItems().get(0).getCode());

                String startTimeUnk = HandigoTools.formatTimeAfterHours(startTimeTenMins, menuItem.getDetail().getReserveAdvanceTimes());
                timeText.setText(HandigoTools.convertAmPmTime(startTimeUnk));

            } else if (HandigoTools.isBeforeHoursFromNow(selectedDate + " " + timeSlots.getItems().get(0).getCode(), selectedDate + " " + timeSlots.getItems().get(0).getName(), menuItem.getDetail().getReserveAdvanceTimes())) {
                // Same display as the past-midnight case, used when the helper accepts the first
                // slot given the advance hours.
                String startTimeTenMins = selectedDate + " " + HandigoTools.roundToQuarterHour(timeSlots.getItems().get(0).getCode());
                String startTimeUnk = HandigoTools.formatTimeAfterHours(startTimeTenMins, menuItem.getDetail().getReserveAdvanceTimes());
                timeText.setText(HandigoTools.convertAmPmTime(startTimeUnk));
            } else {
                // Otherwise the first slot cannot be booked, so booking is shown as unavailable
                // and both the button and the time picker stop taking clicks.
                timeUnavailable = true;
                timeText.setText(getResources().getString(R.string.dialog_no_time));
                HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                bookButton.setText(R.string.label_unavailable);
                bookButton.setClickable(false);
                timePicker.setClickable(false);
            }

        }

        // Relies on setupReservation having already written the no-date text when no date was
        // produced, so this check must run after it.
        if (((TextView) findView(R.id.tv_sp_date)).getText().equals(getResources().getString(R.string.dialog_no_date))) {
            HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
            timeText.setText(getResources().getString(R.string.dialog_no_time));
            timeText.setClickable(false);
            bookButton.setText(R.string.label_unavailable);
            bookButton.setClickable(false);
            datePicker.setClickable(false);
            timePicker.setClickable(false);
            // Cleared so submitBooking leaves the date out of the request.
            hasDate = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in an if chain; clicks from any other view do nothing.
        int id = v.getId();
        if (id == R.id.btn_Back) {
            getActivity().onBackPressed();
        } else if (id == R.id.btn_request) {
            // The booking is sent only after the user confirms; both dialog buttons use the stored
            // primary color.
            MaterialDialog.Builder b = new MaterialDialog.Builder(getActivity())
                    .content(R.string.dialog_book_spa_title)
                    .contentColor(getResources().getColor(R.color.black))
                    .cancelable(true)
                    .positiveText(R.string.dialog_ok)
                    .positiveColor(Color.parseColor(HandigoPrefs.getColorPrimary(getActivity())))
                    .negativeText(R.string.dialog_cancel)
                    .negativeColor(Color.parseColor(HandigoPrefs.getColorPrimary(getActivity())));

            // The dialog is dismissed before the request starts, and submitBooking then opens its
            // own non-cancelable progress dialog.
            b.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(final MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                    submitBooking();
                }
            })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if (id == R.id.btn_free_call) {
            // Requests a call for the spa section using the id of the stored spa record for this
            // shop.
            requestCall(HotelSection.KEY_SPA.getValue(), HandigoPrefs.getHotelSpa(getActivity(), shopId).getId());
        }
    }

    /**
     * Decrements quantity but never below 1, then refreshes the totals.
     */
    private void bindMinusButton() {
        findView(R.id.img_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the text is only rewritten, so quantity cannot drop to 0.
                if (quantity == 1) {
                    setQuantityText(quantity);
                } else {
                    quantity--;
                    setQuantityText(quantity);
                }
                updatePriceSummary();
            }
        });
    }

    /**
     * Increments quantity but stops at maxQuantity, then refreshes the totals.
     */
    private void bindPlusButton() {
        findView(R.id.img_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equality stops the count at the maximum; e.g. with a maximum of 4, a fourth tap
                // leaves 4.
                if (quantity == maxQuantity) {
                    setQuantityText(maxQuantity);
                } else {
                    quantity++;
                    setQuantityText(quantity);
                }
                updatePriceSummary();
            }
        });
    }

    /**
     * Recomputes the breakdown for the current quantity with the same formulas as initViews, and
     * always rewrites all four amounts even when their rows are hidden.
     */
    private void updatePriceSummary() {
        // For free items unitPrice is 0, so every amount comes out 0.
        double subtotal = quantity * unitPrice;
        double serviceCharge = 0.0;
        if (servicePercent > 0) {
            serviceCharge = servicePercent * subtotal / 100;
        }
        double vat = 0.0;
        if (vatPercent > 0) {
            // VAT again applies to subtotal plus service charge; with subtotal 300, service 30 and
            // 7%, VAT is 23.1.
            vat = (subtotal + serviceCharge) * vatPercent / 100;
        }
        subTotalText.setText(HandigoTools.formatPrice(subtotal));
        vatText.setText(HandigoTools.formatPrice(vat));
        serviceChargeText.setText(HandigoTools.formatPrice(serviceCharge));
        priceText.setText(HandigoTools.formatPrice(subtotal + vat + serviceCharge));
    }

    /**
     * Only the display changes; submitBooking later reads the quantity back from this text.
     */
    private void setQuantityText(int value) {
        quantityText.setText(String.valueOf(value));
    }

    /**
     * Fills the date list, shows the first date, builds the time slots and wires both pickers;
     * when no date or slot exists, booking is marked unavailable.
     */
    private void setupReservation() {
        final TextView dateText = (TextView) findView(R.id.tv_sp_date);
        // buildDateList also stores the same list in dateList, so dateOptions and dateList are one
        // object and the index from the picker fits both.
        dateOptions = buildDateList();

        // Index 0 is the default choice, which matches selectedDateIndex starting at 0.
        if (dateOptions != null && dateOptions.size() > 0) {
            dateText.setText(dateOptions.get(0));
            selectedDate = dateOptions.get(0);
            // The flag must be set before buildTimeSlots below, because it decides whether slots
            // are filtered.
            isPublicHoliday = HandigoTools.isToday(dateOptions.get(0));
            // The listener keeps the fragment and the date view so that a picked date updates
            // both.
            datePicker.setOnClickListener(new DateClickListener(this, dateText));
        } else {
            dateText.setText(getResources().getString(R.string.dialog_no_date));
            datePicker.setClickable(false);
            hasDate = false;
        }

        // Slot building needs a non-empty reserve-time list; with none, hasTime is cleared and no
        // time is sent.
        if (menuItem.getDetail().getTimeReserve() != null && menuItem.getDetail().getTimeReserve().size() > 0) {
            buildTimeSlots();

            // An empty slot list after building disables booking.
            if (timeSlots != null && timeSlots.getItems().size() <= 0) {
                HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                timeText.setText(getResources().getString(R.string.dialog_no_time));
                bookButton.setText(R.string.label_unavailable);
                bookButton.setEnabled(false);
            }

            // Each tap rebuilds the slots first so the quarter-hour reference time and the filter
            // match the moment the picker opens.
            timePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buildTimeSlots();
                    // The picker gets the shared slots, the advance hours, the next-quarter-hour
                    // time held in today, and the flag; the chosen time is shown as text and sent
                    // later as that text.
                    PeriodTimePicker picker = new PeriodTimePicker(getActivity(), timeSlots, menuItem.getDetail().getReserveAdvanceTimes(), today, isPublicHoliday, new PeriodTimePicker.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            timeText.setText(time);
                        }
                    });
                    picker.show();
                }
            });

        } else {
            // Without reserve times, the request carries no time.
            hasTime = false;
        }
    }

    /**
     * Builds a one-item request from the current selection and spa data, shows a progress dialog
     * until the API answers, and then shows a toast on error or the thank-you dialog on success.
     */
    private void submitBooking() {
        loadingDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.label_loading)
                .content(R.string.dialog_book_saving)
                .cancelable(false).progress(true, 0).show();
        loadingDialog.show();
        BookingRequest2.BookingRequestItem bookingRequestItem = new BookingRequest2.BookingRequestItem();
        // The item id must be numeric, because it is parsed to int.
        bookingRequestItem.setId(Integer.parseInt(menuItem.getId()));

        // With dates enabled, the date is sent only if one exists, converted from the key at
        // selectedDateIndex; items without the date option send an empty date.
        if (menuItem.getOptionDate() != null && menuItem.getOptionDate()) {
            if (hasDate)
                bookingRequestItem.setDate(HandigoTools.toIsoDate(dateTimeKeys.get(selectedDateIndex)));
        } else {
            bookingRequestItem.setDate("");
        }
        // The time is the displayed text, whether it came from the picker or from the first-slot
        // default.
        if (hasTime) {
            bookingRequestItem.setTime(timeText.getText().toString());
        }
        // The quantity is read from the shown text, which the buttons keep equal to the quantity
        // field.
        bookingRequestItem.setQuantity(Integer.parseInt(quantityText.getText().toString()));
        List<BookingRequest2.BookingRequestItem> bookingRequestItems = new ArrayList<>();
        bookingRequestItems.add(bookingRequestItem);

        BookingRequest2 bookingRequest2 = new BookingRequest2();
        // Spa and group ids come from the stored spa record for shopId and must be numeric
        // strings.
        bookingRequest2.setSpaId(Integer.parseInt(HandigoPrefs.getHotelSpa(getActivity(), shopId).getId()));
        bookingRequest2.setGroupId(Integer.parseInt(HandigoPrefs.getHotelSpa(getActivity(), shopId).getGroup_id()));
        bookingRequest2.setItems(bookingRequestItems);
        bookingRequest2.setLanguageId(HandigoPrefs.getAppLocaleLanguageId(getActivity()));

        // Sent with the stored auth token; the callback handles both outcomes.
        enqueue(getApiService().createSpaBooking(HandigoPrefs.getHandigoToken(getActivity()), bookingRequest2), new ApiCallback<ApiResponse<BookingResult>>() {
            @Override
            public void onError(int i, String s, String m) {
                // On error the progress dialog closes and only the numeric code is shown.
                loadingDialog.dismiss();
                Toast.makeText(getActivity(), "Error Code: " + i, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<ApiResponse<BookingResult>> call, ApiResponse<BookingResult> response) {
                // The returned booking id is kept on the fragment.
                bookingId = response.getData().getBookingId();
                loadingDialog.dismiss();
                DialogHelper.showBookingThankYou(getActivity());
            }
        });
    }

    /**
     * Produces one display string per bookable day, from the later of today and the start date
     * plus the advance days, up to the end date, and fills dateTimeKeys in step.
     */
    private List<String> buildDateList() {
        List<String> dateText = new ArrayList<>();
        // Assigned before parsing, so dateList and the returned list remain the same object even
        // when parsing fails.
        dateList = dateText;
        dateTimeKeys = new ArrayList<>();
        // Display format comes from a shared key with an English locale, so the day text does not
        // follow the device language.
        SimpleDateFormat sdf2 = (new SimpleDateFormat(TextKey.FORMAT_TIME.getValue(), new Locale(AppLanguage.EN.getValue())));
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", new Locale("en"));
            Date startDate = sdf.parse(menuItem.getDetail().getStartDate());
            Date endDate = sdf.parse(menuItem.getDetail().getEndDate());
            int advanceDays = menuItem.getDetail().getReserveAdvanceDays();
            Date today = new Date();

            // Example: with a start date in the past and 2 advance days, the first offered day is
            // today plus 2 at midnight; with a future start, counting begins from that start.
            Date currentDate = startDate.before(today) ? today : startDate;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // Moves the first bookable day forward by the advance-day count after the time of day
            // is set to midnight.
            calendar.add(Calendar.DAY_OF_MONTH, advanceDays);

            // Loop through dates and add valid ones
            while (!calendar.getTime().after(endDate)) {
                // The loop adds one day per pass and ends once midnight of the next day is after
                // the end date, so that end is included.
                String entryText = sdf2.format(calendar.getTime());
                dateText.add(entryText);
                // Epoch millis are appended so each key still identifies its day even if two
                // display texts match.
                dateTimeKeys.add(entryText + "-" + calendar.getTimeInMillis());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateText;
    }


    /**
     * Runs after each date pick: it either keeps booking blocked or rebuilds the slots for the new
     * date and sets the button, picker and default time to match.
     */
    final void updateBookingState() {
        // Only when the first slot was unavailable at setup and the new date also sets the flag
        // does the blocked state stay.
        if (timeUnavailable && isPublicHoliday) {
            timeText.setText(getResources().getString(R.string.dialog_no_time));
            HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
            bookButton.setText(R.string.label_unavailable);
            bookButton.setClickable(false);
            timePicker.setClickable(false);
        } else {
            bookButton.setText(R.string.hotel_spa_book);
            bookButton.setClickable(true);
            timePicker.setClickable(true);
            // Slots are rebuilt because the flag may have changed with the new date, and that
            // changes the filtering.
            buildTimeSlots();

            if (timeSlots.getItems() != null && timeSlots.getItems().size() > 0) {
                timePicker.setClickable(true);
                bookButton.setEnabled(true);
                bookButton.setText(R.string.hotel_spa_book);
                HandigoTools.applyThemeColor(bookButton, HandigoPrefs.getColorPrimary(getContext()), getContext());
                // selectedDate is refreshed only when a slot exists, and it is used as the date
                // prefix for the default time.
                selectedDate = dateOptions.get(selectedDateIndex);
                String startTime = selectedDate + " " + timeSlots.getItems().get(0).getCode();
                // The default time is the first slot start on the new date moved forward by the
                // advance hours, without the quarter-hour rounding used in initViews.
                timeText.setText(HandigoTools.formatTimeAfterHours(startTime, menuItem.getDetail().getReserveAdvanceTimes()));
                hasTime = true;
            } else {
                // No slot for this date: booking is disabled and hasTime is cleared so no time
                // would be sent.
                HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                bookButton.setText(R.string.label_unavailable);
                bookButton.setEnabled(false);
                timeText.setText(getResources().getString(R.string.dialog_no_time));
                timePicker.setClickable(false);
                hasTime = false;
            }
        }
    }

    /**
     * Rebuilds the slot list from the item's reserve times, each entry holding start as code and
     * end as name, and replaces the shared timeSlots content.
     */
    private void buildTimeSlots() {
        // Also refreshes the reference time passed to the picker.
        today = HandigoTools.getNextQuarterHour();
        ItemContainer temp = new ItemContainer();
        List<ItemContainer.ItemEntry> time = new ArrayList<>();
        // With the flag set, a slot is kept only when isTimeAfterOffset returns false for its
        // start and end with the advance hours; otherwise every slot is kept.
        if (isPublicHoliday) {
            for (int i = 0; i < menuItem.getDetail().getTimeReserves().size(); i++) {
                boolean isCure = HandigoTools.isTimeAfterOffset(menuItem.getDetail().getTimeReserves().get(i).getStartTime(),
                        menuItem.getDetail().getTimeReserves().get(i).getEndTime(),
                        menuItem.getDetail().getReserveAdvanceTimes());
                if (!isCure) {
                    ItemContainer.ItemEntry ie = new ItemContainer.ItemEntry();
                    ie.setCode(menuItem.getDetail().getTimeReserves().get(i).getStartTime());
                    ie.setName(menuItem.getDetail().getTimeReserves().get(i).getEndTime());
                    time.add(ie);
                }
            }
        } else {
            for (int i = 0; i < menuItem.getDetail().getTimeReserves().size(); i++) {
                ItemContainer.ItemEntry ie = new ItemContainer.ItemEntry();
                ie.setCode(menuItem.getDetail().getTimeReserves().get(i).getStartTime());
                ie.setName(menuItem.getDetail().getTimeReserves().get(i).getEndTime());
                time.add(ie);
            }
        }
        temp.setItems(time);
        // The new list replaces the items in the shared container, so earlier readers of timeSlots
        // see it.
        timeSlots.setItems(time);
    }

    /**
     * Same list object as dateOptions, read by DateSelectCallback by index.
     */
    List<String> dateList;
    /**
     * Starts at 0 to match the first date shown by setupReservation, and is written by the date
     * picker callback.
     */
    int selectedDateIndex;

    /**
     * When the full-screen gallery broadcasts, the pager jumps without animation to the position
     * held by CoverPageManager, keeping the two in step.
     */
    public BroadcastReceiver imageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            imageViewPager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };

    /**
     * One gallery page per cover, in cover order.
     */
    private class CoverPagerAdapter extends FragmentPagerAdapter {

        CoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero pages when the item or its cover list is missing, which keeps getItem from
            // being called.
            if (menuItem == null) {
                return 0;
            } else if (menuItem.getCover() == null) {
                return 0;
            } else {
                return menuItem.getCover().size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Image covers pass their full URL and other media types pass the thumbnail, along
            // with the wrapped list of all cover URLs and the media type.
            return ImageGalleryFragment2.newInstance(position, menuItem.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ? menuItem.getCover().get(position).getUrl() : menuItem.getCover().get(position).getThumbnailUrl(), Parcels.wrap(coverUrls), menuItem.getCover().get(position).getMediaType());
        }
    }

    /**
     * Opens the date list picker with the current index preselected, holding the fragment and the
     * date view for the selection callback.
     */
    static class DateClickListener implements View.OnClickListener {
        final HotelSpaDetailFragment fragment;
        final TextView dateText;

        DateClickListener(HotelSpaDetailFragment fragment, TextView dateText) {
            this.fragment = fragment;
            this.dateText = dateText;
        }

        @Override
        public void onClick(View v) {
            // The picker shows dateOptions, and the callback later indexes dateList, which is the
            // same list.
            new ListPickerDialog(fragment.getActivity(), fragment.dateOptions, fragment.selectedDateIndex, new DateSelectCallback(this)).show();
        }
    }

    /**
     * Writes the picked index back into the fragment and refreshes the dependent state.
     */
    static class DateSelectCallback implements ListPickerDialog.ItemSelectionListener {
        final DateClickListener clickListener;

        DateSelectCallback(DateClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onItemSelected(int m) {
            // The index must be stored first, because updateBookingState reads it to pick
            // selectedDate.
            clickListener.fragment.selectedDateIndex = m;
            // The flag is set before updateBookingState so the slot rebuild uses the new date's
            // value.
            clickListener.fragment.isPublicHoliday = HandigoTools.isToday(clickListener.fragment.dateList.get(m));
            clickListener.dateText.setText(clickListener.fragment.dateList.get(m));
            // Updates the button, the time picker and the default time for the new date.
            clickListener.fragment.updateBookingState();
        }
    }
}

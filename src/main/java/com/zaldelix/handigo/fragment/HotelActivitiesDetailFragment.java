/*
 * Shows one hotel activity taken from the host activity's intent, with a cover media pager, a
 * price breakdown and date, time and quantity pickers, and sends the chosen options as a booking.
 * onCreate loads the item and its media, and initViews wires the views. initViews calls
 * initDatePicker, which builds the date list and the time slots, and then sets the people limit
 * for the first open slot. Choosing a date fetches per-slot people limits from the server and
 * reloads the slots and the book button. Choosing a time maps the picked period back to its
 * original slot position to set maxQuantity, which caps the plus button. Shared fields such as
 * quantity, maxQuantity, isToday, availableSlotIndexes and peopleLimits carry state between these
 * callbacks.
 */
package com.zaldelix.handigo.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import api.ApiResponse;
import api.BookingRequest2;
import api.BookingResult;
import api.PeopleReserveResult;

import api.ApiCallback;

import cn.jzvd.VideoStore;

import com.google.gson.Gson;
import com.handigo.lavela.R;
import com.module.model.HotelActivities;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import app.sheet.CoverPageManager;
import app.sheet.PickerDialog;
import app.sheet.TimePeriodPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class HotelActivitiesDetailFragment extends ChatCallFragment implements View.OnClickListener {
    private HotelActivities.Item activityItem;
    private TextView timeText, quantityText;
    private ViewPager imagePager;
    private int quantity;
    private String selectedHotelId, bookingId;
    private RelativeLayout serviceChargeFrame;
    private FrameLayout vatFrame, subTotalFrame, timePicker;
    private TextView totalPriceText, subTotalText, vatText, vatPercentText, servicePercentText, serviceChargeText;
    private List<String> imageUrls;
    private double unitPrice;
    private MaterialDialog loadingDialog;
    /**
     * maxQuantity caps the plus button and is set only by updatePeopleLimit; vatPercent and
     * servicePercent are whole percentages read from preferences.
     */
    private int maxQuantity, vatPercent, servicePercent;
    private Button bookButton;
    private LinearLayout noFreeRequestLayout;
    /**
     * Both start true. hasDate turns false when no bookable date exists and hasTime when the item
     * has no time reservations or no slot is left; submitBooking sends a date or time only while
     * the matching flag is true.
     */
    private boolean hasDate = true, hasTime = true;

    private List<String> dateList;
    private int selectedDateIndex = 0;
    private FrameLayout datePicker;
    private String selectedDate;

    /**
     * Original positions in the item's time reservations of the slots still offered today, filled
     * only when isToday; the picker shows the filtered list, so this maps a picker position back
     * to an index into peopleLimits.
     */
    private List<Integer> availableSlotIndexes = new ArrayList<>();
    /**
     * Per-slot people limits as strings, indexed by the original slot position; replaced by each
     * server response and parsed by updatePeopleLimit.
     */
    private List<String> peopleLimits = new ArrayList<>();

    private TextView dateText;
    private boolean isToday;
    /**
     * Set true only in initViews when the first slot of the first date has already passed; nothing
     * resets it.
     */
    private Boolean allTimesPast = false;
    /**
     * Runs parallel to dateStrings, each entry being the display date plus "-" plus that
     * midnight's epoch millis; submitBooking converts the selected one into the booking date.
     */
    private List<String> dateTimeKeys;
    private int selectedTimeIndex = 0;
    /**
     * Picker positions recorded after a booking failed with a "full" message.
     */
    private ArrayList<Integer> fullTimeIndexes;
    private ArrayList<String> dateStrings;



    /**
     * When the full-screen gallery broadcasts, the pager jumps without animation to the position
     * held in the shared CoverPageManager, keeping it in step with the gallery.
     */
    public BroadcastReceiver imageGalleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            imagePager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the activity item from the host activity's intent extras, so the fragment expects
        // that extra to be present. For each cover entry it stores URL, thumbnail and media type
        // in VideoStore, and it also collects the URLs in the same order for the pager.
        super.onCreate(savedInstanceState);
        Bundle extras = getActivity().getIntent().getExtras();
        activityItem = (HotelActivities.Item) Parcels.unwrap(extras.getParcelable(ExtraKey.KEY_DATA_HOTEL_ACTIVITIES.getValue()));
        imageUrls = new ArrayList<>();
        fullTimeIndexes = new ArrayList<>();

        // With no cover list, nothing is saved and imageUrls stays empty, matching the pager count
        // of 0.
        if (activityItem.getCover() != null) {
            List<cn.jzvd.JZDataSource> videoItems = new ArrayList<>();
            for (int i = 0; i < activityItem.getCover().size(); i++) {
                cn.jzvd.JZDataSource videoItem = new cn.jzvd.JZDataSource();
                videoItem.setUrl(activityItem.getCover().get(i).getUrl());
                videoItem.setThumbnailUrl(activityItem.getCover().get(i).getThumbnailUrl());
                videoItem.setMediaType(activityItem.getCover().get(i).getMediaType());
                videoItems.add(videoItem);
            }
            VideoStore.save(getActivity(), videoItems);

            for (int k = 0; k < activityItem.getCover().size(); k++) {
                imageUrls.add(activityItem.getCover().get(k).getUrl());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_activities_detail_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so the pager only follows
        // gallery broadcasts while the fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageGalleryReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // CoverPageManager is a shared singleton, so the page is reset to 0 before the receiver
        // starts listening. The registration is paired with the unregister in onPause.
        CoverPageManager.getInstance().setCurrentPosition(0);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageGalleryReceiver, new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));
    }

    @Override
    protected void initViews() {
        // The hotel id read here selects the stored hotel activities entry that supplies the
        // service charge percent, the call target, and the hotel and group ids for bookings.
        selectedHotelId = HandigoPrefs.getMenuBookItem(getActivity());
        vatPercent = HandigoPrefs.getCartVat(getActivity());
        servicePercent = HandigoPrefs.getHotelActivities(getActivity(), selectedHotelId).getServiceChargePercent();

        timeText = (TextView) findView(R.id.tv_sp_time);
        subTotalFrame = (FrameLayout) findView(R.id.frame_sub_total);
        vatFrame = (FrameLayout) findView(R.id.frame_vat);
        serviceChargeFrame = (RelativeLayout) findView(R.id.frame_service_charge);
        subTotalText = (TextView) findView(R.id.tv_sub_total);
        vatText = (TextView) findView(R.id.tv_vat);
        vatPercentText = (TextView) findView(R.id.tv_percent_vat);
        servicePercentText = (TextView) findView(R.id.tv_percent_service);
        serviceChargeText = (TextView) findView(R.id.tv_total_service_charge);
        timePicker = (FrameLayout) findView(R.id.picker_time);
        datePicker = (FrameLayout) findView(R.id.picker_date);

        // Limits come from the item only when people reservation is on; otherwise the list stays
        // empty and updatePeopleLimit falls back to 99.
        if(activityItem.getPeopleReserve() != null && activityItem.isPeopleReserve()){
            peopleLimits = activityItem.getPeopleReserve();
        }

        imagePager = (ViewPager) findView(R.id.viewPager_image_item);
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager());
        imagePager.setAdapter(imagePagerAdapter);

        CircleIndicator pagerIndicator = (CircleIndicator) findView(R.id.view_indicator);
        pagerIndicator.setViewPager(imagePager);
        HandigoTools.setupPager(getActivity(), imagePager);
        TextView nameText = (TextView) findView(R.id.tv_name);
        nameText.setText(activityItem.getName());
        TextView detailText = (TextView) findView(R.id.tv_detail);
        HandigoTools.setLinkifiedText(getActivity(), detailText, activityItem.getDescription());
        quantityText = (TextView) findView(R.id.item_quantity);
        // The starting quantity is whatever number the layout puts in the quantity view, so that
        // text must parse as an int.
        quantity = Integer.parseInt(quantityText.getText().toString());
        // Each matching label shows its badge; labels with other names are ignored, and the frame
        // stays visible even if none matched.
        if (activityItem.getListProductLabel() != null && activityItem.getListProductLabel().size() > 0) {
            findView(R.id.frame_product_label).setVisibility(View.VISIBLE);
            for (int i = 0; i < activityItem.getListProductLabel().size(); i++) {
                if (activityItem.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_RECOMMENDED.getValue())) {
                    findView(R.id.iv_product_rec).setVisibility(View.VISIBLE);
                } else if (activityItem.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_NEW.getValue())) {
                    findView(R.id.iv_product_new).setVisibility(View.VISIBLE);
                } else if (activityItem.getListProductLabel().get(i).getLabelName().equals(ProductLabel.LABEL_BEST_SELLER.getValue())) {
                    findView(R.id.iv_product_best).setVisibility(View.VISIBLE);
                }
            }
        }

        totalPriceText = (TextView) findView(R.id.item_price);
        TextView unitText = (TextView) findView(R.id.tv_unit);
        unitText.setText(HandigoPrefs.getHotelCurrency(getActivity()).getSymbol());

        // Service charge is a percentage of the subtotal, and VAT is charged on subtotal plus
        // service. For example, price 100, quantity 1, service 10 and VAT 7 give service 10, VAT
        // (100 + 10) × 7 / 100 = 7.7 and a total of 117.7.
        if (activityItem.getPrice() > 0) {
            unitPrice = activityItem.getPrice();
            double subTotal = unitPrice * quantity;
            String formattedSubTotal = HandigoTools.formatPrice(subTotal);
            subTotalText.setText(formattedSubTotal);

            double calculatedVat = 0;
            double calculateServiceCharge = 0;
            if (servicePercent <= 0) {
                serviceChargeFrame.setVisibility(View.GONE);
            } else {
                calculateServiceCharge = (servicePercent * subTotal) / 100.0D;
                servicePercentText.setText(String.format(getResources().getString(R.string.label_service_charge), servicePercent));
                serviceChargeText.setText(HandigoTools.formatPrice(calculateServiceCharge));
            }

            if (vatPercent <= 0) {
                vatFrame.setVisibility(View.GONE);
            } else {
                double totalBeforeVat;
                totalBeforeVat = subTotal + calculateServiceCharge;
                calculatedVat = (vatPercent * totalBeforeVat) / 100.0D;
                vatPercentText.setText(String.format(getResources().getString(R.string.label_vat), vatPercent) + "%");
                vatText.setText(HandigoTools.formatPrice(calculatedVat));
            }

            double total = (subTotal + calculatedVat + calculateServiceCharge);
            String formattedTotal = HandigoTools.formatPrice(total);
            totalPriceText.setText(formattedTotal);
        } else {
            unitPrice = 0;
            unitText.setText(getString(R.string.hotel_item_free));
            totalPriceText.setVisibility(View.GONE);
            subTotalFrame.setVisibility(View.GONE);
            vatFrame.setVisibility(View.GONE);
            serviceChargeFrame.setVisibility(View.GONE);
            unitText.setVisibility(View.INVISIBLE);
            totalPriceText.setVisibility(View.INVISIBLE);
        }
        findView(R.id.view_btn_back).setOnClickListener(this);
        bookButton = (Button) findView(R.id.btn_request);
        bookButton.setOnClickListener(this);
        HandigoTools.applyThemeColor(bookButton, HandigoPrefs.getColorPrimary(getContext()), getContext());

        // initDatePicker must run before the time-slot block below, because it sets selectedDate,
        // isToday, hasDate, timeSlots and availableSlotIndexes, which that block reads.
        initDatePicker();


        setupPlusButton();
        setupMinusButton();

        findView(R.id.btn_free_call).setOnClickListener(this);
        HandigoTools.applyThemeColor(findView(R.id.btn_free_call), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.setTextColor2(findView(R.id.tv_unit), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.item_price), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.item_quantity), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_sp_date), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_sp_time), HandigoPrefs.getColorPrimary(getContext()));

        // The per-people price frame stays only when the price-limit flag is explicitly true.
        if (activityItem.getIs_price_limit() == null || !activityItem.getIs_price_limit()) {
            // picker for people limit
            findView(R.id.frame_price_people).setVisibility(View.GONE);
        }
        if (activityItem.getDisplayButtonFreecall() != null) {
            HandigoTools.setButtonVisible((Button) findView(R.id.btn_free_call), activityItem.getDisplayButtonFreecall());
            HandigoTools.applyThemeColor(findView(R.id.btn_free_call), HandigoPrefs.getColorPrimary(getContext()), getContext());
            findView(R.id.btn_free_call).setOnClickListener(this);
        }

        noFreeRequestLayout = (LinearLayout) findView(R.id.request_item_nofree);

        // These visibility rules apply in order, so the out-of-stock block runs last and overrides
        // the earlier book-now choices by hiding the request area and greying and disabling the
        // button.
        if (activityItem.getOptionDate() != null && activityItem.getOptionDate()) {
            noFreeRequestLayout.setVisibility(View.VISIBLE);
        }

        if (activityItem.getDisplayButtonBookNow() != null && activityItem.getDisplayButtonBookNow()) {
            findView(R.id.frame_people).setVisibility(View.VISIBLE);
        } else {
            noFreeRequestLayout.setVisibility(View.GONE);
        }

        if (activityItem.getOutOfStock() != null && activityItem.getOutOfStock()) {
            noFreeRequestLayout.setVisibility(View.GONE);
            HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
            findView(R.id.frame_people).setVisibility(View.GONE);

            bookButton.setText(R.string.label_unavailable);
            bookButton.setEnabled(false);
        }

        // The button is hidden only when book-now is explicitly false and the item is explicitly
        // in stock; a null for either flag leaves it as set above.
        if (activityItem.getDisplayButtonBookNow() != null && !activityItem.getDisplayButtonBookNow() && activityItem.getOutOfStock() != null && !activityItem.getOutOfStock()) {
            HandigoTools.setButtonVisible(bookButton, activityItem.getDisplayButtonBookNow());
        }

        // Runs only when slots were loaded and a date exists, and uses the first offered slot.
        // Codes hold start times and names hold end times, for example "22:00" and "02:00" become
        // 2200 and 200 after the colons are dropped.
        if (timeSlots.getItems() != null && timeSlots.getItems().size() > 0 && hasDate) {
            String cutOffHour = timeSlots.getItems().get(0).getCode().replace(":", "");
            String endHour = timeSlots.getItems().get(0).getName().replace(":", "");
            // A slot whose start is later than its end runs past midnight
            if (Integer.parseInt(cutOffHour) > Integer.parseInt(endHour)) {
                // An overnight slot is shown without the past-time check that the other branch
                // makes.
                String formattedTime = HandigoTools.formatTimeAfterHours(selectedDate + " " + timeSlots.getItems().get(0).getCode(),activityItem.getReserveAdvanceTimes());
                timeText.setText(HandigoTools.convertAmPmTime(formattedTime));

                // On a future date the picker lists every slot, so position 0 is the original slot
                // 0. Today the list is filtered, so its first entry's original position is looked
                // up in availableSlotIndexes.
                if(!isToday)
                {
                    updatePeopleLimit(0);
                }
                else{
                    updatePeopleLimit(availableSlotIndexes.get(0));
                }
            } else {
                // When the first slot for the selected date is no longer bookable within the
                // advance time, the whole fragment is marked as having no time left and both the
                // button and the time picker stop taking clicks.
                if (!HandigoTools.isBeforeHoursFromNow(selectedDate + " " + timeSlots.getItems().get(0).getCode(), selectedDate + " " + timeSlots.getItems().get(0).getName(), activityItem.getReserveAdvanceTimes())) {
                    allTimesPast = true;
                    timeText.setText(getResources().getString(R.string.dialog_no_time));
                    HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                    bookButton.setText(R.string.label_unavailable);
                    bookButton.setClickable(false);
                    timePicker.setClickable(false);
                } else {
                    String formattedTime = HandigoTools.formatTimeAfterHours(selectedDate + " " + timeSlots.getItems().get(0).getCode(),activityItem.getReserveAdvanceTimes());
                    timeText.setText(HandigoTools.convertAmPmTime(formattedTime));

                    if(!isToday)
                    {
                        updatePeopleLimit(0);
                    }
                    else{
                        updatePeopleLimit(availableSlotIndexes.get(0));
                    }
                }
            }
        }

        // The date text holds the no-date string only when initDatePicker found no dates, so this
        // also blanks the time and locks both pickers.
        if (((TextView) findView(R.id.tv_sp_date)).getText().equals(getResources().getString(R.string.dialog_no_date))) {
            timeText.setText(getResources().getString(R.string.dialog_no_time));
            timeText.setClickable(false);
            datePicker.setClickable(false);
            timePicker.setClickable(false);
            hasDate = false;
        }
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // Back closes the host activity with a slide animation. Request asks for confirmation and
        // books only after the user confirms. Free call requests a call for the activities section
        // of the stored hotel entry.
        switch (v.getId()) {
            case R.id.view_btn_back:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                break;

            case R.id.btn_request:
                // Bookings are offered only when the item isn't flagged out of stock.
                if (activityItem.getOutOfStock() == null || !activityItem.getOutOfStock()) {
                    DialogHelper.showConfirmBookDialog(getActivity(), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            submitBooking();
                        }
                    });
                }
                break;

            case R.id.btn_free_call:
                requestCall(HotelSection.KEY_ACTIVITIES.getValue(), HandigoPrefs.getHotelActivities(getActivity(), selectedHotelId).getId());
                break;

        }
    }

    /**
     * Repeats the pricing formula from initViews for the current quantity. The VAT and service
     * texts are written even when their rows were hidden for a zero percent, which then show 0.
     */
    private void updatePriceBreakdown() {
        double subTotal = quantity * unitPrice;
        double calculatedVat = 0;
        double calculateServiceCharge = 0;
        if (servicePercent > 0) {
            calculateServiceCharge = (servicePercent * subTotal) / 100.0D;
        }

        if (vatPercent > 0) {
            double totalBeforeVat;
            totalBeforeVat = subTotal + calculateServiceCharge;
            calculatedVat = (vatPercent * totalBeforeVat) / 100.0D;
        }
        subTotalText.setText(HandigoTools.formatPrice(subTotal));
        vatText.setText(HandigoTools.formatPrice(calculatedVat));
        serviceChargeText.setText(HandigoTools.formatPrice(calculateServiceCharge));

        double total = (subTotal + calculatedVat + calculateServiceCharge);
        String formattedTotal = HandigoTools.formatPrice(total);
        totalPriceText.setText(formattedTotal);
    }

    private void setQuantityText(int quantity) {
        quantityText.setText(String.valueOf(quantity));
    }

    /**
     * Shows a progress dialog that can't be cancelled, then sends one booking item holding item
     * id, optional date, optional time and quantity, plus hotel, group and language ids. The
     * dialog is dismissed in both callbacks.
     */
    private void submitBooking() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title(R.string.label_loading)
                .content(R.string.dialog_book_saving)
                .cancelable(false)
                .progress(true, 0);

        loadingDialog = builder.show();
        loadingDialog.show();

        BookingRequest2.BookingRequestItem requestItem = new BookingRequest2.BookingRequestItem();

        requestItem.setItemId(Integer.parseInt(activityItem.getId()));

        // A date is sent only when the item uses date options and a date exists; items without
        // date options send an empty string. With date options but no date, no date is set at all.
        if (activityItem.getOptionDate() != null && activityItem.getOptionDate()) {
            if (hasDate) {
                // The key at selectedDateIndex carries the display date plus epoch millis, which
                // HandigoTools.toBookingDate turns into the request's date form.
                String bookingDate = HandigoTools.toBookingDate(dateTimeKeys.get(selectedDateIndex));
                requestItem.setDate(bookingDate);
            }
        } else {
            requestItem.setDate("");
        }

        if (hasTime) {
            // The time sent is exactly the text shown in the time view, as set by the initial
            // slot, a picker choice or refreshBookButton.
            requestItem.setTime(timeText.getText().toString());
        }

        // Quantity is read back from the displayed text, which the plus, minus and reset paths
        // keep equal to the quantity field.
        requestItem.setQuantity(Integer.parseInt(quantityText.getText().toString()));

        List<BookingRequest2.BookingRequestItem> requestItemList = new ArrayList<>();
        requestItemList.add(requestItem);

        BookingRequest2 request = new BookingRequest2();
        // The hotel and group ids are stored as strings and must parse as ints.
        request.setHotelId(Integer.parseInt(HandigoPrefs.getHotelActivities(getActivity(), selectedHotelId).getId()));
        request.setGroupId(Integer.parseInt(HandigoPrefs.getHotelActivities(getActivity(), selectedHotelId).getGroup_id()));
        request.setItems(requestItemList);
        request.setLanguageId(HandigoPrefs.getAppLocaleLanguageId(getActivity()));

        retrofit2.Call<ApiResponse<BookingResult>> apiCall = getApiService().createActivityBooking(HandigoPrefs.getHandigoToken(getActivity()), request);
        enqueue(apiCall, new ApiCallback<ApiResponse<BookingResult>>() {
            @Override
            public void onError(int code, String message, String body) {
                loadingDialog.dismiss();
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();

                // A message containing "full" means the chosen slot filled up. The limits for the
                // shown date are fetched again, the current picker position is recorded, and the
                // button is disabled until a later selection turns it back on.
                if (message.contains("full")) {
                    fetchPeopleLimitsForDate(dateText.getText().toString());
                    fullTimeIndexes.add(selectedTimeIndex);
                    HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                    bookButton.setText(R.string.label_unavailable);
                    bookButton.setEnabled(false);
                }
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<BookingResult>> call, ApiResponse<BookingResult> response) {
                BookingResult result = response.getData();
                // The returned booking id is kept in bookingId; the user then sees the thank-you
                // dialog.
                bookingId = result.getBookingId();
                loadingDialog.dismiss();
                DialogHelper.showBookingThankYou(getActivity());
            }
        });
    }

    /**
     * Plus stops at maxQuantity; when quantity already equals the cap, the text is rewritten but
     * the value stays. For example, with a cap of 3 a press at 3 leaves 3 and a press at 2 gives
     * 3.
     */
    private void setupPlusButton() {
        FrameLayout plusBtn = (FrameLayout) findView(R.id.img_plus);
        plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quantity == maxQuantity) {
                    setQuantityText(maxQuantity);
                } else {
                    quantity++;
                    setQuantityText(quantity);
                } if (unitPrice == 0) {
                    return;
                }
                updatePriceBreakdown();
            }
        });
    }

    /**
     * Minus never goes below 1, and re-pricing is skipped for free items, as in the plus handler.
     */
    private void setupMinusButton() {
        FrameLayout minusBtn = (FrameLayout) findView(R.id.img_minus);
        minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quantity == 1) {
                    setQuantityText(1);
                } else {
                    quantity--;
                    setQuantityText(quantity);
                } if (unitPrice == 0) {
                    return;
                }
                updatePriceBreakdown();
            }
        });
    }

    /**
     * Asks the server for the people limits of the given display date, converted to yyyy-MM-dd,
     * and on success swaps in the new limits. It then reselects the limit of the first offered
     * slot, re-enables or disables the button, resets quantity to 1 and re-prices. Errors are only
     * logged, so the button stays disabled after the "full" failure that triggers this call.
     */
    private void fetchPeopleLimitsForDate(String date) {
            Log.e("ttt",date);
            Log.e("ttttttt",toIsoDate(date));

        retrofit2.Call<ApiResponse<PeopleReserveResult>> call = getApiService().getActivityPeopleLimits(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(selectedHotelId), Integer.parseInt(activityItem.getId()),toIsoDate(date));
        enqueue(call, new ApiCallback<ApiResponse<PeopleReserveResult>>() {
            @Override
            public void onError(int code, String message, String body) {
                Log.e("ttt_f",code+message+body);
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<PeopleReserveResult>> call, ApiResponse<PeopleReserveResult> response) {
                Log.e("ttt_s",new Gson().toJson(response));
                peopleLimits = response.getData().getPeopleLimits();
                                if(!isToday)
                                {
                                    updatePeopleLimit(0);
                                }

                                else{
                                    // Today with no remaining slots, position 0 is used for the
                                    // limit and the booking controls are disabled.
                                    if(availableSlotIndexes != null && availableSlotIndexes.size()>0){
                                        updatePeopleLimit(availableSlotIndexes.get(0));
                                        bookButton.setEnabled(true);
                                        bookButton.setText(R.string.hotel_spa_book);
                                        HandigoTools.applyThemeColor(bookButton, HandigoPrefs.getColorPrimary(getContext()), getContext());
                                    }
                                    else{
                                        updatePeopleLimit(0);
                                        HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                                        bookButton.setText(R.string.label_unavailable);
                                        bookButton.setEnabled(false);
                                        timeText.setText(getResources().getString(R.string.dialog_no_time));
                                        timePicker.setClickable(false);
                                    }

                                }
                                quantity = 1;
                                setQuantityText(quantity);

                                if (unitPrice == 0) {
                                    return;
                                }
                                updatePriceBreakdown();
            }
        });

    }

    /**
     * Does the same fetch and reselection as fetchPeopleLimitsForDate for a date picked in the
     * date dialog, but on error it also disables the book button and the time picker. The
     * timeRange argument is not sent.
     */
    private void fetchPeopleLimitsForSelection(String date, String timeRange) {

        Log.e("ttt",date);
        Log.e("ttttttt",toIsoDate(date));
        retrofit2.Call<ApiResponse<PeopleReserveResult>> call = getApiService().getActivityPeopleLimits(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(selectedHotelId), Integer.parseInt(activityItem.getId()),toIsoDate(date));
        enqueue(call, new ApiCallback<ApiResponse<PeopleReserveResult>>() {
            @Override
            public void onError(int code, String message, String body) {
                Log.e("ttt_f",message);
                HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                bookButton.setText(R.string.label_unavailable);
                bookButton.setEnabled(false);
                timePicker.setClickable(false);
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<PeopleReserveResult>> call, ApiResponse<PeopleReserveResult> response) {
                Log.e("ttt_s",new Gson().toJson(response));
                // The response handler reads isToday and availableSlotIndexes as they stand when
                // it runs; the date picker callback updates both, isToday directly and the slot
                // list through refreshBookButton.
                peopleLimits = response.getData().getPeopleLimits();
                if (!isToday)
                {
                    updatePeopleLimit(0);
                }

                else{
                    if(availableSlotIndexes != null && availableSlotIndexes.size()>0){
                        updatePeopleLimit(availableSlotIndexes.get(0));
                        bookButton.setEnabled(true);
                        bookButton.setText(R.string.hotel_spa_book);
                        HandigoTools.applyThemeColor(bookButton, HandigoPrefs.getColorPrimary(getContext()), getContext());
                    }
                    else{
                        updatePeopleLimit(0);
                        HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                        bookButton.setText(R.string.label_unavailable);
                        bookButton.setEnabled(false);
                        timeText.setText(getResources().getString(R.string.dialog_no_time));
                        timePicker.setClickable(false);
                    }

                }
                quantity = 1;
                setQuantityText(quantity);

                if (unitPrice == 0) {
                    return;
                }
                updatePriceBreakdown();
            }
        });

    }

    /**
     * Builds the bookable dates and selects the first. It then wires the date picker and, when the
     * item has time reservations, loads slots and wires the time picker; without reservations
     * hasTime turns false.
     */
    private void initDatePicker() {

        dateText = (TextView) findView(R.id.tv_sp_date);
        dateList = buildDateList();

        if(dateList != null && dateList.size() > 0){
            selectedDate = dateList.get(0);
            dateText.setText(dateList.get(0));
            isToday = HandigoTools.isToday(dateList.get(0));
            // The picker lists dateList, which is the same list object as dateStrings because
            // buildDateList returns dateStrings, so a position indexes both and dateTimeKeys
            // alike.
            datePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerDialog datePicker = new PickerDialog(getActivity()
                            , dateList, selectedDateIndex, new PickerDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position) {

                            // Picking a date fetches that day's limits, updates the index, isToday
                            // and the label, then refreshBookButton reloads the slots for the new
                            // day.
                            fetchPeopleLimitsForSelection(dateStrings.get(position), "aaa");
                            selectedDateIndex = position;
                            isToday = HandigoTools.isToday(dateStrings.get(position));

                            try {
                                dateText.setText(dateStrings.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            refreshBookButton();
                        }
                    });
                    datePicker.show();
                }
            });
        }
        else{
            dateText.setText(getResources().getString(R.string.dialog_no_date));
            datePicker.setClickable(false);
            hasDate = false;
        }


        if (activityItem.getTimeReserve() != null && activityItem.getTimeReserve().size() > 0) {
            // Today's slots may all be filtered out by loadTimeSlots, leaving an empty list, which
            // disables booking from the start.
            loadTimeSlots();
            if(timeSlots != null && timeSlots.getItems().size()<=0){
                HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                timeText.setText(getResources().getString(R.string.dialog_no_time));
                bookButton.setText(R.string.label_unavailable);
                bookButton.setEnabled(false);
            }
            timePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Slots are reloaded on each open so that today's cut-off uses the current
                    // time, rounded to the next quarter hour by loadTimeSlots.
                    loadTimeSlots();

                    TimePeriodPicker picker = new TimePeriodPicker(getActivity(), timeSlots,
                            activityItem.getReserveAdvanceTimes(),
                            currentTime,
                            isToday, new TimePeriodPicker.PeriodSelectionListener() {
                        @Override
                        public void onTimeSelected(String selectedSlot) {
                             // The chosen slot string goes straight into the time view, which
                             // submitBooking later sends as the booking time.
                             timeText.setText(selectedSlot);
                        }

                        @Override
                        public void onPeriodChanged(int periodIndex) {
                            if (fullTimeIndexes.size() > 0) {
                                for (int k = 0; k < fullTimeIndexes.size(); k++) {
                                    if (periodIndex == k) {
                                        HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                                        bookButton.setText(R.string.label_unavailable);
                                        bookButton.setEnabled(false);
                                    } else {
                                        bookButton.setEnabled(true);
                                        bookButton.setText(R.string.hotel_spa_book);
                                        HandigoTools.applyThemeColor(bookButton, HandigoPrefs.getColorPrimary(getContext()), getContext());
                                    }
                                }
                            }

                            // The picker reports a position in the displayed list. Today that is
                            // mapped through availableSlotIndexes before reading the people limit,
                            // for example position 0 with indexes [1, 2] reads peopleLimits[1].
                            // Quantity then resets to 1 and the button is enabled only when the
                            // new cap is above 0.
                            selectedTimeIndex = periodIndex;
                            updatePeopleLimit(isToday ? availableSlotIndexes.get(periodIndex) : periodIndex);
                            quantity = 1;
                            setQuantityText(quantity);

                            if (unitPrice != 0) {
                                updatePriceBreakdown();
                            }

                            if(maxQuantity <= 0){
                                HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                                bookButton.setText(R.string.label_unavailable);
                                bookButton.setEnabled(false);
                            }
                            else{
                                bookButton.setEnabled(true);
                                bookButton.setText(R.string.hotel_spa_book);
                                HandigoTools.applyThemeColor(bookButton, HandigoPrefs.getColorPrimary(getContext()), getContext());
                            }
                        }
                    });
                    picker.show();
                }
            });
        }
        else{
            hasTime = false;
        }

    }

    /**
     * Replaces the items of the shared timeSlots container. Codes hold start times and names hold
     * end times. Today, only slots not yet past the advance offset are kept, and their original
     * positions are recorded. For example, with three slots where only the first has passed, two
     * entries remain and availableSlotIndexes becomes [1, 2]. On other days every slot is kept and
     * availableSlotIndexes stays empty.
     */
    private void loadTimeSlots() {
        currentTime = HandigoTools.getNextQuarterHour();
        availableSlotIndexes.clear();
        ItemContainer ic = new ItemContainer();

        List<ItemContainer.ItemEntry> itemList = new ArrayList<>();
        if (isToday) {
            // For today only slots that have not passed yet are offered
            for (int i = 0; i < activityItem.getTimeReserves().size(); i++) {
                boolean isPassed = HandigoTools.isTimeAfterOffset(activityItem.getTimeReserves().get(i).getStartTime(), activityItem.getTimeReserves().get(i).getEndTime(), activityItem.getReserveAdvanceTimes());
                if (!isPassed) {
                    ItemContainer.ItemEntry item = new ItemContainer.ItemEntry();
                    item.setCode(activityItem.getTimeReserves().get(i).getStartTime());
                    item.setName(activityItem.getTimeReserves().get(i).getEndTime());
                    itemList.add(item);
                    availableSlotIndexes.add(i);
                }
            }
        } else {

            for (int i = 0; i < activityItem.getTimeReserves().size(); i++)
            {
                ItemContainer.ItemEntry item = new ItemContainer.ItemEntry();
                item.setCode(activityItem.getTimeReserves().get(i).getStartTime());
                item.setName(activityItem.getTimeReserves().get(i).getEndTime());
                itemList.add(item);
            }
        }
        ic.setItems(itemList);

        timeSlots.setItems(itemList);
        Log.e("aaaa",new Gson().toJson(availableSlotIndexes));
    }

    /**
     * currentTime is the next quarter hour taken at the latest loadTimeSlots and passed to the
     * time picker.
     */
    private String currentTime = "";
    /**
     * The single slot container shared by initViews, both pickers and refreshBookButton; its items
     * are swapped on each load, never the container itself.
     */
    final ItemContainer timeSlots = new ItemContainer();


    /**
     * The position must be an original slot index, because peopleLimits follows the item's full
     * slot order. For example, limits ["5", "0", "3"] at position 2 give a cap of 3. Without
     * people reservation the cap is a fixed 99.
     */
    private void updatePeopleLimit(int position) {
        if(activityItem.getPeopleReserve() != null && activityItem.isPeopleReserve()){
            maxQuantity = Integer.parseInt(peopleLimits.get(position));
        }
        else{
            maxQuantity = 99;
        }

        Log.e("lastPositionTime",""+maxQuantity);
    }

    /**
     * Lists every day from the later of now and the item's start date, moved to midnight and
     * pushed forward by reserveAdvanceDays, up to and including the end date. For example, with an
     * advance of 2 days and an end exactly 5 days after today's midnight, days 2 to 5 give four
     * entries. A parse failure leaves the lists empty or partly filled, which sends initDatePicker
     * into its no-date branch.
     */
    private List<String> buildDateList() {
        dateStrings = new ArrayList<>();
        dateTimeKeys = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat(TextKey.FORMAT_TIME.getValue(), new Locale(AppLanguage.EN.getValue()));

        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", new Locale("en"));

            Date d1 = sdf2.parse(activityItem.getStartDate());
            Date d2 = sdf2.parse(activityItem.getEndDate());

            int reserveAdvanceDays = activityItem.getReserveAdvanceDays();
            Date now = new Date();

            Date startDate = d1.before(now) ? now : d1;
            Calendar cal = Calendar.getInstance();

            cal.setTime(startDate);
            // Starting at midnight makes each later step land on midnight, so the millis stored in
            // dateTimeKeys mark day boundaries.
            cal.set(Calendar.HOUR_OF_DAY, 0); // remove time
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            cal.add(Calendar.DAY_OF_MONTH, reserveAdvanceDays); // jump to first available date

            // The loop uses "not after", so a day equal to the end instant is still included.
            while (!cal.getTime().after(d2)) {
                String dateStr = sdf.format(cal.getTime());
                dateStrings.add(dateStr);
                dateTimeKeys.add(dateStr + "-" + cal.getTimeInMillis());
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStrings;
    }

    /**
     * Called after a date change. If the first date's first slot had passed and the new date is
     * today, booking stays off. Otherwise slots are reloaded for the new date; when any exist, the
     * first is shown as the time and booking turns on, and when none exist, booking and the time
     * picker turn off and hasTime becomes false.
     */
    private void refreshBookButton() {

        if (allTimesPast) {
            if (isToday) {
                timeText.setText(getResources().getString(R.string.dialog_no_time));
                HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                bookButton.setText(R.string.label_unavailable);
                bookButton.setClickable(false);
                timePicker.setClickable(false);
            } else {
                bookButton.setText(R.string.hotel_spa_book);
                bookButton.setClickable(true);
                timePicker.setClickable(true);
                loadTimeSlots();
                if(timeSlots.getItems() != null && timeSlots.getItems().size() > 0){

                    timePicker.setClickable(true);
                    bookButton.setEnabled(true);
                    bookButton.setText(R.string.hotel_spa_book);
                    HandigoTools.applyThemeColor(bookButton, HandigoPrefs.getColorPrimary(getContext()), getContext());
                    // selectedDate follows the picked index so the time label is built from the
                    // new day plus the first slot's start.
                    selectedDate = dateList.get(selectedDateIndex);
                    timeText.setText(HandigoTools.formatTimeAfterHours(selectedDate + " " + timeSlots.getItems().get(0).getCode(),activityItem.getReserveAdvanceTimes()));
                    hasTime = true;
                }
                else{
                    HandigoTools.applyThemeColor(bookButton, "#888888", getActivity());
                    bookButton.setText(R.string.label_unavailable);
                    bookButton.setEnabled(false);
                    timeText.setText(getResources().getString(R.string.dialog_no_time));
                    timePicker.setClickable(false);
                    hasTime = false;
                }
            }
        } else {
            bookButton.setText(R.string.hotel_spa_book);
            bookButton.setClickable(true);
            timePicker.setClickable(true);

            // Same reload as above. Here allTimesPast is false, so a past first date doesn't block
            // the new one.
            loadTimeSlots();
                if(timeSlots.getItems() != null && timeSlots.getItems().size() > 0){

                    timePicker.setClickable(true);
                    bookButton.setEnabled(true);
                    bookButton.setText(R.string.hotel_spa_book);
                    HandigoTools.applyThemeColor(bookButton, HandigoPrefs.getColorPrimary(getContext()), getContext());
                    selectedDate = dateList.get(selectedDateIndex);
                    timeText.setText(HandigoTools.formatTimeAfterHours(selectedDate + " " + timeSlots.getItems().get(0).getCode(),activityItem.getReserveAdvanceTimes()));
                    hasTime = true;
                }
                else{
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
     * Pages one gallery fragment per cover entry. The count is 0 when the item or its cover list
     * is null.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {
        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            int count = 0;
            if (activityItem == null) {
                return count;
            }
            if (activityItem.getCover() == null) {
                return count;
            }
            count = activityItem.getCover().size();
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            // Image entries show their URL and other media types show their thumbnail. Every page
            // also receives the full wrapped URL list and its own media type.
            return ImageGalleryFragment2.newInstance(position, activityItem.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ? activityItem.getCover().get(position).getUrl() : activityItem.getCover().get(position).getThumbnailUrl(), Parcels.wrap(imageUrls), activityItem.getCover().get(position).getMediaType());
        }
    }

    // Turns dd/MM/yyyy into yyyy-MM-dd; input that cannot be split is returned unchanged
    private String toIsoDate(String date) {
        // For example, "25/12/2030" splits into three parts and becomes "2030-12-25"; fewer than
        // three parts throws, and the original string is returned.
        try {
            String[] ds = date.split("/");
            return ds[2] + "-" + ds[1] + "-" + ds[0];
        } catch (Exception ignored) {}
        return date;
    }



}

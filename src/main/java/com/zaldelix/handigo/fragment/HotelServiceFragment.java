/*
 * Shows one hotel service, fetched by the menu id from the launching intent, and lets the user
 * request it for a date and time. Once the API call in initViews succeeds, bindHotelService fills
 * the cover pager, title and description, then setupDatePicker builds the date labels and time
 * slots and sets the request button's state. Date picks go through DateClickListener and
 * DateSelectCallback into refreshTimeSelection, which rebuilds the slots for the chosen day.
 * selectedDateIndex, weekendDate, dateLabels and timeReserveList are shared across these steps. A
 * confirmed request sends one booking item built from the cached service and the shown date and
 * time.
 */
package com.zaldelix.handigo.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import api.ApiResponse;
import api.BookingRequest2;
import api.BookingResult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.fragment.ImageGalleryFragment2;

import app.sheet.CoverPageManager;
import app.sheet.PeriodTimePicker;

import cn.jzvd.VideoStore;

import com.handigo.lavela.R;
import com.module.model.HotelService;
import com.zaldelix.handigo.utils.AppLanguage;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.DialogHelper;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.ItemContainer;
import com.zaldelix.handigo.utils.MediaType;
import com.zaldelix.handigo.utils.TextKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import api.ApiCallback;

public class HotelServiceFragment extends ChatCallFragment implements View.OnClickListener {


    public HotelServiceFragment() {
    }

    private ViewPager imagePager;
    private ProgressBar progressBar;
    private FrameLayout datePicker;
    private LinearLayout timePicker;
    /**
     * Starts true and is cleared only when no date options exist; it guards the reserveKeys lookup
     * in submitBooking and the first-slot check in bindHotelService.
     */
    private boolean dateValid = true;
    private Button requestButton;

    private LinearLayout dateTimeLayout;
    private TextView timeText;

    private String selectedDate;
    /**
     * Refreshed by each buildTimeReserves call and handed to PeriodTimePicker as the current time.
     */
    private String currentTime = "";
    /**
     * One shared container whose items each buildTimeReserves call replaces; the time picker and
     * the slot checks all read it.
     */
    final ItemContainer timeReserveList = new ItemContainer();

    /**
     * Set to true only in bindHotelService, when the first slot is rejected; refreshTimeSelection
     * combines it with weekendDate, and nothing here sets it back.
     */
    private Boolean noTimeFlag = false;
    private Bundle extras;
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.hotel_service_fragment, container, false);

        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same receiver instance that onResume registers with the IntentFilter, so each
        // registration has one matching removal.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageFullScreenReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared gallery position to the first page before listening for full-screen
        // broadcasts.
        CoverPageManager.getInstance().setCurrentPosition(0);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageFullScreenReceiver, new IntentFilter(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue()));

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        progressBar = (ProgressBar) findView(R.id.progress_data);
        // The spinner stays up and the booking frame stays hidden until the fetch ends; only
        // bindHotelService makes the frame visible.
        progressBar.setVisibility(View.VISIBLE);

        findView(R.id.frame_booking_all).setVisibility(View.GONE);

        extras = getActivity().getIntent().getExtras();
        // The intent must carry extras with this key, and loadHotelService parses it with
        // Integer.parseInt, so a non-numeric id throws.
        menuId = extras.getString(ExtraKey.KEY_MENU_ID.getValue());

        timePicker = (LinearLayout) findView(R.id.picker_time);
        datePicker = (FrameLayout) findView(R.id.picker_date);
        requestButton = (Button) findView(R.id.btn_request);

        // The request is asynchronous, so the colour setup below runs before any service data
        // arrives.
        loadHotelService(menuId);

        HandigoTools.setTextColor2(findView(R.id.tv_sp_date), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_sp_time), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyThemeColor(requestButton, HandigoPrefs.getColorPrimary(getContext()), getContext());

        //  back button
        findView(R.id.view_btn_back).setOnClickListener(this);

    }

    private String menuId;

    private void loadHotelService(String menuId) {
        enqueue(getApiService().getHotelService(HandigoPrefs.getHandigoToken(getActivity()), Integer.parseInt(menuId), HandigoPrefs.getAppLocaleLanguageId(getActivity())), new ApiCallback<ApiResponse<HotelService>>() {
            @Override
            public void onError(int code, String message, String errorBody) {
                // On failure the button and the date/time frame are hidden, and frame_booking_all
                // stays hidden from initViews.
                progressBar.setVisibility(View.GONE);
                findView(R.id.btn_request).setVisibility(View.GONE);
                findView(R.id.frame_date_time).setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<HotelService>> call, ApiResponse<HotelService> response) {

                progressBar.setVisibility(View.GONE);
                hotelService = response.getData();

                // Caches the service under its own id; submitBooking reads it back through the
                // menu id saved in bindHotelService.
                HandigoPrefs.saveHotelService(getActivity(), response.getData().getId(), response.getData());
                bindHotelService();
            }
        });
    }

    private HotelService hotelService;
    private List<String> coverUrls;

    List<String> dateOptions;
    int selectedDateIndex;
    private List<String> reserveKeys;

    private String bookingId;

    private MaterialDialog loadingDialog;
    /**
     * Gives one page per cover entry, and zero pages while the service or its cover list is null.
     */
    private class CoverPagerAdapter extends FragmentPagerAdapter {

        CoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (hotelService == null) return 0;
            if (hotelService.getCover() == null) return 0;

            return hotelService.getCover().size();
        }

        @Override
        public Fragment getItem(int position) {

            // Image entries pass their full URL and other media pass the thumbnail, along with the
            // whole coverUrls list wrapped by Parceler and the media type.
            return ImageGalleryFragment2.newInstance(position, hotelService.getCover().get(position).getMediaType().equals(MediaType.IMAGE.getValue()) ? hotelService.getCover().get(position).getUrl() : hotelService.getCover().get(position).getThumbnailUrl(),
                    org.parceler.Parcels.wrap(coverUrls), hotelService.getCover().get(position).getMediaType());
        }
    }

    /**
     * Selects the first date by default, or shows the no-date text, disables the field and clears
     * dateValid when no date exists; it then builds time slots when the content has time reserves
     * and disables the button if none remain.
     */
    private void setupDatePicker() {
        TextView spDate = (TextView) findView(R.id.tv_sp_date);

        List<String> options = buildDateOptions();
        // dateOptions is the same list object as dateLabels, so DateSelectCallback gets the same
        // label from either.
        dateOptions = options;
        if (options != null && options.size() > 0) {

            spDate.setText(dateOptions.get(0));
            selectedDate = dateOptions.get(0);
            weekendDate = HandigoTools.isToday(dateOptions.get(0));

            datePicker.setOnClickListener(new DateClickListener(this, spDate));
        } else {
            spDate.setText(getResources().getString(R.string.dialog_no_date));
            datePicker.setClickable(false);
            dateValid = false;
        }

        if (hotelService.getContent().getTimeReserve() != null && hotelService.getContent().getTimeReserve().size() > 0) {

            buildTimeReserves();

            // An empty slot list here means no bookable time for the first date, so the button is
            // greyed and disabled before the picker listener is attached.
            if (timeReserveList != null && timeReserveList.getItems().size() <= 0) {
                HandigoTools.applyThemeColor(requestButton, "#888888", getActivity());
                timeText.setText(getResources().getString(R.string.dialog_no_time));
                requestButton.setText(R.string.label_unavailable);
                requestButton.setEnabled(false);
            }

            timePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rebuilds the slots on every tap, so the filter and currentTime match the
                    // moment the picker opens.
                    buildTimeReserves();
                    new PeriodTimePicker(getActivity(), timeReserveList, hotelService.getContent().getReserveAdvanceTimes(), currentTime, weekendDate, new PeriodTimePicker.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            timeText.setText(time);
                        }
                    }).show();
                }
            });

        }
    }


    /**
     * Holds HandigoTools.isToday for the selected label; when true, buildTimeReserves filters the
     * slots.
     */
    boolean weekendDate;
    /**
     * Indexes match reserveKeys one for one, and selectedDateIndex points into both.
     */
    ArrayList<String> dateLabels;
    /**
     * Lists one label per day from the later of the start date and now, pushed forward by the
     * advance days, up to the end date inclusive; for example, with now on day 10 at 15:00, a
     * start date before that, 2 advance days and an end at day 14 midnight, it gives days 12, 13
     * and 14. A ParseException leaves both lists empty, which setupDatePicker treats as no dates.
     */
    private List<String> buildDateOptions() {
        dateLabels = new ArrayList<>();
        reserveKeys = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat(TextKey.FORMAT_TIME.getValue(), new Locale(AppLanguage.EN.getValue()));

        try {
            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", new Locale("en"));
            Date startDate = sdfDateTime.parse(hotelService.getContent().getStartDate());
            Date endDate = sdfDateTime.parse(hotelService.getContent().getEndDate());
            int days = hotelService.getContent().getReserveAdvanceDays();

            Date now = new Date();


            // Dates already in the past are skipped by starting from now when the start date has
            // passed.
            Date firstDate = startDate.before(now) ? now : startDate;


            Calendar calendar = Calendar.getInstance();
            calendar.setTime(firstDate);

            // Truncating to midnight keeps every step on a day boundary, so the inclusive end
            // check below compares whole days.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DATE, days);

            // An end date exactly at midnight of a day still includes that day, because only a
            // later time stops the loop.
            while (!calendar.getTime().after(endDate)) {
                String label = sdf.format(calendar.getTime());
                dateLabels.add(label);
                // The key joins the label with that midnight's epoch millis; submitBooking turns
                // it into the request date with toIsoDate.
                reserveKeys.add(label + "-" + calendar.getTimeInMillis());
                calendar.add(Calendar.DATE, 1);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateLabels;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_request:
                //Booking
                DialogHelper.showConfirmBookDialog(getActivity(), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog loadingDialog, DialogAction which) {
                        loadingDialog.dismiss();

                        submitBooking();
                    }
                });

                break;

            case R.id.view_btn_back:
                getActivity().onBackPressed();
                break;
        }
    }


    /**
     * Shows a modal progress dialog that cannot be cancelled, then posts one item with price 0 and
     * quantity 1, the selected date key and the shown time, using the service and group ids of the
     * cached service.
     */
    private void submitBooking() {
        loadingDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.label_loading)
                .content(R.string.dialog_book_saving)
                .cancelable(false)
                .progress(true, 0)
                .show();
        loadingDialog.show();


        // Reads back the menu id saved in bindHotelService, which also keys the service cached in
        // loadHotelService.
        menuId = HandigoPrefs.getMenuBookItem(getActivity());

        BookingRequest2.BookingRequestItem item = new BookingRequest2.BookingRequestItem();
        item.setPrice(0);

        // With the date option on but no valid dates, no date is set on the item at all; with the
        // option off, an empty date is sent.
        if (hotelService.getContent().isOptionDate()){
            if (dateValid) {
                int pos = selectedDateIndex;
                String date = reserveKeys.get(pos);
                item.setDate(HandigoTools.toIsoDate(date));
            }
        } else {
            item.setDate("");
        }

        // The time sent is whatever label the time view shows at that moment.
        item.setTime(timeText.getText().toString());
        item.setQuantity(1);

        List<BookingRequest2.BookingRequestItem> items = new ArrayList<>();
        items.add(item);

        BookingRequest2 booking = new BookingRequest2();
        // Both ids are cached strings parsed with Integer.parseInt, which throws on non-numeric
        // values.
        booking.setServiceId(Integer.parseInt(HandigoPrefs.getHotelService(getActivity(), menuId).getId()));
        booking.setGroupId(Integer.parseInt(HandigoPrefs.getHotelService(getActivity(), menuId).getGroup_id()));
        booking.setItems(items);
        booking.setLanguageId(HandigoPrefs.getAppLocaleLanguageId(getActivity()));


        enqueue(getApiService().bookService(HandigoPrefs.getHandigoToken(getActivity()), booking), new ApiCallback<ApiResponse<BookingResult>>() {

            @Override
            public void onError(int code, String message, String errorBody) {
                // Dismisses the progress dialog so the screen is usable again, and reports only
                // the HTTP-style error code.
                loadingDialog.dismiss();
                Toast.makeText(getActivity(), "Error Code : " + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<BookingResult>> call, ApiResponse<BookingResult> response) {

                bookingId = response.getData().getBookingId();

                loadingDialog.dismiss();
                DialogHelper.showServiceRequestThankYou(getActivity());
            }
        });
    }

    /**
     * Binds the fetched service into the views and sets up the date, time and button states,
     * ending by making the booking frame visible.
     */
    private void bindHotelService() {

        coverUrls = new ArrayList<>();
        if (hotelService.getCover() != null) {
            // One data source per cover entry, in cover order, so saved video indexes line up with
            // pager positions.
            List<cn.jzvd.JZDataSource> videoItems = new ArrayList<>();

            for (int i = 0; i < hotelService.getCover().size(); i++) {
                cn.jzvd.JZDataSource item = new cn.jzvd.JZDataSource();
                item.setUrl(hotelService.getCover().get(i).getUrl());
                item.setThumbnailUrl(hotelService.getCover().get(i).getThumbnailUrl());
                item.setMediaType(hotelService.getCover().get(i).getMediaType());
                videoItems.add(item);
            }
            VideoStore.save(getActivity(), videoItems);

            // coverUrls always takes getUrl, even for entries whose pager page shows the
            // thumbnail.
            for (int i = 0; i < hotelService.getCover().size(); i++) {
                coverUrls.add(hotelService.getCover().get(i).getUrl());
            }
        }

        // Must be assigned before setupDatePicker and the slot checks below, which all write to
        // it.
        timeText = (TextView) findView(R.id.tv_sp_time);

        HandigoPrefs.saveMenuBookItem(getActivity(), extras.getString(ExtraKey.KEY_MENU_ID.getValue()));

        imagePager = (ViewPager) findView(R.id.viewPager_image_item);

        // The child fragment manager is used because the gallery pages are nested in this
        // fragment.
        CoverPagerAdapter adapter = new CoverPagerAdapter(getChildFragmentManager());
        imagePager.setAdapter(adapter);

        final CircleIndicator indicator = (CircleIndicator) findView(R.id.view_indicator);
        indicator.setViewPager(imagePager);

        HandigoTools.setupPager(getActivity(), imagePager);


        //  bind Hotel service Name
        ((TextView) findView(R.id.tv_name)).setText(hotelService.getContent().getTitle());

        // bind Hotel Service Detail
        TextView detail = (TextView) findView(R.id.tv_detail);
        HandigoTools.setLinkifiedText(getActivity(), (TextView) detail, hotelService.getContent().getDescription());

        dateTimeLayout = (LinearLayout) findView(R.id.frame_date_time);
        // With the date option off the date/time frame is hidden and no slots are built, so the
        // first-slot check below is skipped.
        if (hotelService.getContent().isOptionDate()){
            setupDatePicker();
        } else {
            dateTimeLayout.setVisibility(View.GONE);
        }

        if (hotelService.getDisplayButtonSendRequest()) {
            // Keeps the unavailable label when setupDatePicker has already disabled the button for
            // lack of slots.
            if (requestButton.isEnabled()) {
                requestButton.setText(R.string.hotel_service_btn_reservation);
            }
        } else {
            HandigoTools.applyThemeColor(requestButton, "#888888", getActivity());
            requestButton.setText(R.string.label_unavailable);
            requestButton.setEnabled(false);
            findView(R.id.frame_booking).setVisibility(View.GONE);
            findView(R.id.frame_date_time).setVisibility(View.GONE);
        }



        // Needs dateValid because selectedDate stays null when no dates exist; only the first
        // slot, whose code is its start and whose name is its end, is checked.
        if (timeReserveList.getItems() != null && timeReserveList.getItems().size() > 0 && dateValid ) {

            // check if end time is less than start time
            String startTime = timeReserveList.getItems().get(0).getCode().replace(":", "");
            String endTime = timeReserveList.getItems().get(0).getName().replace(":", "");
            // Removing colons lets the times compare as numbers: a start of 22:00 and an end of
            // 02:00 become 2200 and 200, so a slot that ends past midnight takes this branch.
            if (Integer.parseInt(startTime) > Integer.parseInt(endTime)) {
                // The start time is shifted by the advance hours and shown in AM/PM form.
                String formattedTime = HandigoTools.formatTimeAfterHours(selectedDate + " " + timeReserveList.getItems().get(0).getCode(), hotelService.getContent().getReserveAdvanceTimes());

                String finalTime = HandigoTools.convertAmPmTime(formattedTime);

                timeText.setText(finalTime);
            } else {
                // When isBeforeHoursFromNow rejects the slot, the button and time picker are
                // disabled and noTimeFlag is set.
                if (HandigoTools.isBeforeHoursFromNow(selectedDate + " " + timeReserveList.getItems().get(0).getCode(), selectedDate + " " + timeReserveList.getItems().get(0).getName(), hotelService.getContent().getReserveAdvanceTimes())) {
                    String formattedTime = HandigoTools.formatTimeAfterHours(selectedDate + " " + timeReserveList.getItems().get(0).getCode(), hotelService.getContent().getReserveAdvanceTimes());

                    String finalTime = HandigoTools.convertAmPmTime(formattedTime);

                    timeText.setText(finalTime);
                } else {
                    noTimeFlag = true;
                    timeText.setText(getResources().getString(R.string.dialog_no_time));
                    HandigoTools.applyThemeColor(requestButton, "#888888", getActivity());
                    requestButton.setText(R.string.label_unavailable);
                    requestButton.setEnabled(false);
                    timePicker.setClickable(false);
                }
            }

        }

        requestButton.setOnClickListener(this);

// If api call return correct will display
        findView(R.id.frame_booking_all).setVisibility(View.VISIBLE);


        // Detects the no-date case by the field's text, which setupDatePicker set, and turns off
        // the request and time controls.
        if (((TextView) findView(R.id.tv_sp_date)).getText().equals(getResources().getString(R.string.dialog_no_date))) {
            HandigoTools.applyThemeColor(requestButton, "#888888", getActivity());
            timeText.setText(getResources().getString(R.string.dialog_no_time));
            timeText.setClickable(false);
            requestButton.setText(R.string.label_unavailable);
            requestButton.setClickable(false);
            timePicker.setClickable(false);

        }

    }

    /**
     * Runs after each date pick; a day that has slots ends at the return with the picker and
     * button enabled, and every other path falls through to leave the time picker unclickable.
     */
    final void refreshTimeSelection() {

        // Both flags must be true: a slot rejected at bind time and a selected label that
        // HandigoTools.isToday matches.
        if (noTimeFlag && weekendDate) {
            timeText.setText(getResources().getString(R.string.dialog_no_time));
            HandigoTools.applyThemeColor(requestButton, "#888888", getActivity());
            requestButton.setText(R.string.label_unavailable);
            requestButton.setClickable(false);
        } else {
            requestButton.setText(R.string.hotel_spa_book);
            requestButton.setClickable(true);
            timePicker.setClickable(true);

            buildTimeReserves();

            if (timeReserveList.getItems() != null && timeReserveList.getItems().size() > 0) {
                timePicker.setClickable(true);
                requestButton.setEnabled(true);
                requestButton.setText(R.string.hotel_service_btn_reservation);
                HandigoTools.applyThemeColor(requestButton, HandigoPrefs.getColorPrimary(getContext()),getContext());
                // selectedDate follows the picked index only here, so later time formatting uses
                // the new day.
                selectedDate = dateOptions.get(selectedDateIndex);
                timeText.setText(HandigoTools.formatTimeAfterHours(selectedDate + " " + timeReserveList.getItems().get(0).getCode(), hotelService.getContent().getReserveAdvanceTimes()));
                return;

            } else {
                HandigoTools.applyThemeColor(requestButton, "#888888", getActivity());
                requestButton.setText(R.string.label_unavailable);
                requestButton.setEnabled(false);
                timeText.setText(getResources().getString(R.string.dialog_no_time));
            }

        }

        timePicker.setClickable(false);
    }

    /**
     * Turns the content's time reserves into entries with the start time as code and the end time
     * as name; when weekendDate is true, only reserves for which isTimeAfterOffset returns false
     * are kept.
     */
    private void buildTimeReserves() {
         currentTime = HandigoTools.getNextQuarterHour();

        ItemContainer priceItems = new ItemContainer();

        List<ItemContainer.ItemEntry> items = new ArrayList<>();

        if (weekendDate) {
            for (int i = 0; i < hotelService.getContent().getTimeReserves().size(); i++) {
                if (!HandigoTools.isTimeAfterOffset(hotelService.getContent().getTimeReserves().get(i).getStartTime(), hotelService.getContent().getTimeReserves().get(i).getEndTime(), hotelService.getContent().getReserveAdvanceTimes())) {

                    ItemContainer.ItemEntry item = new ItemContainer.ItemEntry();
                    item.setCode(hotelService.getContent().getTimeReserves().get(i).getStartTime());
                    item.setName(hotelService.getContent().getTimeReserves().get(i).getEndTime());
                    items.add(item);
                }
            }
        } else {

            for (int i = 0; i < hotelService.getContent().getTimeReserves().size(); i++) {
                ItemContainer.ItemEntry item = new ItemContainer.ItemEntry();
                item.setCode(hotelService.getContent().getTimeReserves().get(i).getStartTime());
                item.setName(hotelService.getContent().getTimeReserves().get(i).getEndTime());
                items.add(item);
            }
        }

        priceItems.setItems(items);

        // Replaces the items of the shared container that the time picker and the refresh checks
        // read.
        timeReserveList.setItems(items);
    }

    /**
     * Jumps the cover pager, without animation, to the position saved in CoverPageManager when a
     * full-screen broadcast arrives.
     */
    public BroadcastReceiver imageFullScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            imagePager.setCurrentItem(CoverPageManager.getInstance().getCurrentPosition(), false);
        }
    };

}

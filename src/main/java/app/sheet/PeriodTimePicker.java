/*
 * Shows a bottom sheet where the user picks a clock time inside one of the time windows from an
 * ItemContainer, whose items carry a start time in getCode() and an end time in getName(), both as
 * "HH:mm:ss". The sheet has two stages tracked by pickerState: first a wheel listing the windows,
 * then hour, minute and AM/PM wheels limited to the chosen window, with the start rounded up to a
 * quarter hour and hours after midnight marked "(+1)". When useAdvance is set and originalDateTime
 * plus advanceHours lands inside the window, the hour and minute lists begin at that moment
 * instead of the window start. Wheel listeners rebuild the dependent wheels through shared fields
 * such as selectedHour, shownHourLabels and shownMinutes. They report each new hour or minute
 * choice to OnTimeSelectedListener, which also gets the final value when Done is pressed. All
 * setup happens in the constructor, so show() only has to display the dialog.
 */
package app.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.ItemContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Changing the period wheel rebuilds the hour, minute and AM/PM wheels, and changing the hour
 * wheel rebuilds the minute and AM/PM wheels.
 */
public class PeriodTimePicker {

    /**
     * Spacing between minute entries; each minute loop starts at its lower bound and adds this, so
     * a bound of 07 yields 07, 22, 37, 52.
     */
    private int minuteStep = 15;
    private NumberPicker periodPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker amPmPicker;

    /**
     * Window bounds in "hh:mm a" form, with the start already rounded up; the hour wheel listener
     * passes them back to populateMinutePicker when the first or last hour row is chosen.
     */
    private String startTime;
    private String endTime;
    /**
     * Full label of the current hour row, such as "09 PM" or "02 AM (+1)"; its first two
     * characters become the hour of the reported time, and populateMinutePicker matches it against
     * the first and last shown rows.
     */
    private String selectedHour;
    private String selectedMinute;
    private String selectedAmPm;
    /**
     * True when the chosen window's end is numerically smaller than its start; outside advance
     * mode populateHourPicker reads it to split the hour list around midnight.
     */
    private Boolean crossesMidnight = false;

    /**
     * hourLabels holds 24 labels ordered so that each index equals the hour of day ("12 AM" at 0,
     * "12 PM" at 12, "11 PM" at 23); minuteLabels holds "0" to "59", so each index equals its
     * minute value.
     */
    private List<String> hourLabels;
    private List<String> minuteLabels;
    /**
     * Parallel lists filled together by populateHourPicker: shownHourDisplay holds the two-digit
     * text shown on the wheel, and shownHourLabels holds the full label at the same index, from
     * which the listeners take the hour, AM/PM and day marker.
     */
    private List<String> shownHourLabels;
    private List<String> shownHourDisplay;
    /**
     * Zero-padded minute strings behind the minute wheel; the wheel's value is an index into this
     * list.
     */
    private List<String> shownMinutes;
    /**
     * Holds the single AM/PM entry for the current hour row, possibly followed by a "(+1)" marker.
     */
    private List<String> amPmValues;

    private ItemContainer periodProvider;
    private BottomSheetDialog dialog;
    private Context context;
    private OnTimeSelectedListener listener;
    private TextView backButton;
    private TextView doneButton;

    private LinearLayout showPeriodFrame;
    private LinearLayout choosePeriodFrame;

    /**
     * 0 while the period list is shown and 1 while the time wheels are shown; the Done button
     * reads it to decide between moving on and reporting.
     */
    private int pickerState;
    private int advanceHours; // hours advance
    /**
     * Set by updateAdvanceWindow; the hour and minute lists start at advanceDate only when both
     * this and useAdvance are true.
     */
    private boolean inAdvanceRange;
    private String originalDateTime; // base date and time, dd/MM/yyyy HH:mm:ss
    private boolean useAdvance; // if true, calculate originalDateTime + advanceHours, else, do not use
    /**
     * originalDateTime plus advanceHours, recomputed for each chosen period.
     */
    private Date advanceDate;


    /**
     * Receives the hour's first two characters, a colon, the minute, a space and the AM/PM entry,
     * for example "09:15 PM" or "01:30 AM (+1)". It is called from the hour and minute wheel
     * listeners and once more from Done.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    public PeriodTimePicker(Context context, ItemContainer period, int advanceHours, String originalDateTime, boolean useAdvance, OnTimeSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        this.periodProvider = period;
        this.advanceHours = advanceHours;
        this.originalDateTime = originalDateTime;
        this.useAdvance = useAdvance;
        // Start on the period list; setupPeriodPicker may move straight to the time wheels when
        // there is one period.
        pickerState = 0;

        hourLabels = new ArrayList<String>();
        minuteLabels = new ArrayList<String>();
        shownHourLabels = new ArrayList<String>();
        shownHourDisplay = new ArrayList<String>();
        shownMinutes = new ArrayList<String>();
        amPmValues = new ArrayList<String>();

        // The label lists must be filled before setupDialog, because setupDialog ends by filling
        // the wheels from them.
        loadHourLabels();

        setupDialog();
    }

    private void updateAdvanceWindow(String start, String end) {
        try {
            Log.e("originalDateTime", originalDateTime);
            // Only the "HH:mm" part is compared, as a number: "22:00:00" gives 2200 and "02:00:00"
            // gives "0200", parsed as 200.
            String[] startTime = start.substring(0, 5).split(":");
            String startCompare = startTime[0] + startTime[1];
            String[] endTime = end.substring(0, 5).split(":");
            String endCompare = endTime[0] + endTime[1];

            int isPlusOneDay = 0;
            // An end not later than the start means the window ends on the next day; with 2200 and
            // 200 the day offset becomes 1.
            if (Integer.parseInt(endCompare) <= Integer.parseInt(startCompare))
                isPlusOneDay = 1;


            SimpleDateFormat sdf_all = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
            SimpleDateFormat sdf_date = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
            SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm:ss", new Locale("en"));

            // The original day is split off so the window's start and end can be placed on that
            // same day.
            Date mOrderAll = sdf_all.parse(originalDateTime);
            String orginal_date = sdf_date.format(mOrderAll);
            String orginal_time = sdf_time.format(mOrderAll);
            Log.e("orginal_D_T", orginal_date + "***" + orginal_time);
            String[] _orginal_date = orginal_date.split("/");
            // The end moment adds the day offset to the day-of-month text. A day past the month's
            // end, such as 32, is still accepted, because SimpleDateFormat parses leniently by
            // default and rolls it into the next month.
            String d = (Integer.parseInt(_orginal_date[0]) + isPlusOneDay) + "/" + _orginal_date[1] + "/" + _orginal_date[2] + " " + endTime[0] + ":" + endTime[1] + ":00";
            Log.e("originalEnd", d);


            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
            Date mOrderDate = sdf.parse(originalDateTime);

            // Calendar.add with HOUR shifts the moment by whole hours and carries across day
            // boundaries.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mOrderDate);
            calendar.add(Calendar.HOUR, advanceHours);
            advanceDate = calendar.getTime();
            Log.e("current+advance", "" + advanceDate);

            Date lastEndDate = sdf.parse(sdf.format(sdf.parse(d)));
            Log.e("lastEndDate", "" + lastEndDate);

            // The window start is anchored on the original day, using the unrounded start time.
            Date lastStartDate = sdf.parse(sdf.format(sdf.parse(orginal_date + " " + start)));
            Log.e("lastStartDate", "" + lastStartDate);

            // Both bounds are exclusive. For a window from 22:00:00 to 02:00:00, an original time
            // of 21:00 and advanceHours 2 give 23:00. That lies after 22:00 that day and before
            // 02:00 the next day, so the flag becomes true; exactly 22:00 would give false.
            inAdvanceRange = (advanceDate.after(lastStartDate) && advanceDate.before(lastEndDate));
            Log.e("return++++", "bo" + inAdvanceRange);


        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure leaves the flag false, so the pickers use the window start, and any
            // advanceDate value is not read.
            inAdvanceRange = false;
        }

    }

    /**
     * Compares the full "HH:mm:ss" strings as numbers with colons removed: "22:00:00" and
     * "02:00:00" give 220000 > 20000, so true. Equal start and end give false here, while
     * nextDaySuffix counts equal times as next day.
     */
    private Boolean crossesMidnight(String start, String end) {
        Boolean result = Integer.parseInt(start.replace(":", "")) > Integer.parseInt(end.replace(":", ""));
        return result;
    }

    /**
     * Builds the dialog once. The period wheel is set up last because setupPeriodPicker may hide
     * the Done button, change its text and swap the frames, so those views must already be
     * assigned.
     */
    private void setupDialog() {
        // init dialog view layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.bottom_sheet_picker_date_time, null);

        // init dialog
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(dialogView);


        // get frames
        showPeriodFrame = (LinearLayout) dialogView.findViewById(R.id.frame_show_period);
        choosePeriodFrame = (LinearLayout) dialogView.findViewById(R.id.frame_choose_period);

        // back
        backButton = (TextView) dialogView.findViewById(R.id.tv_back);
        HandigoTools.setTextColor2(backButton, HandigoPrefs.getColorPrimary(context));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the period list; the time wheels keep their contents, so moving
                // forward again shows them unchanged.
                pickerState = 0;
                doneButton.setText(context.getResources().getString(R.string.dialog_next));
                showPeriodFrame.setVisibility(View.VISIBLE);
                choosePeriodFrame.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
            }
        });

        // next/done
        doneButton = (TextView) dialogView.findViewById(R.id.tv_done);
        HandigoTools.setTextColor2(doneButton, HandigoPrefs.getColorPrimary(context));
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press only switches to the time wheels; the second reports the time
                // and closes the sheet.
                if (pickerState == 0) {
                    // set views next picker
                    showPeriodFrame.setVisibility(View.GONE);
                    choosePeriodFrame.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    doneButton.setText(context.getResources().getString(R.string.dialog_done));
                    pickerState = 1;

                } else {
                    // Minute and AM/PM are read from the wheels' current indexes, while the hour
                    // comes from selectedHour, which updatePickers and the hour wheel listener
                    // set.
                    String mCurrentTime = getHourPart(selectedHour) + ":" +
                            shownMinutes.get(minutePicker.getValue()) + " " +
                            amPmValues.get(amPmPicker.getValue());
                    listener.onTimeSelected(mCurrentTime);
                    dialog.dismiss();
                }
            }
        });

        // get views from layout
        periodPicker = (NumberPicker) dialogView.findViewById(R.id.np_list_period);
        hourPicker = (NumberPicker) dialogView.findViewById(R.id.np_hour);
        minutePicker = (NumberPicker) dialogView.findViewById(R.id.np_minute);
        amPmPicker = (NumberPicker) dialogView.findViewById(R.id.np_am_pm);

        setupPeriodPicker();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        BottomSheetBehavior.BottomSheetCallback _mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float newState) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }
        };
    }

    /**
     * Returns the index of the first label that contains both the hour digits and the AM/PM marker
     * of an "hh:mm a" time, so "09:15 PM" maps to "09 PM" at index 21, its hour of day.
     */
    private int findHourIndex(String time) {
        int i = 0;
        for (i = 0; i < hourLabels.size(); i++) {
            if (hourLabels.get(i).contains(getHourPart(time)) && hourLabels.get(i).contains(getAmPm(time))) {
                return i;
            }
        }
        // No match falls back to 0, the "12 AM" row.
        return 0;
    }

    /**
     * Turns "HH:mm:ss" into "hh:mm a" with English markers, for example "21:30:00" into "09:30
     * PM"; the fixed-position helpers at the end of the class rely on this layout.
     */
    private String formatTime12h(String time) {
        SimpleDateFormat sdf_in = new SimpleDateFormat("HH:mm:ss", new Locale("en"));
        SimpleDateFormat sdf_out = new SimpleDateFormat("hh:mm a", new Locale("en"));

        try {
            Date date = sdf_in.parse(time);
            String timeOut = sdf_out.format(date);
            return timeOut;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Input that cannot be parsed yields "-" instead of a time.
        return "-";
    }

    // rounds the minutes up to the next quarter hour
    private String roundUpToQuarter(String time) {
        // The output keeps the 24-hour "HH:mm:00" layout so formatTime12h can convert it
        // afterwards.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:00", new Locale("en"));
        int rest = 0;
        try {
            cal.setTime(fmt.parse(time));

            // Minutes already on a quarter stay unchanged. Otherwise both branches give a gap of
            // 15 minus the minute mod 15: 07 gives 8, so 09:07 becomes 09:15, and 53 gives 7, so
            // 23:53 becomes 00:00 because Calendar carries into the hour.
            if (cal.get(Calendar.MINUTE) % 15 != 0) {
                String minute = String.valueOf(cal.get(Calendar.MINUTE));
                rest = 15 - (cal.get(Calendar.MINUTE) <= 15 ? Integer.parseInt(minute) : (cal.get(Calendar.MINUTE) % 15));
            }

            cal.add(Calendar.MINUTE, Math.abs(rest));
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing fails, the current clock time is returned without rounding.
            return fmt.format(new Date());
        }


        return fmt.format(cal.getTime());
    }

    /**
     * Replaces the AM/PM wheel with exactly one entry, the given start marker, so this wheel has
     * nothing to scroll to.
     */
    private void populateAmPmPicker(String amPmStart, String amPmEnd) {
        amPmValues.clear();
        amPmValues.add(amPmStart);

        String[] amPmArray = new String[amPmValues.size()];
        amPmArray = amPmValues.toArray(amPmArray);

        // Displayed values are cleared before the range changes so NumberPicker does not index an
        // old array that no longer fits the new bounds; each wheel here follows the same order.
        amPmPicker.setDisplayedValues(null);
        amPmPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        amPmPicker.setWrapSelectorWheel(false);
        amPmPicker.setMinValue(0);
        amPmPicker.setMaxValue(amPmArray.length - 1);
        amPmPicker.setDisplayedValues(amPmArray);

        amPmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedAmPm = amPmValues.get(amPmPicker.getValue());
            }
        });
    }

    /**
     * Rebuilds the three time wheels for a window given as "hh:mm a" start and end. selectedHour
     * is set before the wheels are filled because populateMinutePicker reads it to tell whether
     * the first row is the window's first or last hour.
     */
    private void updatePickers(final String start, final String end, int position) {
        int indexStart = 0;
        // Finds the start's label, for example "09 PM" for "09:15 PM"; hour labels are unique, so
        // at most one index matches.
        for (int i = 0; i < hourLabels.size(); i++) {
            if (hourLabels.get(i).contains(getHourPart(start)) && hourLabels.get(i).contains(getAmPm(start))) {
                indexStart = i;
                selectedHour = hourLabels.get(indexStart);
            }
        }

        String startPrefix = "";
        // In advance mode the first hour row is the advance hour, so selectedHour takes
        // advanceDate's "hh a" form, such as "11 PM".
        if (useAdvance && inAdvanceRange) {
            SimpleDateFormat sdf_hour = new SimpleDateFormat("hh a", new Locale("en"));
            selectedHour = sdf_hour.format(advanceDate);
        }

        // set hour picker
        populateHourPicker(start, end);
        populateMinutePicker(start, end, false);

        // Here the AM/PM entry comes from advanceDate. When its day of month differs from the
        // first two characters of originalDateTime, "(+1)" is appended, giving for example
        // "AM(+1)" for an advance that passes midnight.
        if (useAdvance && inAdvanceRange) {
            SimpleDateFormat sdf_am_pm = new SimpleDateFormat("dd/a", new Locale("en"));
            String[] adv_am_pm = sdf_am_pm.format(advanceDate).split("/");
            String testDate = originalDateTime.substring(0, 2);
            String prefix = "";
            if (!adv_am_pm[0].equals(testDate)) {
                prefix = "(+1)";
            }

            startPrefix = adv_am_pm[1] + prefix;
        } else {
            startPrefix = getAmPm(start);
        }

        populateAmPmPicker(startPrefix, end);
    }

    /**
     * Fills shownHourDisplay and shownHourLabels with the window's hours in order and loads them
     * into the hour wheel. The indexes come from findHourIndex, so they equal hours of day; rows
     * after midnight in a wrapping window carry " (+1)" in their label.
     */
    private void populateHourPicker(String start, String end) {
        shownHourLabels.clear();
        shownHourDisplay.clear();
        String amPmStart = start.toUpperCase().trim().substring(6, 8);
        String amPmEnd = end.toUpperCase().trim().substring(6, 8);

        int index_start = findHourIndex(start);
        int index_end = findHourIndex(end);

        String[] timeStart = start.substring(0, 5).split(":");
        String startHour = timeStart[0];
        String startMinute = timeStart[1];

        String[] timeEnd = end.substring(0, 5).split(":");
        String endHour = timeEnd[0];
        String endMinute = timeEnd[1];

        // In advance mode the list starts at the advance hour. A wrapping window runs to 11 PM and
        // then from midnight to the end hour. A same-day window whose advance hour is past the end
        // hour runs from the advance hour to 11 PM. Any other window runs from the advance hour to
        // the end hour, inclusive.
        if (useAdvance && inAdvanceRange) {
            SimpleDateFormat sdf_adv = new SimpleDateFormat("hh:mm a", new Locale("en"));
            String adv_time = sdf_adv.format(advanceDate);
            Log.e("inrangeAd", adv_time);
            String getAdvanceDate = adv_time.replace(":", "").substring(0, 4);

            int indexAdvance = findHourIndex(adv_time);

            // For a wrapping window with start index 22 and end index 2, an advance at 23 gives 11
            // PM, then 12 AM to 02 AM with "(+1)". An advance at 1, after midnight, skips the
            // first loop, and the second starts at 1, giving 01 AM and 02 AM with "(+1)".
            if (index_start > index_end) {
                // add index advance to last value
                for (int i = indexAdvance; i <= 23 && indexAdvance >= index_start; i++) {
                    shownHourDisplay.add(getHourPart(hourLabels.get(i)));
                    String hour_ = hourLabels.get(i);
                    if (getHourPart(hourLabels.get(i)).equals("12 AM")) hour_ = "12 PM";
                    else if (getHourPart(hourLabels.get(i)).equals("12 PM")) hour_ = "12 AM";
                    shownHourLabels.add(hour_);
                }

                // add from index 0 to index end
                for (int i = (indexAdvance >= index_start ? 0 : indexAdvance); i <= index_end; i++) {
                    shownHourDisplay.add(getHourPart(hourLabels.get(i)));
                    String hour_ = hourLabels.get(i);
                    if (getHourPart(hourLabels.get(i)).equals("12 AM")) hour_ = "12 PM";
                    else if (getHourPart(hourLabels.get(i)).equals("12 PM")) hour_ = "12 AM";
                    shownHourLabels.add(hour_ + " (+1)");
                }
            } else if (indexAdvance > index_end) {
                // add index advance to last value
                for (int i = indexAdvance; i <= 23; i++) {
                    shownHourDisplay.add(getHourPart(hourLabels.get(i)));
                    String hour_ = hourLabels.get(i);
                    if (getHourPart(hourLabels.get(i)).equals("12 AM")) hour_ = "12 PM";
                    else if (getHourPart(hourLabels.get(i)).equals("12 PM")) hour_ = "12 AM";
                    shownHourLabels.add(hour_);
                }
            } else {
                // add index advance to end
                for (int i = indexAdvance; i <= index_end; i++) {
                    shownHourDisplay.add(getHourPart(hourLabels.get(i)));
                    String hour_ = hourLabels.get(i);
                    if (getHourPart(hourLabels.get(i)).equals("12 AM")) hour_ = "12 PM";
                    else if (getHourPart(hourLabels.get(i)).equals("12 PM")) hour_ = "12 AM";
                    shownHourLabels.add(hour_);
                }
            }
        } else {
            // Outside advance mode a window is split around midnight only when crossesMidnight is
            // set: 10 PM to 02 AM gives 10 PM, 11 PM, then 12 AM, 01 AM and 02 AM labelled "(+1)".
            // A same-day window from 09:00 AM to 12:30 PM gives rows 09, 10, 11 and 12.
            if (index_start >= index_end && crossesMidnight) {
                // add index start to last value
                for (int i = index_start; i <= 23; i++) {
                    shownHourDisplay.add(getHourPart(hourLabels.get(i)));

                    String hour_ = hourLabels.get(i);
                    if (getHourPart(hourLabels.get(i)).equals("12 AM")) hour_ = "12 PM";
                    else if (getHourPart(hourLabels.get(i)).equals("12 PM")) hour_ = "12 AM";
                    shownHourLabels.add(hour_);
                }

                // add from index 0 to index end
                for (int i = 0; i <= index_end; i++) {
                    shownHourDisplay.add(getHourPart(hourLabels.get(i)));

                    String hour_ = hourLabels.get(i);
                    if (getHourPart(hourLabels.get(i)).equals("12 AM")) hour_ = "12 PM";
                    else if (getHourPart(hourLabels.get(i)).equals("12 PM")) hour_ = "12 AM";

                    shownHourLabels.add(hour_ + " (+1)");
                }
            } else {
                // add index start to end
                for (int i = index_start; i <= index_end; i++) {
                    shownHourDisplay.add(getHourPart(hourLabels.get(i)));

                    String hour_ = hourLabels.get(i);
                    if (getHourPart(hourLabels.get(i)).equals("12 AM")) hour_ = "12 PM";
                    else if (getHourPart(hourLabels.get(i)).equals("12 PM")) hour_ = "12 AM";

                    shownHourLabels.add(hour_);
                }
            }
        }

        // The display array and the label list have the same size because each loop adds to both.
        String[] hourArray = new String[shownHourDisplay.size()];
        hourArray = shownHourDisplay.toArray(hourArray);

        // set hour picker
        hourPicker.setDisplayedValues(null);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hourPicker.setWrapSelectorWheel(false);
        hourPicker.setMinValue(0);
        // The range is 0 to the row count minus one, and the wheel is reset to the first row,
        // which is the row updatePickers stored in selectedHour.
        hourPicker.setMaxValue(shownHourLabels.size() - 1);
        hourPicker.setDisplayedValues(hourArray);
        hourPicker.setValue(0);
        // On each hour change the minutes are rebuilt. The first and last rows use the window
        // bounds in startTime and endTime, and any middle row gets a full hour; the placeholder
        // strings are not read when isMiddle is true.
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedHour = shownHourLabels.get(hourPicker.getValue());
                String mCurrentTime;

                if (hourPicker.getValue() == 0 || hourPicker.getValue() == shownHourLabels.size() - 1) {
                    populateMinutePicker(startTime, endTime, false);
                } else {
                    populateMinutePicker("123", "123", true);
                }

                // The AM/PM entry is the label from its fourth character on, so "09 PM" gives "PM"
                // and "01 AM (+1)" gives "AM (+1)".
                String amEnd = shownHourLabels.get(hourPicker.getValue()).substring(3);
                populateAmPmPicker(amEnd, "aaaaaaaaa");
                mCurrentTime = getHourPart(selectedHour) + ":" +
                        shownMinutes.get(minutePicker.getValue()) + " " +
                        amPmValues.get(amPmPicker.getValue());
                listener.onTimeSelected(mCurrentTime);
            }
        });
    }

    /**
     * Fills the minute wheel for the current hour row with padded minutes stepping by minuteStep.
     * The first row is bounded below by the window start or advance minute, and the last row is
     * bounded above by the end minute; isMiddle asks for a full hour without reading start or end.
     */
    private void populateMinutePicker(String start, String end, boolean isMiddle) {
        shownMinutes.clear();

        if (useAdvance && inAdvanceRange) {
            // Middle rows in either mode get 00, 15, 30 and 45.
            if (isMiddle) {
                for (int i = 0; i <= 59; i += minuteStep) {
                    shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                }
            } else {
                SimpleDateFormat sdf_adv = new SimpleDateFormat("hh:mm a", new Locale("en"));
                String adv_time = sdf_adv.format(advanceDate);
                String advHour = getHourPart(adv_time);
                String advMinute = getMinutePart(adv_time);

                // These locals shadow the selectedHour and selectedMinute fields; the checks below
                // read the field through this.selectedHour and take only the minute bound from
                // these locals.
                String selectedHour = getHourPart(end);
                String selectedMinute = getMinutePart(end);

                // A single hour row means the advance and the end share that hour: an advance of
                // 11:07 PM and an end of 11:45 PM give 07, 22 and 37.
                if (shownHourLabels.size() == 1) {
                    for (int i = Integer.parseInt(advMinute); i <= Integer.parseInt(selectedMinute); i += minuteStep) {
                        shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                    }
                } else {
                    // The last row is tested first, so a selected label containing the last row's
                    // label stops at the end minute; otherwise a label containing the advance hour
                    // digits starts at the advance minute.
                    if (this.selectedHour.contains(shownHourLabels.get(shownHourLabels.size() - 1))) {
                        for (int i = 0; i <= Integer.parseInt(selectedMinute); i += minuteStep) {
                            shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                        }
                    } else if (this.selectedHour.contains(advHour)) {
                        for (int i = Integer.parseInt(advMinute); i <= 59; i += minuteStep) {
                            shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                        }
                    } else {
                        for (int i = 0; i <= 59; i += minuteStep) {
                            shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                        }
                    }
                }
            }
        } else {
            // Outside advance mode the same pattern applies, with the rounded window start as the
            // lower bound.
            if (isMiddle) {
                for (int i = 0; i <= 59; i += minuteStep) {
                    shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                }
            } else {
                String selectedHour = getHourPart(start);
                String selectedMinute = getMinutePart(start);

                String selectedHourEnd = getHourPart(end);
                String selectedMinuteEnd = getMinutePart(end);

                // For a window from 09:15 AM to 12:30 PM, the first row 09 AM gives 15, 30, 45,
                // the last row 12 PM gives 00, 15, 30, and 10 AM or 11 AM give all four quarters.
                // A window inside one hour, 09:15 to 09:45, gives 15, 30, 45.
                if (shownHourLabels.size() == 1) {
                    for (int i = Integer.parseInt(selectedMinute); i <= Integer.parseInt(selectedMinuteEnd); i += minuteStep) {
                        shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                    }
                } else {
                    if (this.selectedHour.contains(shownHourLabels.get(shownHourLabels.size() - 1))) {
                        for (int i = 0; i <= Integer.parseInt(selectedMinuteEnd); i += minuteStep) {
                            shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                        }
                    } else if (this.selectedHour.contains(shownHourLabels.get(0))) {
                        for (int i = Integer.parseInt(selectedMinute); i <= 59; i += minuteStep) {
                            shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                        }
                    } else {
                        for (int i = 0; i <= 59; i += minuteStep) {
                            shownMinutes.add(padTwoDigits(minuteLabels.get(i)));
                        }
                    }
                }
            }
        }

        // The wheel's range matches the list built above, and its value is later used as an index
        // into shownMinutes.
        String[] minuteValues = new String[shownMinutes.size()];
        minuteValues = shownMinutes.toArray(minuteValues);

        // set minute picker
        minutePicker.setDisplayedValues(null);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setWrapSelectorWheel(false);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minuteValues.length - 1);
        minutePicker.setDisplayedValues(minuteValues);
        // Each minute change reports the time at once, combining selectedHour's hour digits with
        // the current AM/PM entry.
        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMinute = shownMinutes.get(minutePicker.getValue());
                Log.e("mCurrentMM", selectedMinute);
                String mCurrentTime = getHourPart(selectedHour)
                        + ":" + shownMinutes.get(minutePicker.getValue())
                        + " " + amPmValues.get(amPmPicker.getValue());
                listener.onTimeSelected(mCurrentTime);
            }
        });
    }

    /**
     * hourLabels follows the hour of day: "12 AM" first, then 01 AM to 11 AM, "12 PM" from the
     * first loop's last pass, then 01 PM to 11 PM, 24 entries in all. minuteLabels gets "0" to
     * "59" unpadded, and padTwoDigits adds the zero when they are shown.
     */
    private void loadHourLabels() {
        hourLabels.add(String.format("%02d", 12) + " " + "AM");

        for (int i = 1; i < 13; i++) {
            String amPm = i == 12 ? "PM" : "AM";
            hourLabels.add(String.format("%02d", i) + " " + amPm);
        }

        for (int i = 1; i < 12; i++) {
            String amPm = "PM";
            hourLabels.add(String.format("%02d", i) + " " + amPm);
        }

        String dataListAll = new Gson().toJson(hourLabels);
        Log.e("dataListAll", dataListAll);

        for (int i = 0; i < 60; i++) {
            minuteLabels.add(String.valueOf(i));
        }
    }

    /**
     * Lists each period as "hh:mm a - hh:mm a", with " (+1)" when it ends the next day, such as
     * "10:00 PM - 02:00 AM (+1)", and then fills the time wheels for the first period.
     */
    private void setupPeriodPicker() {
        List<String> periodDisplay = new ArrayList<>();
        for (int i = 0; i < periodProvider.getItems().size(); i++) {
            String _tfrom = nextDaySuffix(periodProvider.getItems().get(i).getCode(), periodProvider.getItems().get(i).getName());
            String _totalus = formatTime12h(periodProvider.getItems().get(i).getCode()) + " - " + formatTime12h(periodProvider.getItems().get(i).getName());
            periodDisplay.add(_totalus + _tfrom);
        }

        // With no periods the wheel shows one message, Done is hidden, and the method returns
        // before any time wheel is filled, so the sheet cannot move on.
        if (periodDisplay.size() <= 0) {
            doneButton.setVisibility(View.GONE);

            String[] timePeriodArray = new String[1];
            timePeriodArray[0] = context.getResources().getString(R.string.dialog_no_time);
            periodPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            periodPicker.setWrapSelectorWheel(false);
            periodPicker.setMinValue(0);
            periodPicker.setDisplayedValues(timePeriodArray);

            return;
        }
        // A single period needs no choice, so the sheet opens directly on the time wheels, with
        // Done as the final action.
        if (periodDisplay.size() == 1) {
            doneButton.setText(context.getResources().getString(R.string.dialog_done));
            showPeriodFrame.setVisibility(View.GONE);
            choosePeriodFrame.setVisibility(View.VISIBLE);
            pickerState = 1;
        }

        // set period list
        String[] timePeriodArray = new String[periodDisplay.size()];
        timePeriodArray = periodDisplay.toArray(timePeriodArray);
        periodPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        periodPicker.setWrapSelectorWheel(false);
        periodPicker.setMinValue(0);
        periodPicker.setMaxValue(timePeriodArray.length - 1);
        periodPicker.setDisplayedValues(timePeriodArray);
        // On a period change the advance window and midnight flag are recomputed from the raw
        // times before updatePickers runs, because updatePickers reads inAdvanceRange, advanceDate
        // and crossesMidnight; this change itself reports no time.
        periodPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // get time start and end for advance
                String timeStart = periodProvider.getItems().get(periodPicker.getValue()).getCode();
                String timeEnd = periodProvider.getItems().get(periodPicker.getValue()).getName();
                updateAdvanceWindow(timeStart, timeEnd);
                crossesMidnight = crossesMidnight(timeStart, timeEnd);

                // Period codes are "HH:mm:ss" start and end times. The start is rounded up, then
                // both are turned into "hh:mm a" strings, e.g. "09:07:00" becomes "09:15:00" and then "09:15 AM".
                String start = roundUpToQuarter(periodProvider.getItems().get(periodPicker.getValue()).getCode());
                String end = periodProvider.getItems().get(periodPicker.getValue()).getName();

                startTime = formatTime12h(start);
                endTime = formatTime12h(end);
                updatePickers(startTime, endTime, periodPicker.getValue());
            }
        });

        // set default value
        updateAdvanceWindow(periodProvider.getItems().get(periodPicker.getValue()).getCode(), periodProvider.getItems().get(periodPicker.getValue()).getName());
        String start = roundUpToQuarter(periodProvider.getItems().get(periodPicker.getValue()).getCode());
        String end = periodProvider.getItems().get(periodPicker.getValue()).getName();

        startTime = formatTime12h(start);
        endTime = formatTime12h(end);
        selectedMinute = getMinutePart(start);


        crossesMidnight = crossesMidnight(periodProvider.getItems().get(periodPicker.getValue()).getCode(), periodProvider.getItems().get(periodPicker.getValue()).getName());
        updatePickers(startTime, endTime, 0);
    }

    /**
     * Prefixes a zero to single-character strings, so "5" becomes "05"; longer strings are
     * returned unchanged.
     */
    private String padTwoDigits(String time) {
        if (time.length() == 1) return "0" + time;
        else return time;
    }

    /**
     * Returns " (+1)" when the end's "HH:mm" number is not greater than the start's: 22:00:00 to
     * 02:00:00 gives 2200 >= 200, and equal times also count as the next day.
     */
    private String nextDaySuffix(String s, String e) {
        String[] startTime = s.substring(0, 5).split(":");
        String startCompare = startTime[0] + startTime[1];
        String[] endTime = e.substring(0, 5).split(":");
        String endCompare = endTime[0] + endTime[1];

        if (Integer.parseInt(startCompare) >= Integer.parseInt(endCompare)) {
            return " (+1)";
        }

        return "";
    }

    /**
     * These helpers cut fixed positions out of an "hh:mm a" string: for "09:15 PM" they give "PM",
     * "09" and "15". A string shorter than the needed end index throws
     * StringIndexOutOfBoundsException.
     */
    private String getAmPm(String time) {
        return time.substring(6, 8);
    }

    private String getHourPart(String time) {
        return time.substring(0, 2);
    }

    private String getMinutePart(String time) {
        return time.substring(3, 5);
    }

    /**
     * Only displays the sheet; all wheels were filled during construction.
     */
    public void show() {
        dialog.show();
    }
}

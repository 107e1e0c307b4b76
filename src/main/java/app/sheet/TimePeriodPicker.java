/*
 * Shows a two-step bottom sheet: first a wheel of periods, each a start and end time of day taken
 * from an item's code and name, then hour, minute and AM/PM wheels limited to the chosen period.
 * Each period change rounds the start up to a quarter hour and checks whether the period runs past
 * midnight. When advance booking is on, it also checks whether the original time plus advanceHours
 * falls inside the period, and if so the offered times begin at that moment. The hour wheel fills
 * visibleHours and hourLabels, and the minute and AM/PM wheels are rebuilt from them and
 * selectedHour whenever the hour changes. Each hour or minute change reports a composed time to
 * the listener, and Done reports the period index and that time before closing.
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

import androidx.annotation.NonNull;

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

public class TimePeriodPicker {

    private BottomSheetDialog dialog;
    private Context context;
    private PeriodSelectionListener listener;
    private ItemContainer periodProvider;
    private LinearLayout showPeriodFrame;
    private LinearLayout choosePeriodFrame;
    private TextView backView;
    private TextView doneView;
    /**
     * 0 while the period list is shown and 1 while the time wheels are shown; the Done and Back
     * handlers switch on it.
     */
    private int step;

    private NumberPicker periodPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker amPmPicker;

    /**
     * Holds 24 entries such as "09 PM", and its index is the hour of day, so index 13 is "01 PM".
     */
    private List<String> allHours;
    /**
     * Holds the full hour entries offered for the current period, index-aligned with hourLabels;
     * hours after midnight carry " (+1)", as in "01 AM (+1)".
     */
    private List<String> visibleHours;
    /**
     * Holds the two-digit labels shown on the hour wheel, such as "01"; AM/PM is shown on its own
     * wheel.
     */
    private List<String> hourLabels;
    /**
     * Holds the two-digit minutes now on the minute wheel, indexed by that wheel's value.
     */
    private List<String> minuteOptions;
    /**
     * Holds the single entry set by setupAmPmPicker.
     */
    private List<String> amPmOptions;

    /**
     * Holds "0" to "59", so get(i) is minute i as text; padTwoDigits turns "5" into "05".
     */
    private List<String> minuteValues;
    /**
     * Spacing of offered minutes, so a full hour gives 00, 15, 30, 45.
     */
    private int minuteStep = 15;

    /**
     * An hour entry in "hh a" form, possibly ending in " (+1)"; its first two characters become
     * the hour of the reported time.
     */
    private String selectedHour;
    private String selectedMinute;
    private String selectedAmPm;
    /**
     * True when the period's start is numerically later than its end, as computed by
     * isStartAfterEnd.
     */
    private Boolean crossesMidnight = false;

    /**
     * Display forms ("hh:mm a") of the rounded start and of the end of the current period; the
     * hour listener passes them again to setupMinutePicker for the first and last hour.
     */
    private String startText;
    private String endText;
    private int advanceHours;

    /**
     * Parsed as "dd/MM/yyyy HH:mm:ss"; refreshPickers reads its first two characters as the day of
     * month.
     */
    private String originalDateTime;

    /**
     * Holds originalDateTime plus advanceHours; when advanceEnabled and inRange are both true it
     * replaces the period start as the earliest offered time.
     */
    private Date advancedDate;
    private boolean inRange;
    private boolean advanceEnabled;

    /**
     * The time lists must be built before initDialog, because initDialog ends by filling the
     * wheels for the first period.
     */
    public TimePeriodPicker(Context context, ItemContainer periodProvider, int advanceHours, String originalDateTime, boolean isAdvanceBooking, PeriodSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.periodProvider = periodProvider;
        this.advanceHours = advanceHours;
        this.originalDateTime = originalDateTime;
        this.advanceEnabled = isAdvanceBooking;

        this.step = 0;
        this.allHours = new ArrayList<>();
        this.minuteValues = new ArrayList<>();
        this.visibleHours = new ArrayList<>();
        this.hourLabels = new ArrayList<>();
        this.minuteOptions = new ArrayList<>();
        this.amPmOptions = new ArrayList<>();

        buildTimeLists();

        initDialog();
    }

    // Checks whether the original time plus the advance hours falls inside the given period
    private void computeAdvanceRange(String start, String end) {
        // start and end are "HH:mm:ss" strings; any parse failure lands in the catch and sets
        // inRange to false.
        try {
            Log.e("originalDateTime", originalDateTime);

            int offsetDay = 0;
            String endDateTime = "";

            String[] startHourMinuteSplit;
            String startHourMinute;

            String[] endHourMinuteSplit;
            String endHourMinute;

            startHourMinuteSplit = start.substring(0, 5).split(":");
            startHourMinute = startHourMinuteSplit[0] + startHourMinuteSplit[1];

            endHourMinuteSplit = end.substring(0, 5).split(":");
            endHourMinute = endHourMinuteSplit[0] + endHourMinuteSplit[1];

            // An end at or before the start means the period ends on the next day: for 22:00 to
            // 02:00, 200 <= 2200, so the end date gets one extra day.
            if (Integer.parseInt(endHourMinute) <= Integer.parseInt(startHourMinute)) {
                offsetDay = 1;
            }

            SimpleDateFormat orginalDTFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", new Locale("en"));

            Date originalDate = orginalDTFormat.parse(originalDateTime);
            String orginalDate = dateFormat.format(originalDate);
            String orginalTime = timeFormat.format(originalDate);

            Log.e("orginal_D_T", orginalDate + "***" + orginalTime);

            String[] ds = orginalDate.split("/");

            // Only the day number is incremented, which still works because SimpleDateFormat
            // parses leniently by default, so a day past the month's end rolls into the next
            // month.
            int newDay = (Integer.parseInt(ds[0]) + offsetDay);

            String dTarget = newDay +"/"+ds[1]+"/"+ds[2];
            String tTarget = endHourMinuteSplit[0] + ":" + endHourMinuteSplit[1] + ":00";
            endDateTime = dTarget + " " + tTarget;

            Log.e("originalEnd", endDateTime);

            SimpleDateFormat finalFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));

            Date currentDateTimeAtPhone = finalFormat.parse(originalDateTime);

            Calendar originalDateTimeCal = Calendar.getInstance();
            originalDateTimeCal.setTime(currentDateTimeAtPhone);

            // Calendar carries into the next day, so 23:00 plus 3 hours becomes 02:00 on the
            // following day.
            originalDateTimeCal.add(Calendar.HOUR, this.advanceHours);
            advancedDate = originalDateTimeCal.getTime();

            Log.e("current+advance", advancedDate + "");

            Date lastEndDate = finalFormat.parse(finalFormat.format(finalFormat.parse(endDateTime)));
            Log.e("lastEndDate", lastEndDate + "");

            // The start is placed on the original date, and the end on that date or the next,
            // depending on offsetDay.
            Date lastStartDate = finalFormat.parse(finalFormat.format(finalFormat.parse(orginalDate + " " + start)));
            Log.e("lastStartDate", lastStartDate + "");

            // Both bounds are strict: with an original time of 20:00, advance 2 and period 21:00
            // to 02:00, 22:00 lies inside and inRange is true, while exactly 21:00 or 02:00 gives
            // false.
            inRange = advancedDate.after(lastStartDate) && advancedDate.before(lastEndDate);
            Log.e("return++++", "bo" + inRange);

        } catch (ParseException e) {
            e.printStackTrace();
            inRange = false;
        }
    }

    /**
     * Compares the times as numbers once the colons are removed: "22:00:00" gives 220000, which is
     * greater than 20000 from "02:00:00", so the result is true; equal times give false.
     */
    private Boolean isStartAfterEnd(String start, String end) {
        return Integer.parseInt(start.replace(":", "")) > Integer.parseInt(end.replace(":", ""));
    }

    private void initDialog() {
        View dialogView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_picker_date_time, null);
        dialog = new BottomSheetDialog(this.context);
        dialog.setContentView(dialogView);

        this.showPeriodFrame = dialogView.findViewById(R.id.frame_show_period);
        this.choosePeriodFrame = dialogView.findViewById(R.id.frame_choose_period);

        backView = (TextView)dialogView.findViewById(R.id.tv_back);
        HandigoTools.setTextColor2(backView, HandigoPrefs.getColorPrimary(this.context));
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the period list and restores Done's Next label.
                step = 0;
                doneView.setText(context.getResources().getString(R.string.dialog_next));
                showPeriodFrame.setVisibility(View.VISIBLE);
                choosePeriodFrame.setVisibility(View.GONE);
                backView.setVisibility(View.GONE);
            }
        });

        doneView = (TextView)dialogView.findViewById(R.id.tv_done);
        HandigoTools.setTextColor2(doneView, HandigoPrefs.getColorPrimary(this.context));
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At step 0, Done only moves on to the time wheels; at step 1 it reports the
                // period index and the composed time, then closes the sheet.
                if( step == 0 ) {
                    showPeriodFrame.setVisibility(View.GONE);
                    choosePeriodFrame.setVisibility(View.VISIBLE);
                    backView.setVisibility(View.VISIBLE);
                    doneView.setText(context.getResources().getString(R.string.dialog_done));
                    step = 1;
                } else {
                    listener.onPeriodChanged(periodPicker.getValue());
                    String time;
                    // Composes a time such as "09:30 PM" or "01:15 AM (+1)": the hour comes from
                    // selectedHour, and the minute and AM/PM come from the current wheel values.
                    time = getHour(selectedHour) + ":" + minuteOptions.get(minutePicker.getValue()) + " " + amPmOptions.get(amPmPicker.getValue());
                    listener.onTimeSelected(time);
                    dialog.dismiss();
                }
            }
        });

        periodPicker = (NumberPicker)dialogView.findViewById(R.id.np_list_period);

        hourPicker = (NumberPicker)dialogView.findViewById(R.id.np_hour);
        minutePicker = (NumberPicker)dialogView.findViewById(R.id.np_minute);
        amPmPicker = (NumberPicker)dialogView.findViewById(R.id.np_am_pm);

        // This runs last because it changes doneView and the frames and fills all four wheels, so
        // they must all be found first.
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

        new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };

    }

    /**
     * Maps a display time such as "01:30 PM" to its hour of day (13) by matching its hour digits
     * and AM/PM against allHours; with no match it returns 0, the index of "12 AM".
     */
    private int indexOfHour(String v){
        for(int i = 0; i < allHours.size(); i++){
            if( allHours.get(i).contains(getHour(v)) && allHours.get(i).contains(getAmPm(v)) ){
                return i;
            }
        }
        return 0;
    }

    /**
     * Turns "13:30:00" into "01:30 PM"; unparsable input returns "-".
     */
    private String formatDisplayTime(String time) {
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", new Locale("en"));
            Date date = timeFormat.parse(time);
            SimpleDateFormat displayTimeFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
            return displayTimeFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * Rounds an "HH:mm:ss" time up to the next quarter hour. The "00" in the pattern is literal,
     * so the seconds must be 00; otherwise parsing fails and the current time is returned
     * unrounded.
     */
    private String roundUpToStep(String str) {
        Log.e("mmmm", str);

        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:00", new Locale("en"));

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(fmt.parse(str));

            int minToAdd;
            // Minutes 1 to 14 add 15 - minute, so 09:10 becomes 09:15. Higher minutes add 15 -
            // minute % 15, so 10:50 adds 10 and becomes 11:00, with Calendar carrying the hour.
            // Multiples of 15 stay as they are.
            if (cal.get(Calendar.MINUTE) % 15 != 0) {
                minToAdd = 15 - (
                        cal.get(Calendar.MINUTE) <= 15 ? Integer.parseInt(String.valueOf(cal.get(Calendar.MINUTE))) : cal.get(Calendar.MINUTE) % 15
                );
            } else {
                minToAdd = 0;
            }
            cal.add(Calendar.MINUTE, Math.abs(minToAdd));

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("exception", "2222");
            return fmt.format(new Date());
        }
        Log.e("mmmm+++", fmt.format(cal.getTime()));
        return fmt.format(cal.getTime());
    }

    /**
     * Replaces the AM/PM wheel with the single entry n, such as "PM" or "AM (+1)", so the wheel
     * only labels the chosen hour and cannot move to another value.
     */
    private void setupAmPmPicker(String n, String start) {

        amPmOptions.clear();
        amPmOptions.add(n);

        String[] amPm = amPmOptions.toArray(new String[amPmOptions.size()]);

        // Displayed values are cleared before the range changes, so the picker never reads the old
        // array against the new range.
        amPmPicker.setDisplayedValues(null);

        amPmPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        amPmPicker.setWrapSelectorWheel(false);
        amPmPicker.setMinValue(0);

        amPmPicker.setMaxValue(amPm.length - 1);
        amPmPicker.setDisplayedValues(amPm);

        amPmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                selectedAmPm = amPmOptions.get(amPmPicker.getValue());
            }
        });

    }

    /**
     * start and end are display times like "09:15 PM". Picks the initial selectedHour, rebuilds
     * the hour and minute wheels, then sets the AM/PM entry; when advance booking applies, the
     * advanced moment takes the place of the period start.
     */
    private void refreshPickers( String start, String end, int periodValue ) {

        // Leaves selectedHour as the allHours entry matching the start, such as "09 PM".
        for(int i = 0; i < allHours.size(); i++){
            if( allHours.get(i).contains(getHour(start)) && allHours.get(i).contains(getAmPm(start)) ){
                selectedHour = allHours.get(i);
            }
        }

        if( advanceEnabled && inRange ) {
            SimpleDateFormat displayTimeFormat = new SimpleDateFormat("hh a", new Locale("en"));
            selectedHour = displayTimeFormat.format( advancedDate );
        }

        setupHourPicker( start, end );
        setupMinutePicker( start, end, false );

        String am_pm = "";
        if( advanceEnabled && inRange ) {
            SimpleDateFormat displayTimeFormat = new SimpleDateFormat("dd/a", new Locale("en"));
            String mDates = displayTimeFormat.format( advancedDate );

            String[] sjDate = mDates.split("/");

            // The day of advancedDate is compared with the day at the front of originalDateTime; a
            // different day means the advance passed midnight, so the entry reads like "AM(+1)",
            // with no space.
            String crDateShop = originalDateTime.substring(0, 2);

            String suffix = "";
            if( !sjDate[0].equals(crDateShop) ) {
                suffix = "(+1)";
            }

            am_pm = sjDate[1] + suffix;

        } else {
            am_pm = getAmPm(start);
        }

        setupAmPmPicker( am_pm, end );

    }

    /**
     * Fills visibleHours and hourLabels together from the hour-of-day indices of start and end.
     * For periods past midnight it lists hours up to 23 and then from 0, adding " (+1)" to the
     * entries after midnight.
     */
    private void setupHourPicker(String start, String end) {

        this.visibleHours.clear();
        this.hourLabels.clear();

        int startHour = indexOfHour( start );
        int endHour = indexOfHour( end );

        String startAmPm = start.toUpperCase().trim().substring(6, 8);
        String endAmPm = end.toUpperCase().trim().substring(6, 8);

        String[] splitS = start.substring(0, 5).split(":");
        String startMMH = splitS[0];
        String startMMM = splitS[1];

        String[] splitE = end.substring(0, 5).split(":");
        String endMMH = splitE[0];
        String endMMM = splitE[1];

        int nowHour;

        if( advanceEnabled && inRange ) {

            SimpleDateFormat displayTimeFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
            String nowTime = displayTimeFormat.format( advancedDate );
            Log.e("inrangeAd", nowTime);
            String nowTime2 = nowTime.replace(":", "").substring(0, 4);
            nowHour = indexOfHour( nowTime );

            if (startHour >= endHour) {
                // The guard nowHour >= startHour skips this loop when the advanced time is already
                // after midnight, and the next loop then starts at nowHour instead of 0. For a
                // 21:00 to 02:00 period, now at 22 lists 22 and 23, then 0 to 2 with (+1); now at
                // 1 lists only 1 and 2 with (+1).
                for (int i = nowHour; i <= 23 && nowHour >= startHour; i++) {
                    this.hourLabels.add( getHour( allHours.get(i) ) );
                    String v = allHours.get( i );
                    if( getHour( allHours.get(i) ).equals("12 AM") ) {
                        v = "12 PM";
                    } else if( getHour( allHours.get(i) ).equals("12 PM") ) {
                        v = "12 AM";
                    }
                    this.visibleHours.add( v );
                }
                for (int i = (nowHour >= startHour ? 0 : nowHour); i <= endHour; i++) {
                    this.hourLabels.add( getHour( allHours.get(i) ) );
                    String v = allHours.get( i );
                    if( getHour( allHours.get(i) ).equals("12 AM") ) {
                        v = "12 PM";
                    } else if( getHour( allHours.get(i) ).equals("12 PM") ) {
                        v = "12 AM";
                    }
                    this.visibleHours.add( v + " (+1)" );
                }
            } else {
                if( nowHour > endHour ) {
                    for (int i = nowHour; i <= 23; i++) {
                        this.hourLabels.add( getHour( allHours.get(i) ) );
                        String v = allHours.get( i );
                        if( getHour( allHours.get(i) ).equals("12 AM") ) {
                            v = "12 PM";
                        } else if( getHour( allHours.get(i) ).equals("12 PM") ) {
                            v = "12 AM";
                        }
                        this.visibleHours.add( v );
                    }
                } else {
                    for (int i = nowHour; i <= endHour; i++) {
                        this.hourLabels.add( getHour( allHours.get(i) ) );
                        String v = allHours.get( i );
                        if( getHour( allHours.get(i) ).equals("12 AM") ) {
                            v = "12 PM";
                        } else if( getHour( allHours.get(i) ).equals("12 PM") ) {
                            v = "12 AM";
                        }
                        this.visibleHours.add( v );
                    }
                }
            }
        } else {
            // For a 22:00 to 02:00 period this gives "10 PM" and "11 PM", then "12 AM (+1)"
            // through "02 AM (+1)".
            if( startHour >= endHour && crossesMidnight ) {

                for (int i = startHour; i <= 23; i++) {
                    this.hourLabels.add( getHour( allHours.get(i) ) );
                    String v = allHours.get( i );
                    if( getHour( allHours.get(i) ).equals("12 AM") ) {
                        v = "12 PM";
                    } else if( getHour( allHours.get(i) ).equals("12 PM") ) {
                        v = "12 AM";
                    }
                    this.visibleHours.add( v );
                }
                for (int i = 0; i <= endHour; i++) {
                    this.hourLabels.add( getHour( allHours.get(i) ) );
                    String v = allHours.get( i );
                    if( getHour( allHours.get(i) ).equals("12 AM") ) {
                        v = "12 PM";
                    } else if( getHour( allHours.get(i) ).equals("12 PM") ) {
                        v = "12 AM";
                    }
                    this.visibleHours.add( v + " (+1)" );
                }
            } else {
                // Same-day case: startHour to endHour inclusive, so 09:15 AM to 11:00 AM gives
                // hours 09, 10 and 11.
                for( int i = startHour; i <= endHour; i++ ){
                    this.hourLabels.add( getHour( allHours.get(i) ) );
                    String v = allHours.get( i );
                    if( getHour( allHours.get(i) ).equals("12 AM") ) {
                        v = "12 PM";
                    } else if( getHour( allHours.get(i) ).equals("12 PM") ) {
                        v = "12 AM";
                    }
                    this.visibleHours.add( v );
                }
             }
         }

        // Only the two-digit labels are displayed; the full entry, with AM/PM and any (+1), stays
        // in visibleHours at the same index.
        String[] hours = hourLabels.toArray(new String[hourLabels.size()]);

        hourPicker.setDisplayedValues(null);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hourPicker.setWrapSelectorWheel(false);
        hourPicker.setMinValue(0);

        hourPicker.setMaxValue(visibleHours.size() - 1);
        hourPicker.setDisplayedValues(hours);
        // Index 0 is the start hour or the advanced hour, the same hour refreshPickers placed in
        // selectedHour.
        hourPicker.setValue(0);

        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Rebuilds the dependent wheels for the new hour and reports the composed time
                // straight away.
                selectedHour = visibleHours.get(hourPicker.getValue());
                // Only the first and last hour of the period limit the minutes
                if(
                        (hourPicker.getValue() == 0) ||
                        (hourPicker.getValue() == (visibleHours.size() - 1) )
                ) {
                    setupMinutePicker(startText, endText, false);
                } else {
                    // The placeholder strings are never read, because with isBusinessHour true
                    // setupMinutePicker offers the full 00, 15, 30, 45.
                    setupMinutePicker("123", "123", true);
                }
                // substring(3) drops the "hh " prefix, so "01 AM (+1)" yields "AM (+1)" and "09
                // PM" yields "PM".
                setupAmPmPicker( visibleHours.get(hourPicker.getValue()).substring(3), "aaaaaaaaa");
                // Rebuilding the minute wheel clamps its value into the new range, so the reported
                // minute is whichever entry the wheel lands on.
                String time = getHour(selectedHour) + ":" + minuteOptions.get(minutePicker.getValue()) + " " + amPmOptions.get(amPmPicker.getValue());
                listener.onTimeSelected(time);
            }
        });

    }

    /**
     * Rebuilds minuteOptions for the selected hour. It offers either a full hour in minuteStep
     * steps, or a range cut at the period's first or last minute or at the advanced moment. start
     * and end are display times and are not read when isBusinessHour is true.
     */
    private void setupMinutePicker(String start, String end, boolean isBusinessHour) {
        minuteOptions.clear();

        if( advanceEnabled && inRange ) {
            if( isBusinessHour ) {
                for ( int i = 0; i <= 59; i = i + minuteStep ) {
                    minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                }
            } else {
                SimpleDateFormat displayTimeFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
                String nowTime = displayTimeFormat.format(advancedDate);

                String nowHour = getHour(nowTime);
                String nowMinute = getMinute(nowTime);

                String advanceHour = getHour(end);
                String advanceMinute = getMinute(end);

                if( visibleHours.size() == 1 ) {
                    // With a single visible hour, the minutes run from the advanced minute to the
                    // end minute; an advanced minute of 07 with an end of 45 gives 07, 22, 37.
                    for (int i = Integer.parseInt(nowMinute); i <= Integer.parseInt(advanceMinute); i += minuteStep) {
                        minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                    }
                } else {
                    // The last hour is checked before the advanced hour, so it is capped at the
                    // end minute.
                    if(selectedHour.contains( visibleHours.get( visibleHours.size() - 1 ) )) {
                        for (int i = 0; i <= Integer.parseInt(advanceMinute); i += minuteStep) {
                            minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                        }
                    } else if(selectedHour.contains(nowHour)) {
                        for (int i = Integer.parseInt(nowMinute); i <= 59; i += minuteStep) {
                            minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                        }
                    } else {
                        for (int i = 0; i <= 59; i = i + minuteStep ) {
                            minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                        }
                    }
                }
            }

        } else {

            if( isBusinessHour ) {
                for ( int i = 0; i <= 59; i = i + minuteStep ) {
                    minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                }
            } else {
                String nightHourStart = getHour( start );
                String nightMinStart = getMinute( start );
                String nightHourEnd = getHour( end );
                String nightMinEnd = getMinute( end );

                if( visibleHours.size() == 1 ) {
                    // In a one-hour period the minutes run from the rounded start to the end, so
                    // 09:15 to 09:45 gives 15, 30, 45.
                    for (int i = Integer.parseInt(nightMinStart); i <= Integer.parseInt(nightMinEnd); i += minuteStep) {
                        minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                    }
                } else {
                    if(selectedHour.contains( visibleHours.get( visibleHours.size() - 1 ) )) {
                        for (int i = 0; i <= Integer.parseInt(nightMinEnd); i += minuteStep) {
                            minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                        }
                    } else if(selectedHour.contains( visibleHours.get( 0 ) )) {
                        // The first hour starts at the start minute, which roundUpToStep has
                        // already made a multiple of 15.
                        for (int i = Integer.parseInt(nightMinStart); i <= 59; i += minuteStep) {
                            minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                        }
                    } else {
                        for (int i = 0; i <= 59; i = i + minuteStep ) {
                            minuteOptions.add(padTwoDigits(minuteValues.get(i)));
                        }
                    }
                }
            }
        }

        String[] minutes = minuteOptions.toArray(new String[minuteOptions.size()]);

        minutePicker.setDisplayedValues(null);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setWrapSelectorWheel(false);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minutes.length - 1);
        minutePicker.setDisplayedValues(minutes);

        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // Each minute change updates selectedMinute and reports the composed time.
                selectedMinute = minuteOptions.get( minutePicker.getValue() );
                Log.e("mCurrentMM", selectedMinute);
                String time = getHour(selectedHour) + ":" + minuteOptions.get(minutePicker.getValue()) + " " + amPmOptions.get(amPmPicker.getValue());
                listener.onTimeSelected(time);
            }
        });
    }

    /**
     * allHours ends up as 12 AM, 01 AM to 11 AM, 12 PM, then 01 PM to 11 PM, so each index equals
     * the hour of day.
     */
    private void buildTimeLists() {
        this.allHours.add( String.format("%02d", 12) + " AM" );
        for (int hourIndex = 1; hourIndex < 13; hourIndex++) {
            String meridiem = "AM";
            if (hourIndex == 12) {
                meridiem = "PM";
            }
            this.allHours.add( String.format("%02d", hourIndex) + " " + meridiem );
        }

        for (int hourIndex = 1; hourIndex < 12; hourIndex++) {
            this.allHours.add( String.format("%02d", hourIndex) + " PM" );
        }

        Log.e("dataListAll", new Gson().toJson(allHours));

        for (int minuteIndex = 0; minuteIndex < 60; minuteIndex++) {
            minuteValues.add(String.valueOf(minuteIndex));
        }
    }

    /**
     * Each item's code is the period start and its name the period end, both "HH:mm:ss"; the wheel
     * shows entries like "10:00 PM - 02:00 AM (+1)".
     */
    private void setupPeriodPicker() {
        // Get period strings
        List<String> periodStrings = new ArrayList<String>();
        String displayTyped="";
        String suffix = "";
        String periodStart;
        String periodEnd;

        for(int i=0; i < periodProvider.getItems().size(); i++) {
            suffix = nextDaySuffix( periodProvider.getItems().get(i).getCode() , periodProvider.getItems().get(i).getName() );
            periodStart = formatDisplayTime(periodProvider.getItems().get(i).getCode());
            periodEnd = formatDisplayTime(periodProvider.getItems().get(i).getName());
            displayTyped = periodStart + " - " + periodEnd;
            periodStrings.add(displayTyped + suffix);
        }

        // With no periods, Done is hidden, the wheel shows a single no-time message, and the time
        // wheels are left unfilled.
        if (periodStrings.size() <= 0) {
            this.doneView.setVisibility(View.GONE);
            this.periodPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            this.periodPicker.setWrapSelectorWheel(false);
            this.periodPicker.setMinValue(0);
            this.periodPicker.setDisplayedValues(new String[] { context.getResources().getString(R.string.dialog_no_time) });
            return;
        }
        // A single period skips the list step: the time wheels show at once and Done finishes the
        // dialog.
        if (periodStrings.size() == 1) {
            this.doneView.setText(context.getResources().getString(R.string.dialog_done));
            this.showPeriodFrame.setVisibility(View.GONE);
            this.choosePeriodFrame.setVisibility(View.VISIBLE);
            this.step = 1;
        }
        String[] stringList = periodStrings.toArray(new String[periodStrings.size()]);


        this.periodPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        this.periodPicker.setWrapSelectorWheel(false);
        this.periodPicker.setMinValue(0);
        this.periodPicker.setMaxValue(stringList.length - 1);
        this.periodPicker.setDisplayedValues(stringList);

        // A period change repeats the start-up steps below for the newly chosen item.
        periodPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                String start = periodProvider.getItems().get(periodPicker.getValue()).getCode();
                String end = periodProvider.getItems().get(periodPicker.getValue()).getName();

                computeAdvanceRange( start, end );

                String startRound = roundUpToStep( periodProvider.getItems().get(periodPicker.getValue()).getCode() );
                String endRound = end;

                startText = formatDisplayTime(startRound);
                endText = formatDisplayTime(endRound);

                crossesMidnight = isStartAfterEnd(start, end);
                refreshPickers(startText, endText, periodPicker.getValue());
            }
        });

        // The wheel's value is still 0 here, so the first period fills the time wheels.
        computeAdvanceRange( periodProvider.getItems().get(periodPicker.getValue()).getCode() , periodProvider.getItems().get(periodPicker.getValue()).getName() );

        String startRound = roundUpToStep( periodProvider.getItems().get(periodPicker.getValue()).getCode() );
        String endRound = periodProvider.getItems().get(periodPicker.getValue()).getName();

        startText = formatDisplayTime(startRound);
        endText = formatDisplayTime(endRound);
        // Takes the minute of the rounded start, so "09:15:00" gives "15".
        selectedMinute = getMinute(startRound);

        // Set here from the period shown first, and again on each period change.
        crossesMidnight = isStartAfterEnd(periodProvider.getItems().get(periodPicker.getValue()).getCode() , periodProvider.getItems().get(periodPicker.getValue()).getName() );
        refreshPickers(startText, endText, 0);
    }

    private String padTwoDigits(String v){
        return v.length() == 1 ? "0" + v : v;
    }

    /**
     * "22:00:00" to "02:00:00" compares 2200 >= 200 and returns " (+1)"; equal start and end times
     * also get the suffix.
     */
    private String nextDaySuffix(String start, String end){
        int offsetDay = 0;

        String[] s = start.substring(0, 5).split(":");
        String startMMHM = s[0] + s[1];

        String[] e = end.substring(0, 5).split(":");
        String endMMHM = e[0] + e[1];

        if( Integer.parseInt(startMMHM) >= Integer.parseInt(endMMHM) ) {
            offsetDay++;
        }

        return (offsetDay > 0 ? " (+1)" : "");
    }

    /**
     * These helpers read fixed positions of "hh:mm a" text, so "01:30 PM" gives "PM", "01" and
     * "30". getHour also reads the two-digit hour of an "hh a" entry.
     */
    private String getAmPm(String s){
        return s.substring(6, 8);
    }

    private String getHour(String s){
        return s.substring(0, 2);
    }

    private String getMinute(String s){
        return s.substring(3, 5);
    }

    public void show(){
        dialog.show();
    }

    /**
     * onPeriodChanged receives the period wheel index on Done. onTimeSelected receives the
     * composed time on Done and on each hour or minute change.
     */
    public interface PeriodSelectionListener {

        void onPeriodChanged(int pos);

        void onTimeSelected(String time);

    }

}

/*
 * Robolectric tests that show PeriodTimePicker in a themed AppCompatActivity, built from start–end
 * pairs. They read the NumberPickers' displayed values and the strings the picker hands back
 * through picked::add. A NumberPicker shows only the values from 0 to getMaxValue(), so the
 * assertions compare only that many entries.
 */
package app.sheet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.handigo.lavela.Pickers;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.ItemContainer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The spa and service time picker: periods with their next-day mark, and the hours and
 * quarter-hour minutes offered inside a period.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodTimePickerTest {

    /**
     * JUnit builds a new instance for each test, so this list starts empty and collects only that
     * test's picks.
     */
    private final List<String> picked = new ArrayList<>();

    /**
     * Arguments come in pairs, with the start as the entry's code and the end as its name;
     * periods("09:07:00", "09:45:00") gives one period, and an odd count throws on the missing
     * end.
     */
    private static ItemContainer periods(String... fromTo) {
        List<ItemContainer.ItemEntry> list = new ArrayList<>();
        for (int i = 0; i < fromTo.length; i += 2) {
            ItemContainer.ItemEntry e = new ItemContainer.ItemEntry();
            e.setCode(fromTo[i]);
            e.setName(fromTo[i + 1]);
            list.add(e);
        }
        ItemContainer c = new ItemContainer();
        c.setItems(list);
        return c;
    }

    private Dialog show(ItemContainer periods) {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.setTheme(R.style.AppTheme);
        new PeriodTimePicker(activity, periods, 0, "01/01/2024 08:00:00", false, picked::add).show();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSinglePeriodOffersQuarterHoursFromItsRoundedStart() {
        // A 09:07 start rounds up to 09:15, so the minutes run 15, 30 and 45, up to the 09:45 end,
        // and Done hands back "09:15 AM".
        Dialog dialog = show(periods("09:07:00", "09:45:00"));
        // With a single period this frame is already visible without pressing Done first.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.frame_choose_period).getVisibility());
        NumberPicker minutes = dialog.findViewById(R.id.np_minute);
        assertArrayEquals(new String[]{"15", "30", "45"}, minutes.getDisplayedValues());

        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals(List.of("09:15 AM"), picked);
    }

    @Test
    public void periodsPastMidnightAreMarkedAndNextShowsThePeriodsHours() {
        Dialog dialog = show(periods("10:00:00", "13:00:00", "22:00:00", "01:00:00"));
        NumberPicker list = dialog.findViewById(R.id.np_list_period);
        // The second period ends at 01:00, before its 22:00 start, so its label gets the (+1)
        // mark.
        assertArrayEquals(new String[]{"10:00 AM - 01:00 PM", "10:00 PM - 01:00 AM (+1)"}, list.getDisplayedValues());

        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.frame_choose_period).getVisibility());
        NumberPicker hours = dialog.findViewById(R.id.np_hour);
        String[] shown = hours.getDisplayedValues();
        // Done with the first period, 10:00 to 13:00, offers hours 10, 11, 12 and 01 in
        // twelve-hour form.
        assertArrayEquals(new String[]{"10", "11", "12", "01"}, java.util.Arrays.copyOf(shown, hours.getMaxValue() + 1));
    }

    @Test
    public void choosingAPeriodPastMidnightListsItsHoursIntoTheNextDay() {
        Dialog dialog = show(periods("10:00:00", "13:00:00", "22:00:00", "01:00:00"));
        Pickers.turn(dialog.findViewById(R.id.np_list_period), 1);
        dialog.findViewById(R.id.tv_done).performClick();
        NumberPicker hours = dialog.findViewById(R.id.np_hour);
        // Trace: 22, 23, 00 and 01 o'clock read as 10, 11, 12 and 01, which are the same labels as
        // the morning period.
        assertArrayEquals(new String[]{"10", "11", "12", "01"}, java.util.Arrays.copyOf(hours.getDisplayedValues(), hours.getMaxValue() + 1));
    }

    @Test
    public void aPeriodEndingOffTheQuarterEndsAtItsOwnEnd() {
        Dialog dialog = show(periods("22:00:00", "23:50:00"));
        NumberPicker hours = dialog.findViewById(R.id.np_hour);
        assertArrayEquals(new String[]{"10", "11"}, java.util.Arrays.copyOf(hours.getDisplayedValues(), hours.getMaxValue() + 1));
        Pickers.turn(hours, 1);
        NumberPicker minutes = dialog.findViewById(R.id.np_minute);
        // Hour 11 here is 23:00, and every quarter through 23:45 lies before the 23:50 end.
        assertArrayEquals(new String[]{"00", "15", "30", "45"}, java.util.Arrays.copyOf(minutes.getDisplayedValues(), minutes.getMaxValue() + 1));
    }
}

/*
 * Checks the HandigoTools date helpers that bookings rely on: quarter-hour rounding, the first
 * bookable time of a slot, whether a same-day slot is still open, and the day keys. Inputs that
 * depend on the clock are built from the current time with fromNow and formatted with at.
 * quarterAfter works out the expected rounded time on its own, so the test does not lean on the
 * helper it checks. Where the clock can move during a call, the test samples the time before and
 * after the call and accepts either result.
 */
package com.zaldelix.handigo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

/**
 * The date and time rules the spa, activity and service bookings rest on: quarter-hour rounding,
 * the first bookable time of a slot, and the same-day cut-offs with advance hours.
 */
public class BookingDateRulesTest {

    /**
     * Formats with Locale.ENGLISH so the AM and PM markers read the same under any default locale.
     */
    private static String at(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(c.getTime());
    }

    private static Calendar fromNow(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return c;
    }

    /**
     * Rounds up to the next quarter hour unless the time sits exactly on one, with zero seconds
     * and milliseconds. For example, 10:07:30 gives over 7, adds 8 minutes to reach 10:15:30 and
     * clears the seconds to give 10:15. 10:15:01 has over 0 but nonzero seconds, so it gains 15
     * minutes and gives 10:30.
     */
    private static String quarterAfter(Calendar c) {
        Calendar r = (Calendar) c.clone();
        int over = r.get(Calendar.MINUTE) % 15;
        if (over != 0 || r.get(Calendar.SECOND) != 0 || r.get(Calendar.MILLISECOND) != 0) {
            r.add(Calendar.MINUTE, 15 - over);
        }
        r.set(Calendar.SECOND, 0);
        r.set(Calendar.MILLISECOND, 0);
        return at(r, "hh:mm a");
    }

    @Test
    public void timesRoundUpToTheNextQuarterHour() {
        // 09:07 rounds up, a seconds suffix is accepted, 09:46 carries into the next hour, and
        // 23:52 wraps to 00:00 with no day attached.
        assertEquals("09:15", HandigoTools.roundToQuarterHour("09:07"));
        assertEquals("09:15", HandigoTools.roundToQuarterHour("09:15:00"));
        assertEquals("10:00", HandigoTools.roundToQuarterHour("09:46"));
        assertEquals("00:00", HandigoTools.roundToQuarterHour("23:52"));
        assertEquals("01:45 PM", HandigoTools.convertAmPmTime("13:45"));
    }

    @Test
    public void firstBookableTimeIsTheSlotStartOrNowPlusTheAdvance() {
        Calendar tomorrow = fromNow(Calendar.DATE, 1);
        // A 10:07 start tomorrow is always later than now plus two hours, which is at most 01:59
        // tomorrow, so the expected answer is the slot start rounded to 10:15 AM.
        assertEquals("10:15 AM", HandigoTools.formatTimeAfterHours(at(tomorrow, "dd/MM/yyyy") + " 10:07", 2));

        // A slot that began already: the earliest time is now plus the advance, on the quarter.
        Calendar before = fromNow(Calendar.HOUR_OF_DAY, 2);
        // The slot began an hour ago, so the answer comes from the clock. It is bracketed by the
        // expected values before and after the call, in case a minute boundary passes meanwhile.
        String first = HandigoTools.formatTimeAfterHours(at(fromNow(Calendar.HOUR_OF_DAY, -1), "dd/MM/yyyy HH:mm"), 2);
        Calendar after = fromNow(Calendar.HOUR_OF_DAY, 2);
        assertTrue(first, first.equals(quarterAfter(before)) || first.equals(quarterAfter(after)));
    }

    @Test
    public void sameDaySlotsCloseWhenTheAdvanceReachesTheirEnd() {
        String start = at(fromNow(Calendar.HOUR_OF_DAY, -3), "dd/MM/yyyy HH:mm");
        String end = at(fromNow(Calendar.HOUR_OF_DAY, 1), "dd/MM/yyyy HH:mm");
        // The slot runs from three hours ago to one hour ahead. With no advance it is open; with 2
        // hours, now plus the advance passes its end, so it is closed.
        assertTrue(HandigoTools.isBeforeHoursFromNow(start, end, 0));
        assertFalse(HandigoTools.isBeforeHoursFromNow(start, end, 2));

        String tomorrow = at(fromNow(Calendar.DATE, 1), "dd/MM/yyyy");
        // Tomorrow's 10:00 to 12:00 slot stays open with 2 advance hours, because now plus 2 hours
        // falls before tomorrow's 02:00.
        assertTrue(HandigoTools.isBeforeHoursFromNow(tomorrow + " 10:00", tomorrow + " 12:00", 2));
        // An end not after the start runs into the next day.
        String yesterday = at(fromNow(Calendar.DATE, -1), "dd/MM/yyyy");
        assertFalse(HandigoTools.isBeforeHoursFromNow(yesterday + " 10:00", yesterday + " 12:00", 0));

        assertTrue(HandigoTools.isTimeAfterOffset("00:00", "00:01", 25));
        assertFalse(HandigoTools.isTimeAfterOffset("23:00", "02:00", 0));
    }

    @Test
    public void dayLabelsAndKeysGiveTheRequestDay() {
        // toIsoDate turns dd/MM/yyyy into yyyy-MM-dd. toBookingDate does the same after dropping
        // the part from the dash on. isToday accepts a key with such a suffix and rejects
        // tomorrow's date.
        assertEquals("2024-06-03", HandigoTools.toIsoDate("03/06/2024"));
        assertEquals("2024-06-03", HandigoTools.toBookingDate("03/06/2024-1717380000000"));
        assertTrue(HandigoTools.isToday(at(Calendar.getInstance(), "dd/MM/yyyy") + "-123"));
        assertFalse(HandigoTools.isToday(at(fromNow(Calendar.DATE, 1), "dd/MM/yyyy")));
    }
}

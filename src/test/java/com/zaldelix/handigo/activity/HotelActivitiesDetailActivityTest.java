/*
 * Walks a full activity booking: opens the list, taps the first activity, launches the detail
 * screen from that intent, then picks a date, two time slots in turn and a quantity before
 * confirming. The price is checked as the quantity changes. The people-limits and booking requests
 * are read back from the backend to check date, ids, time and quantity. Dates are built from
 * today's calendar, so the test does not depend on the day it runs.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handigo.lavela.GuestSession;
import com.handigo.lavela.Harness;
import com.handigo.lavela.Pickers;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.ExtraKey;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendStandIn;
import stub.backend.BackendStandIn.Recorded;

/**
 * Booking an activity from the activities list: a day, a time slot (a full one is refused), the
 * number of people, confirm and the thank-you dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelActivitiesDetailActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        GuestSession.logIn(app);
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the activity's time sheet, turns to the slot and confirms its first time. */
    private static void chooseSlot(Activity detail, int slot) {
        // The slot index is the position on the period wheel; in this data 0 is the morning slot
        // and 1 the evening one.
        detail.findViewById(R.id.picker_time).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        Pickers.turn(times.findViewById(R.id.np_list_period), slot);
        // The same done view is clicked twice on one dialog, first for the period and then for its
        // time; the time text asserted after each call depends on both clicks.
        times.findViewById(R.id.tv_done).performClick();
        times.findViewById(R.id.tv_done).performClick();
    }

    @Test
    public void bookMorningYogaForTwoTomorrowAfterTheFullEveningIsRefused() {
        Intent start = new Intent(app, HotelActivitiesActivity.class);
        start.putExtra(ExtraKey.KEY_MENU_ID.getValue(), "18");
        start.putExtra(ExtraKey.KEY_TEXT_TITLE.getValue(), "Activities");
        HotelActivitiesActivity list = Harness.launch(HotelActivitiesActivity.class, start);
        RecyclerView grid = list.findViewById(R.id.recycler_activities);
        Harness.waitFor("the activities", () -> grid.getChildCount() == 3);
        grid.getChildAt(0).performClick();
        // Robolectric only records the intent the list tried to start, so the detail screen is
        // launched here from that recorded intent.
        HotelActivitiesDetailActivity detail = Harness.launch(HotelActivitiesDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Morning Yoga", text(detail, R.id.tv_name));
        // 300 + 7% VAT, no service charge.
        assertEquals("321.00", text(detail, R.id.item_price));

        // Tomorrow: the second day of the wheel; its people limits come from the backend.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        detail.findViewById(R.id.picker_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        // Dragging one step moves the wheel from today to tomorrow; the screen shows the date as
        // dd/MM/yyyy while the backend gets yyyy-MM-dd.
        Pickers.drag(dates.findViewById(R.id.loopView), 1);
        dates.findViewById(R.id.tv_dismiss).performClick();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(tomorrow.getTime()), text(detail, R.id.tv_sp_date));
        Harness.waitFor("the people limits", () -> backend.requests().stream().anyMatch(r -> "getActivityPeopleLimits".equals(r.endpoint)));
        // Seeing the request is not enough: a further second of wall-clock time lets the limits
        // reply arrive before slots are chosen, since slot availability depends on it.
        long asked = System.currentTimeMillis();
        Harness.waitFor("the limits' reply", () -> System.currentTimeMillis() > asked + 1000);
        Recorded limits = backend.requests().stream().filter(r -> "getActivityPeopleLimits".equals(r.endpoint)).findFirst().get();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrow.getTime()), limits.query.get("date"));
        assertEquals("1801", limits.query.get("activity_id"));

        // The evening slot has no places left: booking is refused.
        chooseSlot(detail, 1);
        Button book = detail.findViewById(R.id.btn_request);
        assertEquals("05:00 PM", text(detail, R.id.tv_sp_time));
        // The evening slot is full, so the book button is disabled and relabelled "Unavailable".
        assertFalse(book.isEnabled());
        assertEquals("Unavailable", book.getText().toString());

        // The morning slot has five.
        chooseSlot(detail, 0);
        // Choosing the morning slot enables the same button object again.
        assertTrue(book.isEnabled());
        assertEquals("06:00 AM", text(detail, R.id.tv_sp_time));
        // One plus from the starting quantity of 1 gives 2, and the price doubles: 2 × 321.00 =
        // 642.00.
        detail.findViewById(R.id.img_plus).performClick();
        assertEquals("2", text(detail, R.id.item_quantity));
        assertEquals("642.00", text(detail, R.id.item_price));

        book.performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive action of the confirmation dialog sends createActivityBooking; the
        // thank-you dialog follows the reply.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // The confirmation dialog is a MaterialDialog too, so the wait also requires content text
        // starting with "Thank you" to tell the two apart.
        Harness.waitFor("the thank-you dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().startsWith("Thank you"));

        Recorded booking = backend.requests().stream().filter(r -> "createActivityBooking".equals(r.endpoint)).findFirst().get();
        JsonObject body = JsonParser.parseString(booking.body).getAsJsonObject();
        // The body is JSON with int ids; items holds one entry for the booked activity.
        assertEquals(18, body.get("hotel_id").getAsInt());
        assertEquals(8, body.get("group_id").getAsInt());
        JsonObject item = body.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(1801, item.get("item_id").getAsInt());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrow.getTime()), item.get("date").getAsString());
        // The time is sent as shown on screen, in 12-hour form with AM or PM.
        assertEquals("06:00 AM", item.get("time").getAsString());
        assertEquals(2, item.get("quantity").getAsInt());
    }
}

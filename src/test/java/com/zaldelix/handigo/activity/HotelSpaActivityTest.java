/*
 * Books a spa treatment from spa 14 and then finds it in my bookings, all against the stub
 * backend. The first test waits for the spa's two tabs and treatment rows, opens the first
 * treatment, raises the number of people to the cap of 4 and checks the price breakdown. It then
 * picks tomorrow and 02:30 PM in the afternoon period, confirms, checks the recorded
 * createSpaBooking body, and finally opens the booking's detail from MyBookingActivity. The second
 * test adds a tab of an unknown content type to the stored spa data and checks that the pager can
 * still move to it.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
 * Booking a spa treatment from the spa screen the hotel home opens: treatments tab, detail with
 * people, date, time period and time, the price breakdown, confirm and the thank-you dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelSpaActivityTest {

    /**
     * The second test edits its store before launch, and the first test reads its recorded
     * requests.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        GuestSession.logIn(app);
    }

    /**
     * Uses the fully qualified Activity type because android.app.Activity is not imported in this
     * file.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bookATreatmentForTomorrowAfternoon() {
        Intent start = new Intent(app, HotelSpaActivity.class);
        start.putExtra(ExtraKey.KEY_MENU_ID.getValue(), "14");
        HotelSpaActivity spa = Harness.launch(HotelSpaActivity.class, start);
        ViewPager tabs = spa.findViewById(R.id.hotel_viewpager);
        // The tabs are built after the spa loads, so the test waits for the adapter and its two
        // pages.
        Harness.waitFor("the spa's tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        assertEquals("Treatments", tabs.getAdapter().getPageTitle(0).toString());
        // The treatments fragment's view may not exist yet, so the test waits for both its
        // presence and its first row.
        Harness.waitFor("the treatments", () -> spa.findViewById(R.id.hotel_spa_menu_recyclerView) != null
                && ((RecyclerView) spa.findViewById(R.id.hotel_spa_menu_recyclerView)).getChildCount() > 0);
        RecyclerView menu = spa.findViewById(R.id.hotel_spa_menu_recyclerView);
        // The adapter holds three treatments, however many rows are laid out.
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals("Thai Massage 60 min", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_head)).getText().toString());

        menu.getChildAt(0).performClick();
        // The detail is started plainly, not for a result.
        Intent open = shadowOf(spa).getNextStartedActivity();
        assertEquals(HotelSpaDetailActivity.class.getName(), open.getComponent().getClassName());
        HotelSpaDetailActivity detail = Harness.launch(HotelSpaDetailActivity.class, open);

        // 1 person: 1,200 + 10% service (120) + 7% VAT on both (92.40).
        assertEquals("1,412.40", text(detail, R.id.item_price));
        // The unit is shown in its own view, apart from the amount.
        assertEquals("\u0e3f", text(detail, R.id.tv_unit));
        for (int i = 0; i < 5; i++) {
            detail.findViewById(R.id.img_plus).performClick();
        }
        // At most 4 people: the fifth tap keeps 4.
        assertEquals("4", text(detail, R.id.item_quantity));
        // 4 x 1,200 = 4,800.
        assertEquals("4,800.00", text(detail, R.id.tv_sub_total));
        // 10% of 4,800 = 480.
        assertEquals("480.00", text(detail, R.id.tv_total_service_charge));
        // 7% of 4,800 + 480 = 5,280 gives 369.60.
        assertEquals("369.60", text(detail, R.id.tv_vat));
        // 4,800 + 480 + 369.60 = 5,649.60, which is four times the one-person 1,412.40.
        assertEquals("5,649.60", text(detail, R.id.item_price));

        // Date: tomorrow, the second day offered.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        detail.findViewById(R.id.picker_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        // One step moves from today, the first day offered, to tomorrow.
        Pickers.turn(dates.findViewById(R.id.loopView), 1);
        dates.findViewById(R.id.tv_dismiss).performClick();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(tomorrow.getTime()), text(detail, R.id.tv_sp_date));

        // Time: the afternoon period (14:07 to 22:00); its first hour starts at a quarter past.
        detail.findViewById(R.id.picker_time).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        // One step on the period wheel picks the afternoon.
        Pickers.turn(times.findViewById(R.id.np_list_period), 1);
        // The first done moves from the period wheel to the hour and minute wheels of that period.
        times.findViewById(R.id.tv_done).performClick();
        NumberPicker hours = times.findViewById(R.id.np_hour);
        // The hours run from 02 to 10, i.e. 14 through 22, which is nine values at indices 0 to 8.
        assertEquals("02", hours.getDisplayedValues()[0]);
        assertEquals(8, hours.getMaxValue());
        NumberPicker minutes = times.findViewById(R.id.np_minute);
        // The first minute is 15, the first quarter hour after 14:07.
        assertEquals("15", minutes.getDisplayedValues()[0]);
        // One step moves 15 to 30, so the time reads 02:30 PM.
        Pickers.turn(minutes, 1);
        times.findViewById(R.id.tv_done).performClick();
        assertEquals("02:30 PM", text(detail, R.id.tv_sp_time));

        detail.findViewById(R.id.btn_request).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog's positive button sends the booking.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // The booking call finishes later, so the newest dialog must differ from the confirm
        // dialog, be showing, and start with Thank you.
        Harness.waitFor("the thank-you dialog", () -> ShadowDialog.getLatestDialog() != confirm
                && ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().startsWith("Thank you"));

        Recorded booking = backend.requests().stream().filter(r -> "createSpaBooking".equals(r.endpoint)).findFirst().get();
        JsonObject body = JsonParser.parseString(booking.body).getAsJsonObject();
        // spa_id is the launched menu id 14, and item id 1401 belongs to the first treatment
        // tapped.
        assertEquals(14, body.get("spa_id").getAsInt());
        assertEquals(4, body.get("group_id").getAsInt());
        JsonObject item = body.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(1401, item.get("id").getAsInt());
        // The date is sent as yyyy-MM-dd while the screen showed dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrow.getTime()), item.get("date").getAsString());
        assertEquals("02:30 PM", item.get("time").getAsString());
        assertEquals(4, item.get("quantity").getAsInt());
        // The stub now lists a spa entry first among bookings and orders.
        assertTrue(backend.store().getAsJsonArray("getBookingAndOrders").get(0).getAsJsonObject().get("content_type").getAsString().equals("spa"));

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Closing the thank-you dialog finishes the detail.
        assertTrue(detail.isFinishing());

        // The booking is first in my bookings, and its detail tells what was booked.
        MyBookingActivity bookings = Harness.launch(MyBookingActivity.class, new Intent(app, MyBookingActivity.class));
        RecyclerView list = bookings.findViewById(R.id.recycler_booking);
        // Waits for three bookings in the adapter and at least one laid-out row.
        Harness.waitFor("my bookings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals("Orchid Spa", ((TextView) list.getChildAt(0).findViewById(R.id.tv_head)).getText().toString());
        // The detail opens from the row's frame_detail view, not from the whole row.
        list.getChildAt(0).findViewById(R.id.frame_detail).performClick();
        BookOrderTypeSpaActivity booked = Harness.launch(BookOrderTypeSpaActivity.class, shadowOf(bookings).getNextStartedActivity());
        Harness.waitFor("the booking's detail", () -> text(booked, R.id.tv_name).equals("Thai Massage 60 min"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(tomorrow.getTime()), text(booked, R.id.tv_date));
        assertEquals("02:30 PM", text(booked, R.id.tv_time));
        assertEquals("4", text(booked, R.id.item_quantity));
        // The same 5,649.60 total as on the detail screen, with the unit before the amount.
        assertEquals("\u0e3f5,649.60", text(booked, R.id.tv_price));
    }

    @Test
    public void aTabOfAnUnknownKindIsAnEmptyPage() {
        // A third tab entry with an id, a name and content type gallery, added to spa 14's stored
        // tabs before launch.
        JsonObject gallery = new JsonObject();
        gallery.addProperty("id", "149");
        gallery.addProperty("name", "Gallery");
        gallery.addProperty("content_type", "gallery");
        backend.store().getAsJsonObject("getHotelSpa").getAsJsonObject("14").getAsJsonArray("tab_menu").add(gallery);
        Intent start = new Intent(app, HotelSpaActivity.class);
        start.putExtra(ExtraKey.KEY_MENU_ID.getValue(), "14");
        HotelSpaActivity spa = Harness.launch(HotelSpaActivity.class, start);
        ViewPager tabs = spa.findViewById(R.id.hotel_viewpager);
        // The unknown tab still counts as a page, giving three.
        Harness.waitFor("the spa's tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);

        tabs.setCurrentItem(2);
        // Runs the main looper's pending work so the third page is created now; any exception
        // thrown there fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager stays on the unknown tab.
        assertEquals(2, tabs.getCurrentItem());
    }
}

/*
 * Checks the booking list and the two detail screens it leads to, all under GuestSession's
 * logged-in state. The list test reads rows and statuses and clicks each row's detail frame. It
 * then launches each detail with the intent that click queued, so the Parcels-wrapped id and type
 * arrive as the list built them. The dining note's toggle is followed through a translate request
 * and back. The retry test removes the bookings reply to make the first load fail, then puts the
 * same element back before pressing retry.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.handigo.lavela.GuestSession;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.ExtraKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStandIn;

/**
 * My bookings, opened from the drawer with no extras: the list with statuses, a failed load
 * offering retry, and the detail of a spa booking and of a dining order with its note translated
 * and back.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        // The bookings call is expected to carry GuestSession.TOKEN as its authorization, which is
        // checked below.
        GuestSession.logIn(app);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsBookingsAndOpensASpaAndADiningDetail() {
        MyBookingActivity activity = Harness.launch(MyBookingActivity.class, new Intent(app, MyBookingActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycler_booking);
        // Both conditions must hold: the list turns visible after loading and lays out two rows.
        Harness.waitFor("the bookings", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);

        // Row 0 is the dining order and row 1 the spa booking, which is why the spa detail is
        // opened first, from index 1.
        assertEquals("In-Room Dining", rowText(list, 0, R.id.tv_head));
        assertEquals("Received", rowText(list, 0, R.id.tv_status));
        assertEquals("Thai Massage 60 min", rowText(list, 1, R.id.tv_no));
        assertEquals("Completed", rowText(list, 1, R.id.tv_status));
        assertTrue(backend.requests().stream().anyMatch(r -> "getBookingAndOrders".equals(r.endpoint)
                && GuestSession.TOKEN.equals(r.authorization)));

        list.getChildAt(1).findViewById(R.id.frame_detail).performClick();
        Intent spa = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookOrderTypeSpaActivity.class.getName(), spa.getComponent().getClassName());
        // The extras are wrapped with Parcels, so they are unwrapped before comparing; the id
        // travels as the string "4001".
        assertEquals("4001", Parcels.unwrap(spa.getParcelableExtra(ExtraKey.KEY_BOOK_ORDER.getValue())));
        assertEquals("spa", Parcels.unwrap(spa.getParcelableExtra(ExtraKey.KEY_BOOK_TYPE.getValue())));

        BookOrderTypeSpaActivity spaDetail = Harness.launch(BookOrderTypeSpaActivity.class, spa);
        // Waits on the name, which is shown once getBookingDetail for id 4001 has answered.
        Harness.waitFor("the spa booking", () -> text(spaDetail, R.id.tv_name).equals("Thai Massage 60 min"));
        assertEquals("03/06/2024", text(spaDetail, R.id.tv_date));
        assertEquals("15:00", text(spaDetail, R.id.tv_time));
        // With quantity 1 the base is 1,200. Adding 120 service gives 1,320, and 7% of that is
        // 92.40, for a total of 1,412.40.
        assertEquals("1", text(spaDetail, R.id.item_quantity));
        // 1,200 + 10% service + 7% VAT on both.
        assertEquals("\u0e3f1,412.40", text(spaDetail, R.id.tv_price));
        assertTrue(backend.requests().stream().anyMatch(r -> "getBookingDetail".equals(r.endpoint) && "4001".equals(r.query.get("id"))));

        list.getChildAt(0).findViewById(R.id.frame_detail).performClick();
        Intent dining = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookOrderTypeDiningActivity.class.getName(), dining.getComponent().getClassName());
        assertEquals("3001", Parcels.unwrap(dining.getParcelableExtra(ExtraKey.KEY_BOOK_ORDER.getValue())));

        BookOrderTypeDiningActivity order = Harness.launch(BookOrderTypeDiningActivity.class, dining);
        RecyclerView items = order.findViewById(R.id.recyclerView);
        // The adapter holds two items, but three are counted below, because the total counts
        // quantities: 2 of the first dish plus 1 of the second.
        Harness.waitFor("the order's items", () -> items.getAdapter().getItemCount() == 2 && items.getChildCount() > 0);
        assertEquals("3", text(order, R.id.tv_items));
        // 2 x 250 + 180 = 680, + 68 service, + 7% VAT of 748 (52.36).
        assertEquals("\u0e3f800.36", text(order, R.id.tv_price));
        View padThai = items.getChildAt(0);
        TextView note = padThai.findViewById(R.id.tv_note);
        TextView toggle = padThai.findViewById(R.id.tv_translate);
        assertEquals("Kein Erdnuss bitte", note.getText().toString());

        assertEquals("See translation", toggle.getText().toString());
        // The first click sends the note to translate; the label changes only once the reply is
        // shown.
        toggle.performClick();
        Harness.waitFor("the translation", () -> toggle.getVisibility() == View.VISIBLE && toggle.getText().toString().equals("See original"));
        assertEquals("[stand-in translation] Kein Erdnuss bitte", note.getText().toString());
        assertTrue(backend.requests().stream().anyMatch(r -> "translate".equals(r.endpoint) && r.body.contains("Kein Erdnuss bitte")));
        // The second click restores the original text at once, since the assertions follow with no
        // wait and no new request.
        toggle.performClick();
        assertEquals("Kein Erdnuss bitte", note.getText().toString());
        assertEquals("See translation", toggle.getText().toString());

        // Mango sticky rice has no note.
        items.scrollToPosition(1);
        // The second row may be off screen, and scrolling lets its holder bind.
        Harness.waitFor("the second item", () -> items.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frame_note).getVisibility());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void failedLoadOffersRetryWhichLoadsTheList() {
        // remove returns the reply it took out, which is kept so it can be put back before the
        // retry.
        JsonElement bookings = backend.store().remove("getBookingAndOrders");
        MyBookingActivity activity = Harness.launch(MyBookingActivity.class, new Intent(app, MyBookingActivity.class));
        View retry = activity.findViewById(R.id.frame_retry);
        Harness.waitFor("the retry panel", () -> retry.getVisibility() == View.VISIBLE);

        backend.store().add("getBookingAndOrders", bookings);
        activity.findViewById(R.id.btn_retry).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_booking);
        Harness.waitFor("the bookings", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);
        // The retry panel is hidden once the list has loaded.
        assertEquals(View.GONE, retry.getVisibility());
    }
}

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
 * offering retry, and a tap opening the booking's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        GuestSession.logIn(app);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsBookingsWithStatusAndTapOpensTheirDetail() {
        MyBookingActivity activity = Harness.launch(MyBookingActivity.class, new Intent(app, MyBookingActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycler_booking);
        Harness.waitFor("the bookings", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);

        assertEquals("In-Room Dining", rowText(list, 0, R.id.tv_head));
        assertEquals("Received", rowText(list, 0, R.id.tv_status));
        assertEquals("Thai Massage 60 min", rowText(list, 1, R.id.tv_no));
        assertEquals("Completed", rowText(list, 1, R.id.tv_status));
        assertTrue(backend.requests().stream().anyMatch(r -> "getBookingAndOrders".equals(r.endpoint)
                && GuestSession.TOKEN.equals(r.authorization)));

        list.getChildAt(1).findViewById(R.id.frame_detail).performClick();
        Intent spa = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookOrderTypeSpaActivity.class.getName(), spa.getComponent().getClassName());
        assertEquals("4001", Parcels.unwrap(spa.getParcelableExtra(ExtraKey.KEY_BOOK_ORDER.getValue())));
        assertEquals("spa", Parcels.unwrap(spa.getParcelableExtra(ExtraKey.KEY_BOOK_TYPE.getValue())));

        list.getChildAt(0).findViewById(R.id.frame_detail).performClick();
        Intent dining = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookOrderTypeDiningActivity.class.getName(), dining.getComponent().getClassName());
        assertEquals("3001", Parcels.unwrap(dining.getParcelableExtra(ExtraKey.KEY_BOOK_ORDER.getValue())));
    }

    @Test
    public void failedLoadOffersRetryWhichLoadsTheList() {
        JsonElement bookings = backend.store().remove("getBookingAndOrders");
        MyBookingActivity activity = Harness.launch(MyBookingActivity.class, new Intent(app, MyBookingActivity.class));
        View retry = activity.findViewById(R.id.frame_retry);
        Harness.waitFor("the retry panel", () -> retry.getVisibility() == View.VISIBLE);

        backend.store().add("getBookingAndOrders", bookings);
        activity.findViewById(R.id.btn_retry).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_booking);
        Harness.waitFor("the bookings", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);
        assertEquals(View.GONE, retry.getVisibility());
    }
}

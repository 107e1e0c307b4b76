/*
 * Books housekeeping, service 16, through the service screen with a plain guest session. The test
 * picks tomorrow on the date wheel and the afternoon period in the time dialog. It then sends the
 * request twice: once cancelled at the confirm dialog, when no bookService call may be recorded,
 * and once confirmed, after which it waits for the thank-you dialog. The recorded bookService body
 * is checked field by field, and closing the thank-you dialog finishes the screen.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
 * Requesting housekeeping as the hotel home opens it: a day and a time, a request first called
 * off at the confirm step, then sent, and the service thank-you dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelServiceActivityTest {

    /**
     * Its recorded requests are what the test inspects after confirming.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Only the guest session is set up here, without the language and currency that
        // HotelSession adds.
        GuestSession.logIn(app);
    }

    /**
     * Reads a TextView's text by id; the cast fails if the view is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void requestHousekeepingTomorrowAtOnePm() {
        // Only the menu id is passed, so the title shown comes from the loaded service.
        Intent start = new Intent(app, HotelServiceActivity.class);
        start.putExtra(ExtraKey.KEY_MENU_ID.getValue(), "16");
        HotelServiceActivity service = Harness.launch(HotelServiceActivity.class, start);
        View booking = service.findViewById(R.id.frame_booking_all);
        // The booking frame becomes visible once the service has loaded.
        Harness.waitFor("the service", () -> booking.getVisibility() == View.VISIBLE);
        assertEquals("Housekeeping", text(service, R.id.tv_name));
        assertEquals("Send request", text(service, R.id.btn_request));

        // Tomorrow by the device clock, used to check both the date shown and the date sent.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        service.findViewById(R.id.picker_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        // One step on the date wheel moves from today to tomorrow.
        Pickers.turn(dates.findViewById(R.id.loopView), 1);
        dates.findViewById(R.id.tv_dismiss).performClick();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(tomorrow.getTime()), text(service, R.id.tv_sp_date));
        // Tomorrow's first slot opens at 8.
        assertEquals("08:00 AM", text(service, R.id.tv_sp_time));

        service.findViewById(R.id.picker_time).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        // One step on the period wheel picks the afternoon.
        Pickers.turn(times.findViewById(R.id.np_list_period), 1);
        // The first done confirms the period and the second confirms the time, which stays at that
        // period's first slot, 1 PM.
        times.findViewById(R.id.tv_done).performClick();
        times.findViewById(R.id.tv_done).performClick();
        assertEquals("01:00 PM", text(service, R.id.tv_sp_time));

        // Called off at the confirm step: nothing is sent.
        service.findViewById(R.id.btn_request).performClick();
        // Cancelling must close the confirm dialog and send nothing.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(backend.requests().stream().noneMatch(r -> "bookService".equals(r.endpoint)));

        service.findViewById(R.id.btn_request).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The booking call completes asynchronously, so the test polls until the newest dialog is
        // a MaterialDialog whose text starts with the thank-you.
        Harness.waitFor("the thank-you dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().startsWith("Thank you. Your request"));

        // The first bookService request; get() fails the test if none was recorded.
        Recorded request = backend.requests().stream().filter(r -> "bookService".equals(r.endpoint)).findFirst().get();
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        // The service id is the menu id 16 passed at launch.
        assertEquals(16, body.get("service_id").getAsInt());
        assertEquals(6, body.get("group_id").getAsInt());
        JsonObject item = body.getAsJsonArray("items").get(0).getAsJsonObject();
        // The date goes out as yyyy-MM-dd while the screen shows dd/MM/yyyy; the time keeps the
        // displayed 12-hour text.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrow.getTime()), item.get("date").getAsString());
        assertEquals("01:00 PM", item.get("time").getAsString());
        assertEquals(1, item.get("quantity").getAsInt());
        // Housekeeping is sent as one unit at price 0.
        assertEquals(0, item.get("price").getAsInt());

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Closing the thank-you dialog ends the service screen.
        assertTrue(service.isFinishing());
    }
}

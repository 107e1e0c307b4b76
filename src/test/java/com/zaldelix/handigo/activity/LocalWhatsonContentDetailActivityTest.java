/*
 * Opens event details the way a user does. Each test launches the what's-on list, clicks a row and
 * launches the detail with the exact intent that click queued, so the detail unwraps the parcel
 * the list built. The first test checks the shown fields, then the intents fired by the phone,
 * website, navigation and back controls. The second test saves a city first, so the first row is
 * an event without a website.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragment.LocalWhatsonFragment;

/**
 * An event's detail, opened from a what's-on list: where and when, and its phone, website and
 * navigation links.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalWhatsonContentDetailActivityTest {

    private Application app;

    @Before
    public void setUp() {
        Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        LocalGuide.guestSession(app);
        // Granted up front, because with the permission held the phone click is expected to start
        // ACTION_CALL directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** The intent a what's-on list starts the detail with, for a row of the first menu. */
    private Intent eventFromTheList(int row) {
        // No city is saved in setUp, so this list shows the default events. A test that saves a
        // city before calling this changes which events appear.
        LocalWhatsonActivity list = Harness.launch(LocalWhatsonActivity.class, new Intent(app, LocalWhatsonActivity.class));
        LocalWhatsonFragment events = LocalGuide.waitForPage(list, LocalWhatsonFragment.class, 31);
        RecyclerView rows = events.getView().findViewById(R.id.recycler_whatson_content);
        // Waits for more rows than the index, so asking for row 0 needs at least one laid-out
        // child.
        Harness.waitFor("the events", () -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static String text(LocalWhatsonContentDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anEventShowsWhereAndWhenAndCallsOrOpensItsSite() {
        LocalWhatsonContentDetailActivity event = Harness.launch(LocalWhatsonContentDetailActivity.class, eventFromTheList(0));

        assertEquals("Riverside Jazz Night", text(event, R.id.tv_content_name));
        assertEquals("Asiatique The Riverfront", text(event, R.id.tv_location));
        assertEquals("Every Friday", text(event, R.id.tv_date));
        assertEquals("About Riverside Jazz Night", text(event, R.id.tv_content_sub_name));

        event.findViewById(R.id.tv_tel).performClick();
        Intent call = shadowOf(event).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+66 2 555 0701", call.getDataString());
        event.findViewById(R.id.tv_website).performClick();
        assertEquals("http://www.whatson-bkk.example/1", shadowOf(event).getNextStartedActivity().getDataString());
        event.findViewById(R.id.btn_navigo).performClick();
        // Only the part of the link that carries the id is checked.
        assertTrue(shadowOf(event).getNextStartedActivity().getDataString().contains("details?id="));

        event.findViewById(R.id.view_btn_back).performClick();
        // Back finishes the detail rather than starting another screen.
        assertTrue(event.isFinishing());
    }

    @Test
    public void anEventWithoutWebsiteShowsADashThatOpensNothing() {
        HandigoPrefs.saveWhatsOnCurrentLocation(app, "Chiang Mai");
        LocalWhatsonContentDetailActivity event = Harness.launch(LocalWhatsonContentDetailActivity.class, eventFromTheList(0));

        assertEquals("Sunday Walking Street", text(event, R.id.tv_content_name));
        assertEquals("-", text(event, R.id.tv_website));
        event.findViewById(R.id.tv_website).performClick();
        // Null means the click on the dash queued no start at all.
        assertNull(shadowOf(event).getNextStartedActivity());
    }
}

/*
 * Drives the what's-on screen under a hotel session. It waits for the menu tabs, finds each tab's
 * page fragment by the value its tab passed, then checks that page's rows and the requests that
 * filled them. A row click is read back from the shadow's queue of started activities, and its
 * Parcels-wrapped event is unwrapped there. The second test saves a city in the prefs before
 * launch and expects the by-location endpoint to be asked instead of the hotel one.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.module.model.LocalWhatsonContent;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragment.LocalWhatsonFragment;
import stub.backend.BackendStandIn;

/**
 * What's on (the local banner "whats_on"): the menus as tabs, each menu's events, and an event
 * opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalWhatsonActivityTest {

    /**
     * Started again in each setUp; its requests() list lets the tests check which endpoint was
     * called and with what query values.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        // The hotel session supplies the hotel id "12" and the token that the assertions below
        // expect to find in the recorded requests.
        LocalGuide.hotelSession(app);
    }

    @Test
    public void eventsOfAMenuOpenTheirDetail() {
        LocalWhatsonActivity activity = Harness.launch(LocalWhatsonActivity.class, new Intent(app, LocalWhatsonActivity.class));
        TabLayout tabs = activity.findViewById(R.id.view_tab_layout);
        // One tab per menu, three here; index 1 is the second menu.
        Harness.waitFor("the menus", () -> tabs.getTabCount() == 3);
        assertEquals("Markets", tabs.getTabAt(1).getText().toString());
        assertEquals("12", backend.requests().stream().filter(r -> "getHotelLocalWhatson".equals(r.endpoint)).findFirst().get().query.get("hotel_id"));

        // 31 is the pass data of the first menu's tab. waitForPage returns only once that page
        // exists and has a view.
        LocalWhatsonFragment events = LocalGuide.waitForPage(activity, LocalWhatsonFragment.class, 31);
        RecyclerView list = events.getView().findViewById(R.id.recycler_whatson_content);
        // The child count of a RecyclerView counts laid-out rows, two here, so index 1 is the
        // second event.
        Harness.waitFor("the events", () -> list.getChildCount() == 2);
        assertEquals("Loy Krathong by the River", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name_whatson)).getText().toString());
        // The session token is sent as hotel_code and the page size as size. Both are query
        // strings, so they are compared as text.
        BackendStandIn.Recorded asked = backend.requests().stream().filter(r -> "getContents".equals(r.endpoint) && "31".equals(r.query.get("content_id"))).findFirst().get();
        assertEquals("tok-lav-101-4f9c2e", asked.query.get("hotel_code"));
        assertEquals("20", asked.query.get("size"));

        list.getChildAt(1).performClick();
        // The click calls startActivity, and the shadow queues the intent instead of launching the
        // detail.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalWhatsonContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        LocalWhatsonContent.Content event = Parcels.unwrap(detail.getParcelableExtra(ExtraKey.KEY_DATA_LOCAL_WHATSON_CONTENT.getValue()));
        assertEquals("Saphan Taksin Pier", event.getContentInfo().getAddress());

        // A menu with nothing on says so.
        tabs.getTabAt(2).select();
        // 33 is the third tab's pass data. Selecting that tab first is what brings its page up to
        // be found.
        LocalWhatsonFragment festivals = LocalGuide.waitForPage(activity, LocalWhatsonFragment.class, 33);
        Harness.waitFor("the empty note", () -> festivals.getView().findViewById(R.id.frame_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aChosenCityShowsWhatIsOnThere() {
        // Saved before launch, so the screen already has the city when it starts and asks the
        // by-location endpoint, which is checked below.
        HandigoPrefs.saveWhatsOnCurrentLocation(app, "Chiang Mai");
        LocalWhatsonActivity activity = Harness.launch(LocalWhatsonActivity.class, new Intent(app, LocalWhatsonActivity.class));

        LocalWhatsonFragment events = LocalGuide.waitForPage(activity, LocalWhatsonFragment.class, 31);
        RecyclerView list = events.getView().findViewById(R.id.recycler_whatson_content);
        Harness.waitFor("the events there", () -> list.getChildCount() == 1);
        assertEquals("Sunday Walking Street", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name_whatson)).getText().toString());
        assertEquals("Chiang Mai", backend.requests().stream().filter(r -> "getHotelLocalWhatsonByLocation".equals(r.endpoint)).findFirst().get().query.get("location"));
    }
}

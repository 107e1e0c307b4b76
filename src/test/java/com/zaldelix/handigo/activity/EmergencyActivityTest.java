/*
 * Robolectric tests of the emergency screen against a test backend that records every request.
 * Each test waits for three type tabs, opens one type's page, checks its rows, then follows a row
 * or the place's sheet to the intent the activity starts. setUp starts the backend, sets up the
 * hotel session and grants CALL_PHONE, which an ACTION_CALL intent needs. After acting, the tests
 * read the recorded requests to check what query the screen sent for the list and for a place's
 * detail.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragment.EmergencyContentFragment;
import stub.backend.BackendStandIn;

/**
 * Emergency places nearby (drawer "Emergency" or the local banner): the types as tabs, the
 * places of a type, and a place's sheet that calls it or shows the way there.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {

    /**
     * A new one is created before each test; its requests() list is the only way the assertions
     * see what the screen asked for.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        LocalGuide.hotelSession(app);
        // The first test expects the sheet's call button to start ACTION_CALL, which Android only
        // allows with this permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @Test
    public void placesOfATypeCallAndShowTheWay() {
        EmergencyActivity activity = Harness.launch(EmergencyActivity.class, new Intent(app, EmergencyActivity.class));
        TabLayout tabs = activity.findViewById(R.id.view_tab_layout);
        // The tabs are filled from the backend's reply, so their count is only read after waiting;
        // three types are expected, hospitals first.
        Harness.waitFor("the types", () -> tabs.getTabCount() == 3);
        assertEquals("Hospitals", tabs.getTabAt(0).getText().toString());

        // The page is found by its type key "hospital", the same value the list request must carry
        // as its type query below.
        EmergencyContentFragment hospitals = LocalGuide.waitForPage(activity, EmergencyContentFragment.class, "hospital");
        RecyclerView list = hospitals.getView().findViewById(R.id.recycler_emergency_content);
        Harness.waitFor("the hospitals", () -> list.getChildCount() == 3);
        View first = list.getChildAt(0);
        assertEquals("Bangkok Riverside Hospital", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0.8 km", ((TextView) first.findViewById(R.id.tv_distance)).getText().toString());
        // Picks the list request for this type only; findFirst().get() throws
        // NoSuchElementException if the screen never asked, which fails the test.
        BackendStandIn.Recorded listed = backend.requests().stream().filter(r -> "getEmergencyListByType".equals(r.endpoint)
                && "hospital".equals(r.query.get("type"))).findFirst().get();
        // The request carries the session's reference code, the current position as lat and lng,
        // and paging from page 1 with size 20.
        assertEquals("LAV-101", listed.query.get("ref_code"));
        assertEquals("13.7221", listed.query.get("lat"));
        assertEquals("100.515", listed.query.get("lng"));
        assertEquals("1", listed.query.get("page"));
        assertEquals("20", listed.query.get("size"));

        // The row itself: directions.
        first.performClick();
        // A tap on the row body opens directions: an ACTION_VIEW whose data names the place's
        // coordinates as the destination.
        Intent way = LocalGuide.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        assertTrue(way.getDataString().contains("destination=13.7246,100.5139"));

        // The icon: the place's sheet, then a call.
        first.findViewById(R.id.frame_detail).performClick();
        View sheet = LocalGuide.waitForSheet();
        // The first hospital has a phone number, so its call frame is shown.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.frame_tel).getVisibility());
        sheet.findViewById(R.id.frame_tel).performClick();
        Intent call = LocalGuide.nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+66 2 555 0101", call.getDataString());
        // Opening the sheet makes the screen fetch the place's detail by its place_id.
        assertEquals("hosp-1", backend.requests().stream().filter(r -> "getEmergencyDetail".equals(r.endpoint)).findFirst().get().query.get("place_id"));
    }

    @Test
    public void aPlaceWithoutPhoneOffersOnlyDirectionsAndAnEmptyTypeSaysSo() {
        EmergencyActivity activity = Harness.launch(EmergencyActivity.class, new Intent(app, EmergencyActivity.class));
        ViewPager pager = activity.findViewById(R.id.emergency_viewpager);
        TabLayout tabs = activity.findViewById(R.id.view_tab_layout);
        Harness.waitFor("the types", () -> tabs.getTabCount() == 3);

        // Selecting the second tab turns the pager to the police page.
        tabs.getTabAt(1).select();
        EmergencyContentFragment police = LocalGuide.waitForPage(activity, EmergencyContentFragment.class, "police");
        RecyclerView list = police.getView().findViewById(R.id.recycler_emergency_content);
        Harness.waitFor("the police stations", () -> list.getChildCount() == 2);
        // The second police station is the one without a phone number.
        list.getChildAt(1).findViewById(R.id.frame_detail).performClick();
        View sheet = LocalGuide.waitForSheet();
        // With no number the call frame is gone and only the map frame is offered.
        assertEquals(View.GONE, sheet.findViewById(R.id.frame_tel).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.frame_map).getVisibility());
        sheet.findViewById(R.id.frame_map).performClick();
        assertTrue(LocalGuide.nextStarted(activity).getDataString().contains("destination=13.7188,100.514"));

        // Here the pager is turned directly instead of the tab, and the third page,
        // "fire_station", must still load; that type returns no places.
        pager.setCurrentItem(2);
        EmergencyContentFragment fire = LocalGuide.waitForPage(activity, EmergencyContentFragment.class, "fire_station");
        Harness.waitFor("the empty note", () -> fire.getView().findViewById(R.id.frame_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fire.getView().findViewById(R.id.recycler_emergency_content).getVisibility());
        // An empty type starts nothing, so no further intent is waiting.
        assertNull(LocalGuide.nextStarted(activity));
    }
}

/*
 * A Robolectric test opens UtilityActivity against the started backend and walks through it in
 * order. It waits for three type tabs, reads the ATM page and checks the location sent in its list
 * request. It then opens each ATM's action sheet, follows the row's direction link, and finally
 * switches to the laundry tab to see its empty note. The backend is kept in a field so that the
 * requests it recorded can be inspected.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragment.UtilityContentFragment;
import stub.backend.BackendStandIn;

/**
 * Utilities nearby (drawer "Utilities" or the local banner): the types as tabs, the places
 * around the saved location, and a place's action sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        LocalGuide.guestSession(app);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @Test
    public void utilitiesAroundTheGuestCallOrShowTheWay() {
        UtilityActivity activity = Harness.launch(UtilityActivity.class, new Intent(app, UtilityActivity.class));
        TabLayout tabs = activity.findViewById(R.id.view_tab_layout);
        // Three types are expected: ATMs at index 0 and laundry at index 2.
        Harness.waitFor("the types", () -> tabs.getTabCount() == 3);
        assertEquals("ATMs", tabs.getTabAt(0).getText().toString());

        UtilityContentFragment atms = LocalGuide.waitForPage(activity, UtilityContentFragment.class, "atm");
        RecyclerView list = atms.getView().findViewById(R.id.recycler_utility_content);
        Harness.waitFor("the ATMs", () -> list.getChildCount() == 2);
        assertEquals("Bangkok Bank ATM", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Picks the first recorded list request for type atm; get() throws NoSuchElementException
        // if no such request was made.
        BackendStandIn.Recorded listed = backend.requests().stream().filter(r -> "getUtilityListByType".equals(r.endpoint)
                && "atm".equals(r.query.get("type"))).findFirst().get();
        // The backend records query values as strings, so the coordinates are compared as text.
        assertEquals("13.7221", listed.query.get("lat"));
        assertEquals("100.515", listed.query.get("lng"));

        // The ATM in the lobby has no phone: its sheet offers only the way there.
        list.getChildAt(0).findViewById(R.id.frame_detail).performClick();
        View sheet = LocalGuide.waitForSheet();
        assertEquals(View.GONE, sheet.findViewById(R.id.frame_tel).getVisibility());
        sheet.findViewById(R.id.frame_cancel).performClick();

        list.getChildAt(1).findViewById(R.id.frame_detail).performClick();
        // Waits for the second detail request so that the sheet found next belongs to the second
        // ATM, not the one just cancelled.
        Harness.waitFor("the second sheet", () -> backend.requests().stream().filter(r -> "getUtilityDetail".equals(r.endpoint)).count() == 2);
        View callSheet = LocalGuide.waitForSheet();
        callSheet.findViewById(R.id.frame_tel).performClick();
        Intent call = LocalGuide.nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+66 2 555 0301", call.getDataString());

        // A tap on the row itself, rather than its detail frame, starts a directions intent whose
        // data carries destination=lat,lng.
        list.getChildAt(1).performClick();
        assertTrue(LocalGuide.nextStarted(activity).getDataString().contains("destination=13.7235,100.5162"));

        // No laundry nearby: the page says so.
        tabs.getTabAt(2).select();
        UtilityContentFragment laundry = LocalGuide.waitForPage(activity, UtilityContentFragment.class, "laundry");
        // The empty note is polled for because the laundry list loads after the tab is selected.
        Harness.waitFor("the empty note", () -> laundry.getView().findViewById(R.id.frame_empty).getVisibility() == View.VISIBLE);
    }
}

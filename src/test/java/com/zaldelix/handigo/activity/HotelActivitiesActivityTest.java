/*
 * Launches the activities list with a menu id and a title, as the hotel home does, and checks the
 * grid against the backend's reply. It then submits a search that narrows the grid to one item and
 * taps it, checking that the detail screen's intent carries that item.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.GuestSession;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.module.model.HotelActivities;
import com.zaldelix.handigo.utils.ExtraKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStandIn;

/**
 * The activities list as the hotel home opens it (menu id and title): grid, sold-out cover,
 * search on submit, and a tap opening the activity's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelActivitiesActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        GuestSession.logIn(app);
    }

    @Test
    public void searchNarrowsTheGridAndATapOpensTheDetail() {
        Intent start = new Intent(app, HotelActivitiesActivity.class);
        // Menu id "18" must come back as the menu_id query asserted below; the title extra is
        // shown as given in the header.
        start.putExtra(ExtraKey.KEY_MENU_ID.getValue(), "18");
        start.putExtra(ExtraKey.KEY_TEXT_TITLE.getValue(), "Activities");
        HotelActivitiesActivity activity = Harness.launch(HotelActivitiesActivity.class, start);
        RecyclerView grid = activity.findViewById(R.id.recycler_activities);
        Harness.waitFor("the activities", () -> grid.getChildCount() == 3);

        assertEquals("Activities", ((TextView) activity.findViewById(R.id.title_activities)).getText().toString());
        assertEquals("Longtail Boat Tour", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_name_request)).getText().toString());
        // The third activity is sold out, so its out-of-stock cover is visible over the tile.
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.frame_out_of_stock).getVisibility());
        assertTrue(backend.requests().stream().anyMatch(r -> "getHotelActivities".equals(r.endpoint) && "18".equals(r.query.get("menu_id"))));

        SearchView search = activity.findViewById(R.id.search_activities);
        // The SearchView is expanded first; setQuery with submit true runs the submit path, which
        // is where this screen searches.
        search.setIconified(false);
        search.setQuery("cooking", true);
        // Only one of the three activities matches "cooking", so the grid shrinks from three rows
        // to one.
        Harness.waitFor("the search result", () -> grid.getChildCount() == 1);
        assertEquals("Thai Cooking Class", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name_request)).getText().toString());

        grid.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotelActivitiesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The item travels as a Parceler-wrapped parcelable under the data key; unwrapping it
        // gives back the tapped activity, id 1802.
        HotelActivities.Item item = Parcels.unwrap(detail.getParcelableExtra(ExtraKey.KEY_DATA_HOTEL_ACTIVITIES.getValue()));
        assertEquals("1802", item.getId());
    }
}

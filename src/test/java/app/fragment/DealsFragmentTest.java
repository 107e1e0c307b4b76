/*
 * Robolectric tests that drive the deals tab as a guest against the backend from
 * Harness.startBackend. Each test puts DealsFragment straight into MainActivity's frame_fragment
 * and waits for the category tabs built from the backend's three categories. It then finds a
 * category page by the id in its arguments, using a recursive search of the fragment managers. One
 * test follows a deal from the list into DealsListContentDetailActivity and checks the intents its
 * contact fields start; the other checks an empty category and the list/map toggle.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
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
import com.zaldelix.handigo.activity.DealsListContentDetailActivity;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStandIn;

/**
 * The deals tab of the bottom bar: the categories as tabs, a category's deals, the list/map
 * switch, and a deal's detail with its info and contact tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsFragmentTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Guest mode is what makes the first getDealsList request carry hotel_id -200, as the
        // first test asserts.
        HandigoPrefs.saveLoginMode(app, LoginMode.GUEST.getValue());
        HandigoPrefs.saveAppLocaleLanguageId(app, 1);
        // Granted so that tapping the phone number on the contact tab can start an ACTION_CALL
        // intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** The dashboard with the deals tab chosen, as MenuFragment's menu_deals puts it in frame_fragment. */
    private MainActivity openDeals() {
        MainActivity main = Harness.launch(MainActivity.class, new Intent(app, MainActivity.class));
        // A commit only schedules the transaction, so the viewpager appears later and the next
        // line waits for it.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, new DealsFragment()).commitAllowingStateLoss();
        Harness.waitFor("the deals tab", () -> main.findViewById(R.id.deals_viewpager) != null);
        return main;
    }

    /**
     * Searches depth-first through the given manager and each added fragment's child manager. A
     * match needs the category id in KEY_PASS_DATA and a created view, so pages the viewpager has
     * not built yet are skipped.
     */
    private static DealsListFragment find(androidx.fragment.app.FragmentManager fm, int id) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof DealsListFragment && f.getArguments().getInt(ExtraKey.KEY_PASS_DATA.getValue()) == id && f.getView() != null) {
                return (DealsListFragment) f;
            }
            // getChildFragmentManager throws for a fragment that is not attached, hence the
            // isAdded check.
            DealsListFragment inner = f.isAdded() ? find(f.getChildFragmentManager(), id) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The page of a category (the category tabs live inside the deals tab's list panel). */
    private DealsListFragment category(MainActivity main, int id) {
        Harness.waitFor("category " + id, () -> find(main.getSupportFragmentManager(), id) != null);
        return find(main.getSupportFragmentManager(), id);
    }

    @Test
    public void aDealOfACategoryShowsItsInfoAndContact() {
        MainActivity main = openDeals();
        TabLayout tabs = main.findViewById(R.id.view_tab_layout);
        Harness.waitFor("the categories", () -> tabs.getTabCount() == 3);
        // findFirst().get() throws if no getDealsList request was recorded, which fails the test.
        assertEquals("-200", backend.requests().stream().filter(r -> "getDealsList".equals(r.endpoint)).findFirst().get().query.get("hotel_id"));

        RecyclerView list = category(main, 1).getView().findViewById(R.id.recycler_deals_content);
        // getChildCount counts the rows laid out on screen, here the two deals of category 1.
        Harness.waitFor("the deals", () -> list.getChildCount() == 2);
        assertEquals("Thai Cooking Class", ((TextView) list.getChildAt(1).findViewById(R.id.tv_deals_name)).getText().toString());

        list.getChildAt(0).performClick();
        // Robolectric records the click's intent instead of starting the screen, so the intent is
        // read back and launched by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DealsListContentDetailActivity.class.getName(), open.getComponent().getClassName());

        DealsListContentDetailActivity detail = Harness.launch(DealsListContentDetailActivity.class, open);
        TabLayout detailTabs = detail.findViewById(R.id.tab_layout_deals_list);
        assertEquals("Info", detailTabs.getTabAt(0).getText().toString());
        Harness.waitFor("the info", () -> detail.findViewById(R.id.deals_name) != null);
        // Row 0 was tapped, so the detail shows that deal rather than the row 1 name checked
        // above.
        assertEquals("Sunset Dinner Cruise", ((TextView) detail.findViewById(R.id.deals_name)).getText().toString());

        detailTabs.getTabAt(1).select();
        // The contact tab's views appear only after the tab is selected, and isShown also needs
        // every parent to be visible.
        Harness.waitFor("the contact tab", () -> detail.findViewById(R.id.tv_tel) != null && detail.findViewById(R.id.tv_tel).isShown());
        assertEquals("Sathorn Pier, Bang Rak", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        detail.findViewById(R.id.tv_tel).performClick();
        // Each getNextStartedActivity takes the oldest unread intent, so the reads must follow the
        // order of the clicks.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+66 2 555 0401", call.getDataString());
        detail.findViewById(R.id.tv_email).performClick();
        assertEquals("mailto:cruise@riverdeals.example", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.btn_navigo).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().contains("details?id="));
    }

    @Test
    public void anEmptyCategorySaysSoAndTheToolbarSwitchesToTheMap() {
        MainActivity main = openDeals();
        TabLayout tabs = main.findViewById(R.id.view_tab_layout);
        Harness.waitFor("the categories", () -> tabs.getTabCount() == 3);
        ((ViewPager) main.findViewById(R.id.deals_viewpager)).setCurrentItem(2);
        // The viewpager was moved to position 2, the third tab, which is expected to hold category
        // id 3.
        DealsListFragment shopping = category(main, 3);
        Harness.waitFor("the empty note", () -> shopping.getView().findViewById(R.id.frame_empty).getVisibility() == View.VISIBLE);

        TextView toggle = main.findViewById(R.id.deals_menu_toolbar_btn);
        // The first tap swaps the list panel for the map panel and relabels the button; the second
        // tap brings the list back.
        toggle.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.panel_deals_map_fragment).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.panel_deals_list_fragment).getVisibility());
        assertEquals("List", toggle.getText().toString());
        toggle.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.panel_deals_list_fragment).getVisibility());
    }
}

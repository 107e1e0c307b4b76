package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.module.model.ToursContent;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.activity.ToursContentDetailActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;

import org.junit.Before;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import stub.backend.BackendStandIn;

/**
 * The tours tab of the bottom bar: the categories as tabs, a category's tours paged 20 at a time,
 * and a tour opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ToursFragmentTest {

    /**
     * Started fresh for each test; tests may edit its store() before the screen opens, and its
     * requests() log is what pagesAsked counts.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        HandigoPrefs.saveLoginMode(app, LoginMode.GUEST.getValue());
        HandigoPrefs.saveAppLocaleLanguageId(app, 1);
    }

    /** The dashboard with the tours tab chosen, as MenuFragment's menu_tours puts it in frame_fragment. */
    private MainActivity openTours() {
        MainActivity main = Harness.launch(MainActivity.class, new Intent(app, MainActivity.class));
        // A commit runs asynchronously, so callers never assume the fragment is attached and
        // instead poll with Harness.waitFor.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, new ToursFragment()).commitAllowingStateLoss();
        return main;
    }

    private ToursContentFragment category(MainActivity main, int id) {
        // Matches on the KEY_PASS_DATA argument, so category(main, 2) finds the page built for
        // category id 2. It also requires a created view, because callers call getView() on the
        // result straight away.
        Predicate<Fragment> page = f -> f instanceof ToursContentFragment && f.getArguments().getInt(ExtraKey.KEY_PASS_DATA.getValue()) == id && f.getView() != null;
        // waitFor only reports that the predicate passed, so the fragment is looked up once more
        // to return it.
        Harness.waitFor("category " + id, () -> Harness.fragment(main.getSupportFragmentManager(), page) != null);
        return (ToursContentFragment) Harness.fragment(main.getSupportFragmentManager(), page);
    }

    private long pagesAsked(String page) {
        // Counts only getToursContent requests for category 1 whose page query equals the given
        // string exactly; only the paging test, which uses category 1, calls it.
        return backend.requests().stream().filter(r -> "getToursContent".equals(r.endpoint) && "1".equals(r.query.get("category_id"))
                && page.equals(r.query.get("page"))).count();
    }

    @Test
    public void aTourOfACategoryOpensItsDetail() {
        MainActivity main = openTours();
        Harness.waitFor("the categories", () -> main.findViewById(R.id.view_tab_layout) != null
                && ((TabLayout) main.findViewById(R.id.view_tab_layout)).getTabCount() == 2);
        assertEquals("Day trips", ((TabLayout) main.findViewById(R.id.view_tab_layout)).getTabAt(1).getText().toString());
        // In guest mode the first getTours request carries hotel_id -200.
        assertEquals("-200", backend.requests().stream().filter(r -> "getTours".equals(r.endpoint)).findFirst().get().query.get("hotel_id"));

        ((TabLayout) main.findViewById(R.id.view_tab_layout)).getTabAt(1).select();
        // Tab index 1 shows the page for category id 2, so tab position and category id differ
        // here.
        RecyclerView list = category(main, 2).getView().findViewById(R.id.recycler_tours_content);
        Harness.waitFor("the day trips", () -> list.getChildCount() == 2);
        // Child 1 is the second row of the two day trips.
        assertEquals("Ayutthaya by Boat", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name_whatson)).getText().toString());

        list.getChildAt(1).performClick();
        // The click starts the detail activity with the tour wrapped by Parceler, so it is
        // unwrapped with Parcels before its id is read.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ToursContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        ToursContent.Content tour = Parcels.unwrap(detail.getParcelableExtra(ExtraKey.KEY_DATA_TOURS_CONTENT_DETAIL.getValue()));
        assertEquals("4", tour.getId());
    }

    @Test
    public void aTourWithAnEmptyCoverListIsListed() {
        // Replaces the cover of category 2's first tour with an empty array before the screen
        // opens; the test passes only if both rows still get laid out.
        backend.store().getAsJsonObject("getToursContent").getAsJsonObject("2").getAsJsonArray("content").get(0).getAsJsonObject().add("cover", new JsonArray());
        MainActivity main = openTours();
        Harness.waitFor("the categories", () -> main.findViewById(R.id.view_tab_layout) != null
                && ((TabLayout) main.findViewById(R.id.view_tab_layout)).getTabCount() == 2);

        ((TabLayout) main.findViewById(R.id.view_tab_layout)).getTabAt(1).select();
        RecyclerView list = category(main, 2).getView().findViewById(R.id.recycler_tours_content);
        Harness.waitFor("the day trips", () -> list.getChildCount() == 2);
    }

    /** The rule every paged list of the guide shares: scrolling near the end asks for the next page once. */
    @Test
    public void scrollingToTheEndLoadsTheNextPageOnce() {
        MainActivity main = openTours();
        RecyclerView list = category(main, 1).getView().findViewById(R.id.recycler_tours_content);
        // The first page holds 20 tours; a child count above zero makes sure the list is laid out
        // before it is scrolled.
        Harness.waitFor("the first page", () -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);

        // Each adapter insertion is recorded as "start+count".
        List<String> inserted = Harness.insertions(list);
        list.scrollBy(0, 100000);
        // Page 2 is asked once; the second scroll happens while the loading row is still in place,
        // then the row is removed and the count drops back to 20.
        Harness.waitFor("the second page asked", () -> pagesAsked("2") == 1);
        // Scrolling on while the loading row shows, and after it goes, asks for nothing more.
        list.scrollBy(0, 100000);
        Harness.waitFor("the loading row gone", () -> list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, 100000);
        Harness.waitFor("the second page", () -> list.getAdapter().getItemCount() == 25 && list.getLayoutManager().getItemCount() == 25);
        assertEquals(0, pagesAsked("3"));
        // Trace: the loading row goes in at position 20 (20+1), then the page's 5 tours go in at
        // 20 (20+5), which gives 25 items.
        assertEquals("the loading row, then the page's five tours in its place", Arrays.asList("20+1", "20+5"), inserted);

        list.scrollBy(0, 100000);
        Harness.waitFor("the third page asked", () -> pagesAsked("3") == 1);
        list.scrollBy(0, 100000);
        // Page 3 adds no rows, so after its loading row goes the count is back to 25, and the
        // later scrolls ask for no page 4.
        Harness.waitFor("the end of the list", () -> list.getAdapter().getItemCount() == 25);
        list.scrollBy(0, 100000);
        list.scrollBy(0, 100000);

        assertEquals(1, pagesAsked("1"));
        assertEquals(1, pagesAsked("2"));
        assertEquals(1, pagesAsked("3"));
        assertTrue(backend.requests().stream().noneMatch(r -> "4".equals(r.query.get("page"))));
    }
}

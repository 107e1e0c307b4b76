/*
 * Robolectric tests of the notifications tab, mostly for a hotel guest whose login prefs
 * hotelSession copies from the backend's stored registerApp answer. Each test opens the dashboard,
 * taps the notifications menu item and waits for the list. Helpers read rows through bound view
 * holders after forcing a layout, because only bound rows can be inspected. Swipes and pull to
 * refresh are real touch sequences built by drag, and native graphics gives the views real sizes.
 * Tests change the backend's store between steps to remove a row, give a room data or make a
 * request fail, then read the recorded requests to check paging, ids and tokens.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.JsonArray;
import com.zaldelix.handigo.utils.BroadcastAction;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.module.model.HotelConfiguration;
import com.module.model.HotelCurrency;
import com.module.model.RegisterApp;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.activity.NotificationDetailActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.FragmentTag;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;

import app.sheet.CoverPageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import stub.backend.BackendStandIn;

/**
 * The notification jobs, on the Notifications tab of the dashboard: the hotel list with paging,
 * the guest list, opening one, deleting one by swiping it aside, and pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationFragmentTest {

    private BackendStandIn backend;
    private Application app;

    /**
     * No login mode is saved here; each test sets hotel or guest mode itself.
     */
    @Before
    public void startBackend() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /** The prefs the QR login saves for this reference code (app.fragment.RegisterFragment). */
    private void hotelSession(String refCode) {
        // The stored registerApp object is keyed by reference code, and the parsed RegisterApp
        // supplies the token and hotel id saved next.
        RegisterApp login = new Gson().fromJson(backend.store().getAsJsonObject("registerApp").get(refCode), RegisterApp.class);
        HandigoPrefs.saveRegisterApp(app, login);
        HandigoPrefs.saveHandigoToken(app, login.getGuestInfo().getToken());
        HandigoPrefs.saveHotelId(app, login.getGuestInfo().getHotelId());
        HandigoPrefs.saveLoginMode(app, LoginMode.HOTEL.getValue());
        // Every {base} in the stored configuration is replaced with the backend's own address, so
        // URLs in it point back at that backend.
        HotelConfiguration configuration = new Gson().fromJson(backend.store().get("getHotelConfiguration").toString()
                .replace("{base}", backend.url()), HotelConfiguration.class);
        HandigoPrefs.saveHotelConfiguration(app, configuration);
        HandigoPrefs.saveColorPrimary(app, configuration.getColorPrimary());
        HandigoPrefs.saveColorSecondary(app, configuration.getColorSecondary());
        HandigoPrefs.saveHotelCurrency(app, new Gson().fromJson(backend.store().get("getHotelCurrency"), HotelCurrency.class));
        HandigoPrefs.saveRefCode(app, refCode);
    }

    /** The dashboard with the Notifications tab chosen, as MenuFragment puts it into frame_fragment. */
    private MainActivity openNotifications() {
        MainActivity main = Harness.launch(MainActivity.class, null);
        main.findViewById(R.id.menu_notification).performClick();
        Harness.waitFor("the notifications screen", () -> main.findViewById(R.id.notification_recyclerview) != null);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.notification_recyclerview);
    }

    /**
     * Measures and lays out the view again at its current size and position, so a RecyclerView
     * binds holders for rows scrolled to or changed since the last pass. Without this,
     * findViewHolderForAdapterPosition can return null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static String title(RecyclerView list, int row) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        // Returns null when the row has no bound holder, for example when it is off screen.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Counts adapter items, not laid-out children, so rows off screen and a loading row are
     * counted too.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private List<BackendStandIn.Recorded> requests(String endpoint) {
        return backend.requests().stream().filter(r -> endpoint.equals(r.endpoint)).collect(Collectors.toList());
    }

    /** A finger drag over a view, in steps, as the touch screen reports it. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // All events share one down time, with ten moves 16 ms apart and the release at 200 ms, so
        // the view receives a gesture at a steady pace.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // The steps are linear: dragging from x 380 to x 20 moves 36 px per step, so step 1 is
            // at 344 and step 10 at 20.
            float x = fromX + (toX - fromX) * i / 10, y = fromY + (toY - fromY) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Swipes the row to the left and taps its bin. */
    private static void swipeAndDelete(RecyclerView list, int row) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        // Drags right to left at mid height, from 20 px inside the right edge to 20 px from the
        // left, across almost the full width.
        drag(item, item.getWidth() - 20, item.getHeight() / 2f, 20, item.getHeight() / 2f);
        View bin = item.findViewById(R.id.iv_del);
        // The bin must be visible and view_swipe_right's left edge must have moved inside the row;
        // otherwise the drag did not open the row.
        assertTrue("the bin is pulled into view", bin.isShown() && item.findViewById(R.id.view_swipe_right).getLeft() < item.getWidth());
        bin.performClick();
    }

    @Test
    public void hotelListShowsTheFirstPageAndLoadsTheNextOnScroll() {
        hotelSession("LAV-101");
        MainActivity main = openNotifications();
        RecyclerView list = list(main);

        // Room 101 holds 23 notifications, so page 1 fills all 20 rows.
        Harness.waitFor("the first page", () -> rows(list) == 20);
        assertEquals("Pool closed for cleaning", title(list, 0));
        // CoverPageManager must record the notification fragment as the current one.
        assertEquals(FragmentTag.FRAGMENT_NOTIFICATION.getValue(), CoverPageManager.getInstance().getCurrentFragmentTag());
        BackendStandIn.Recorded first = requests("getHotelNotifications").get(0);
        // Room 101 and hotel 12 come from the LAV-101 login that hotelSession saved.
        assertEquals("101", first.query.get("room_id"));
        assertEquals("12", first.query.get("hotel_id"));
        assertEquals("1", first.query.get("page"));
        assertEquals("20", first.query.get("size"));

        // Starts recording the adapter's insertions before the scroll; the recording is checked at
        // the assertion below.
        List<String> inserted = Harness.insertions(list);
        // Scrolling far past the end reaches the last row, which triggers loading page 2.
        list.scrollBy(0, 20000);
        Harness.waitFor("the second page", () -> rows(list) == 23 && requests("getHotelNotifications").size() == 2);
        // First a one-row loading item at position 20, then the remaining three of the 23 items at
        // the same position: 20 + 3 = 23 rows.
        assertEquals("the loading row, then the page's three rows in its place", Arrays.asList("20+1", "20+3"), inserted);
        assertEquals("2", requests("getHotelNotifications").get(1).query.get("page"));
        // Row 22 is off screen until scrolled to, and title then lays out again to bind it.
        list.scrollToPosition(22);
        assertEquals("Thank you for staying with us", title(list, 22));
    }

    @Test
    public void guestListShowsTheCityNotificationsAndClearsTheBadge() {
        HandigoPrefs.saveLoginMode(app, LoginMode.GUEST.getValue());
        // A badge of 2 is set first, so that clearing it to 0 can be seen.
        HandigoPrefs.saveNumBadge(app, 2);
        List<Integer> badges = new ArrayList<>();
        // Records the count sent with each UPDATE_NOTIFICATION_LIST broadcast, or -1 when the
        // extra is missing.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                badges.add(intent.getIntExtra("broadcast_noti_list", -1));
            }
        }, new IntentFilter(BroadcastAction.UPDATE_NOTIFICATION_LIST.getValue()));
        MainActivity main = openNotifications();
        RecyclerView list = list(main);

        Harness.waitFor("the guest list", () -> rows(list) == 3);
        assertEquals("Songkran water festival", title(list, 0));
        assertEquals("Chatuchak weekend market", title(list, 2));
        assertEquals(0, HandigoPrefs.getNumBadge(app));
        // The last broadcast must carry 0, matching the cleared prefs.
        assertEquals(0, (int) badges.get(badges.size() - 1));
        // In guest mode no hotel notification request is made.
        assertTrue(requests("getHotelNotifications").isEmpty());
    }

    @Test
    public void roomWithoutNotificationsShowsRetryWhichLoadsThemOnceThere() {
        hotelSession("LAV-102");
        MainActivity main = openNotifications();
        RecyclerView list = list(main);

        // The stored answer for room 102 gives no rows, so the retry panel shows and the list
        // stays empty.
        Harness.waitFor("the retry panel", () -> main.findViewById(R.id.frame_retry).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list));
        assertEquals("102", requests("getHotelNotifications").get(0).query.get("room_id"));

        JsonObject room = JsonParser.parseString("{\"total_record\":1,\"notification\":[{\"id\":\"901\",\"name\":\"Welcome to room 102\","
                + "\"description\":\"Your minibar is on the house tonight.\",\"img\":\"\",\"notification_type\":\"hotel\","
                + "\"create_date\":1717390800000,\"send_date\":1717390800000}]}").getAsJsonObject();
        // The store is keyed by room id, so a new 102 entry is what the retry request finds.
        backend.store().getAsJsonObject("getHotelNotifications").add("102", room);
        main.findViewById(R.id.btn_retry).performClick();

        Harness.waitFor("the list", () -> rows(list) == 1);
        assertEquals(View.GONE, main.findViewById(R.id.frame_retry).getVisibility());
        assertEquals("Welcome to room 102", title(list, 0));
    }

    /** Taps the row and opens the screen it starts, as the system does. */
    private NotificationDetailActivity openRow(MainActivity main, RecyclerView list, int row) {
        // The tap goes to frame_detail inside the row, the view that opens the detail.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.frame_detail).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), started.getComponent().getClassName());
        return Harness.launch(NotificationDetailActivity.class, started);
    }

    @Test
    public void tappingANotificationOpensItsDetailWithItsTabs() {
        hotelSession("LAV-101");
        MainActivity main = openNotifications();
        RecyclerView list = list(main);
        Harness.waitFor("the list", () -> rows(list) == 20);
        layout(list);

        NotificationDetailActivity detail = openRow(main, list, 1);

        Harness.waitFor("the detail", () -> detail.findViewById(R.id.frame_data).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.hotel_head_name) != null);
        // Row 1 is notification 702; the detail request carries its id and the token saved for
        // LAV-101.
        assertEquals("702", requests("getNotificationDetail").get(0).query.get("id"));
        assertEquals("tok-lav-101-4f9c2e", requests("getNotificationDetail").get(0).authorization);
        TabLayout tabs = detail.findViewById(R.id.view_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Details", tabs.getTabAt(0).getText().toString());
        assertEquals("Contact", tabs.getTabAt(1).getText().toString());
        assertEquals("Happy hour at Riverside Grill", ((TextView) detail.findViewById(R.id.hotel_head_name)).getText().toString());
        assertEquals("+66 2 000 0012", ((TextView) detail.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_free_call).getVisibility());

        // btn_go_list finishes the detail screen, which returns to the list.
        detail.findViewById(R.id.btn_go_list).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void notificationWithoutDetailShowsNothingButTheWayBack() {
        hotelSession("LAV-101");
        MainActivity main = openNotifications();
        RecyclerView list = list(main);
        Harness.waitFor("the list", () -> rows(list) == 20);
        layout(list);

        NotificationDetailActivity detail = openRow(main, list, 2);

        // progress_data turning GONE marks the answer as handled, even though that answer has no
        // detail.
        Harness.waitFor("the answer", () -> detail.findViewById(R.id.progress_data).getVisibility() == View.GONE);
        assertEquals("703", requests("getNotificationDetail").get(0).query.get("id"));
        // Notification 703 has no detail, so the data frame stays hidden and only the back button
        // is left.
        assertEquals(View.GONE, detail.findViewById(R.id.frame_data).getVisibility());
        detail.findViewById(R.id.view_btn_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void swipingARowAsideAndTappingTheBinDeletesIt() {
        hotelSession("LAV-101");
        MainActivity main = openNotifications();
        RecyclerView list = list(main);
        Harness.waitFor("the list", () -> rows(list) == 20);
        layout(list);

        // Row 0 is notification 701.
        swipeAndDelete(list, 0);

        Harness.waitFor("the row to go", () -> rows(list) == 19);
        assertEquals("Happy hour at Riverside Grill", title(list, 0));
        BackendStandIn.Recorded delete = requests("deleteNotification").get(0);
        // The delete request's JSON body names notification 701, and the request carries the login
        // token.
        assertEquals(701, JsonParser.parseString(delete.body).getAsJsonObject().get("id").getAsInt());
        assertEquals("tok-lav-101-4f9c2e", delete.authorization);
        // The backend updates its own store on delete: 23 before, 22 after.
        assertEquals(22, backend.store().getAsJsonObject("getHotelNotifications").getAsJsonObject("101").get("total_record").getAsInt());
    }

    @Test
    public void deletingOneAlreadyGoneShowsTheErrorAndKeepsTheRow() {
        hotelSession("LAV-101");
        MainActivity main = openNotifications();
        RecyclerView list = list(main);
        Harness.waitFor("the list", () -> rows(list) == 20);
        layout(list);
        // Dropping the first stored notification after the list is shown leaves the row on screen
        // while the backend no longer has it.
        backend.store().getAsJsonObject("getHotelNotifications").getAsJsonObject("101").getAsJsonArray("notification").remove(0);

        swipeAndDelete(list, 0);

        // The backend answers 404 for the missing id, and the screen shows this as a toast while
        // keeping all 20 rows.
        Harness.waitFor("the error", () -> "Error: 404".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, rows(list));
        assertEquals("Pool closed for cleaning", title(list, 0));
    }

    @Test
    public void pullingDownReloadsTheFirstPage() throws Exception {
        hotelSession("LAV-101");
        MainActivity main = openNotifications();
        RecyclerView list = list(main);
        Harness.waitFor("the list", () -> rows(list) == 20);
        layout(list);
        // With the first notification removed from the store, the reload's first row is the former
        // row 1.
        backend.store().getAsJsonObject("getHotelNotifications").getAsJsonObject("101").getAsJsonArray("notification").remove(0);

        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeContainer);

        // pullToRefresh asserts that the drag started refreshing and then calls the listener
        // itself.
        pullToRefresh(refresh);
        // The reload is done once a second list request is recorded and the spinner has stopped.
        Harness.waitFor("the reloaded list", () -> requests("getHotelNotifications").size() == 2 && !refresh.isRefreshing());
        assertEquals("1", requests("getHotelNotifications").get(1).query.get("page"));
        // Room 101 now holds 22 notifications, so page 1 still fills 20 rows.
        assertEquals(20, rows(list));
        assertEquals("Happy hour at Riverside Grill", title(list, 0));
    }

    /**
     * Pulls the list down with a finger. The spinner's settle animation then ends by
     * View.onAnimationEnd, where SwipeRefreshLayout calls its listener; Robolectric runs view
     * animations itself and never calls that, so this makes that one call after the drag.
     */
    private static void pullToRefresh(SwipeRefreshLayout refresh) throws Exception {
        // Starts 40 px from the top and pulls down 80% of the view's height, far enough to start a
        // refresh, as the next assertion checks.
        drag(refresh, refresh.getWidth() / 2f, 40, refresh.getWidth() / 2f, 40 + refresh.getHeight() * 0.8f);
        assertTrue(refresh.isRefreshing());
        // mListener is a private field of SwipeRefreshLayout read by reflection; if the library
        // renames it, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void failedRefreshShowsTheErrorAndKeepsTheList() throws Exception {
        hotelSession("LAV-101");
        MainActivity main = openNotifications();
        RecyclerView list = list(main);
        Harness.waitFor("the list", () -> rows(list) == 20);
        layout(list);
        // Removing room 101's whole entry makes the reload fail with 404.
        backend.store().getAsJsonObject("getHotelNotifications").remove("101");

        pullToRefresh(main.findViewById(R.id.swipeContainer));

        // This toast has a space before the colon, unlike the delete error's text.
        Harness.waitFor("the error", () -> "Error : 404".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, rows(list));
        assertEquals("Pool closed for cleaning", title(list, 0));
    }

    @Test
    public void anArrivingNotificationReloadsTheFirstPage() {
        hotelSession("LAV-101");
        MainActivity main = openNotifications();
        RecyclerView list = list(main);
        Harness.waitFor("the list", () -> rows(list) == 20);
        // A new notification 799 replaces the first stored one, so only a reload can show it.
        JsonObject fresh = JsonParser.parseString("{\"id\":\"799\",\"name\":\"Fireworks over the river\",\"description\":\"Tonight at 21:00 from the terrace.\","
                + "\"img\":\"\",\"notification_type\":\"hotel\",\"create_date\":1717394400000,\"send_date\":1717394400000}").getAsJsonObject();
        JsonArray room = backend.store().getAsJsonObject("getHotelNotifications").getAsJsonObject("101").getAsJsonArray("notification");
        room.set(0, fresh);

        // The broadcast action is the notification fragment's tag value, and receiving it makes
        // the fragment request page 1 again.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(FragmentTag.FRAGMENT_NOTIFICATION.getValue()));

        // title returns null until rows are bound, so the wait ends only when the new first row is
        // shown.
        Harness.waitFor("the reload", () -> "Fireworks over the river".equals(title(list, 0)));
        assertEquals("1", requests("getHotelNotifications").get(1).query.get("page"));
        // Replacing a notification rather than adding one keeps the page at 20 rows.
        assertEquals(20, rows(list));
    }
}

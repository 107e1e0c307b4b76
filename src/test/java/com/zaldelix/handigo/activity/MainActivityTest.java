/*
 * Runs the dashboard from the launch state held in the prefs: GuestSession.logIn gives a hotel
 * session, and a saved guest login mode gives the local home. Each test waits for the fragment in
 * frame_fragment, then clicks bottom-bar tabs, drawer items or dialog views. It reads the outcome
 * from the shadow's queue of started activities, the prefs and the backend's recorded requests.
 * Editing the canned replies in backend.store() before an action steers failures, expired tokens
 * and the version offered. Dialogs are found as ShadowDialog's latest dialog, so each test waits
 * for the one it expects before touching its views.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.handigo.lavela.GuestSession;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo.utils.NotificationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.fragment.DealsFragment;
import app.fragment.HotelFragment;
import app.fragment.LocalMainFragment;
import app.fragment.NotificationFragment;
import app.fragment.ToursFragment;
import stub.backend.BackendStandIn;

/**
 * The dashboard: the hotel home's sections, the bottom bar's tabs, the guest's switch to a hotel,
 * the drawer's language, about and log out, and an ended session.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void startBackend() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Granted in advance so that no test has to answer a camera permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private MainActivity openDashboard() {
        MainActivity main = Harness.launch(MainActivity.class, null);
        // The home fragment is placed in frame_fragment; null means none is attached yet.
        Harness.waitFor("the home screen", () -> home(main) != null);
        return main;
    }

    private static Fragment home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_fragment);
    }

    /** The next screen the activity started (permission prompts and the like pass by). */
    private static Intent nextScreen(Activity from) {
        // Drains the queue, skipping and consuming intents that have no component, such as
        // implicit system requests. A later call sees only the starts queued after the returned
        // one.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void hotelHomeOpensEachSectionWithItsMenu() {
        GuestSession.logIn(app, backend);
        MainActivity main = openDashboard();
        assertTrue(home(main) instanceof HotelFragment);
        RecyclerView menus = main.findViewById(R.id.recycler_hotel_menu);
        // Nine menu rows come back, and the loop below clicks the first eight in order.
        Harness.waitFor("the hotel's menus", () -> menus.getAdapter() != null && menus.getAdapter().getItemCount() == 9);

        // Each pair holds a menu id and the activity its row opens; entry i matches adapter row i.
        String[][] expected = {
            {"11", HotelInformationActivity.class.getName()}, {"12", HotelRestaurantActivity.class.getName()},
            {"13", HotelDiningActivity.class.getName()}, {"14", HotelSpaActivity.class.getName()},
            {"15", HotelRequestItemActivity.class.getName()}, {"16", HotelServiceActivity.class.getName()},
            {"17", HotelSouvenirActivity.class.getName()}, {"18", HotelActivitiesActivity.class.getName()}};
        for (int position = 0; position < expected.length; position++) {
            // A final copy for use inside the lambdas.
            final int row = position;
            // A row off screen has no view holder until it has been scrolled into place.
            menus.scrollToPosition(row);
            Harness.waitFor("menu row " + row, () -> menus.findViewHolderForAdapterPosition(row) != null);
            menus.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent section = nextScreen(main);
            assertEquals(expected[row][1], section.getComponent().getClassName());
            assertEquals(expected[row][0], section.getStringExtra(ExtraKey.KEY_MENU_ID.getValue()));
            // The click also saves the menu id in the prefs, so the test checks both the extra and
            // the saved value.
            assertEquals(expected[row][0], HandigoPrefs.getMenuBookItem(app));
        }
    }

    @Test
    public void aLaunchWithoutTheNotificationBundleOpensTheHome() {
        GuestSession.logIn(app, backend);
        // The key is present but its Bundle is null, and the test expects an ordinary launch that
        // lands on the hotel home.
        Intent launch = new Intent(app, MainActivity.class).putExtra(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue(), (Bundle) null);
        MainActivity main = Harness.launch(MainActivity.class, launch);
        Harness.waitFor("the home screen", () -> home(main) instanceof HotelFragment);
    }

    @Test
    public void bottomBarSwitchesTheHomeScreen() {
        GuestSession.logIn(app, backend);
        MainActivity main = openDashboard();

        // Parallel arrays: tab i should bring screens[i] into the frame. The hotel tab comes last,
        // so the loop ends on the screen the dashboard began with.
        int[] tabs = {R.id.menu_local, R.id.menu_deals, R.id.menu_tours, R.id.menu_notification, R.id.menu_hotel};
        Class<?>[] screens = {LocalMainFragment.class, DealsFragment.class, ToursFragment.class, NotificationFragment.class, HotelFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            final Class<?> screen = screens[i];
            main.findViewById(tabs[i]).performClick();
            Harness.waitFor(screen.getSimpleName(), () -> screen.isInstance(home(main)));
        }
    }

    @Test
    public void guestSwitchesToAHotelByQrCode() {
        // Only the login mode is set, so the dashboard opens on the local home and the hotel tab
        // asks for a QR scan.
        HandigoPrefs.saveLoginMode(app, LoginMode.GUEST.getValue());
        MainActivity main = openDashboard();
        assertTrue(home(main) instanceof LocalMainFragment);

        scanHotelAndKeepTheFirstLanguage(main);

        Harness.waitFor("the hotel home", () -> home(main) instanceof HotelFragment);
        assertEquals(LoginMode.HOTEL.getValue(), HandigoPrefs.getLoginMode(app));
        assertEquals("LAV-102", HandigoPrefs.getRefCode(app));
        // Switching to a hotel also fetches that hotel's currency.
        assertTrue(backend.requests().stream().anyMatch(r -> "getHotelCurrency".equals(r.endpoint)));
    }

    /** The hotel tab's QR scan of LAV-102, then Cancel on the language dialog. */
    private static void scanHotelAndKeepTheFirstLanguage(MainActivity main) {
        main.findViewById(R.id.menu_hotel).performClick();
        // The hotel tab starts the scanner for a result, and the shadow hands back that request.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(QrCodeActivity.class.getName(), scan.getComponent().getClassName());
        // Delivers the scanner's answer as if the hotel's code had been scanned, with the text
        // under the QR data key.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(ExtraKey.KEY_DATA_QR.getValue(), "https://lavela.example/app?ref_code=LAV-102"));
        // The language dialog is told apart from other MaterialDialogs by the tv_change view in
        // its custom view.
        Harness.waitFor("the language dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.tv_change) != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.tv_cancel).performClick();
    }

    @Test
    public void aHotelWhoseConfigurationFailsLeavesTheGuestInGuestMode() {
        HandigoPrefs.saveLoginMode(app, LoginMode.GUEST.getValue());
        MainActivity main = openDashboard();
        // Taking the configuration reply out of the store makes that call fail, and a "Not Found"
        // message is expected from it.
        backend.store().remove("getHotelConfiguration");

        scanHotelAndKeepTheFirstLanguage(main);

        Harness.waitFor("the error", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().equals("Not Found"));
        // The failed switch leaves guest mode saved and the local home in place.
        assertEquals(LoginMode.GUEST.getValue(), HandigoPrefs.getLoginMode(app));
        assertTrue(home(main) instanceof LocalMainFragment);
    }

    @Test
    public void changingTheLanguageReloadsTheDashboardInIt() {
        GuestSession.logIn(app, backend);
        MainActivity main = openDashboard();

        main.findViewById(R.id.tv_language).performClick();
        Harness.waitFor("the languages", () -> {
            View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
            RecyclerView list = dialog.findViewById(R.id.recycler_language);
            // Three languages are listed, and row 1 is picked next.
            return list.getChildCount() == 3;
        });
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        ((RecyclerView) dialog.findViewById(R.id.recycler_language)).getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_change).performClick();

        // The restart is only peeked here, so that nextScreen below can still consume it.
        Harness.waitFor("the restart", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        // Row 1 gives locale "th" and language id 2. The id is read from the latest configuration
        // request, because reduce keeps the last element.
        assertEquals("th", HandigoPrefs.getAppLocaleLanguage(app));
        assertEquals("2", backend.requests().stream().filter(r -> "getHotelConfiguration".equals(r.endpoint))
                .reduce((a, b) -> b).get().query.get("language_id"));
    }

    @Test
    public void changingWithoutAPickKeepsTheFirstLanguage() {
        GuestSession.logIn(app, backend);
        MainActivity main = openDashboard();

        main.findViewById(R.id.tv_language).performClick();
        Harness.waitFor("the languages", () -> ((RecyclerView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView()
                .findViewById(R.id.recycler_language)).getChildCount() == 3);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.tv_change).performClick();

        Harness.waitFor("the restart", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("en", HandigoPrefs.getAppLocaleLanguage(app));
        // With no pick the first row stays chosen, giving locale "en" and language id 1.
        assertEquals("1", backend.requests().stream().filter(r -> "getHotelConfiguration".equals(r.endpoint))
                .reduce((a, b) -> b).get().query.get("language_id"));
    }

    @Test
    public void drawerOpensAboutAndLogsOut() {
        GuestSession.logIn(app, backend);
        MainActivity main = openDashboard();

        main.findViewById(R.id.frame_about).performClick();
        assertEquals(AboutActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        // Log out asks for confirmation; the positive button of that MaterialDialog goes ahead.
        main.findViewById(R.id.nav_logout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // An empty ref code marks the session as cleared.
        Harness.waitFor("the log out", () -> "".equals(HandigoPrefs.getRefCode(app)));

        assertEquals(RegisterActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(backend.requests().stream().anyMatch(r -> "logout".equals(r.endpoint)));
    }

    /** A session the hotel ended meets a screen's call (the language list) and a fragment's (a tab) alike. */
    @Test
    public void sessionTheHotelEndedReopensTheLauncher() {
        GuestSession.logIn(app, backend);
        MainActivity main = openDashboard();
        // Lists the session's token under expiredTokens. The calls made after this are expected to
        // come back as an ended session, the 401 checked below.
        JsonArray expired = new JsonArray();
        expired.add(GuestSession.TOKEN);
        backend.store().add("expiredTokens", expired);

        main.findViewById(R.id.menu_deals).performClick(); // the tab checks the guest's area
        // Both paths give the launcher intent an extra named "401" that holds "401".
        assertEquals("401", launcherReopened(main).getStringExtra("401"));
        main.findViewById(R.id.tv_language).performClick();
        assertEquals("401", launcherReopened(main).getStringExtra("401"));
    }

    private static Intent launcherReopened(Activity from) {
        // Waits until the next queued start is the launcher action, then consumes it, so the
        // second check sees only the start made by the language list.
        Harness.waitFor("the way back to the launcher", () -> shadowOf(from).peekNextStartedActivity() != null
                && "com.zaldelix.handigo.action.MAIN".equals(shadowOf(from).peekNextStartedActivity().getAction()));
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aNewerVersionIsOfferedOnTheDashboard() {
        // A version above the app's own, so the dashboard should show the update prompt, which is
        // recognised by its tv_update view.
        backend.store().getAsJsonObject("getLastVersion").addProperty("version", "1.1.0");
        GuestSession.logIn(app, backend);
        openDashboard();

        Harness.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.tv_update) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOlderVersionIsNotOffered() {
        backend.store().getAsJsonObject("getLastVersion").addProperty("version", "0.5.0");
        GuestSession.logIn(app, backend);
        openDashboard();

        Harness.waitFor("the version check", () -> backend.requests().stream().anyMatch(r -> "getLastVersion".equals(r.endpoint)));
        // An answer that produces no dialog cannot be waited for directly. The test waits two
        // seconds of wall time after the request is recorded, then checks that no update prompt
        // came up.
        long answered = System.currentTimeMillis() + 2000;
        Harness.waitFor("its reply", () -> System.currentTimeMillis() > answered);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.tv_update) != null);
    }
}

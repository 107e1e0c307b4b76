/*
 * Robolectric tests of the local tab for a guest whose saved position is geocoded through the
 * AreaGeocoder shadow. setUp stores the position and the address the geocoder returns. openLocal
 * taps the bottom bar's local tab, and pickCity opens the city dialog and taps a city by its
 * label. The fragment asks getGuestLocalByCity for the area's banners, shows them after a blank
 * first row, and switches to a no-data panel for a city without banners. The tall screen qualifier
 * keeps every banner row laid out, which the child counts depend on.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.handigo.lavela.AreaGeocoder;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.zaldelix.handigo.activity.LocalWhatsonActivity;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.activity.WebViewActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;

import com.google.gson.JsonNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Locale;

import stub.backend.BackendStandIn;

/**
 * The local tab of the bottom bar (a guest's home): the banners of the city the guest is in, the
 * city picker, and where the banners lead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AreaGeocoder.class, qualifiers = "w400dp-h1400dp")
public class LocalMainFragmentTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        HandigoPrefs.saveLoginMode(app, LoginMode.GUEST.getValue());
        HandigoPrefs.saveLocationLat(app, 13.7221f);
        HandigoPrefs.saveLocationLong(app, 100.5150f);
        HandigoPrefs.saveAppLocaleLanguageId(app, 1);
        // Where the saved location is, as the geocoder tells it.
        Address here = new Address(new Locale("en"));
        here.setLocality("Bang Rak");
        here.setAdminArea("Bangkok");
        here.setCountryName("Thailand");
        // The geocoder answers with this one address, and the first test expects the request to
        // carry its admin area, Bangkok, not its locality.
        AreaGeocoder.answer(Collections.singletonList(here));
    }

    /** The dashboard with the local tab chosen on the bottom bar. */
    private MainActivity openLocal() {
        MainActivity main = Harness.launch(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.menu_local).performClick();
        Harness.waitFor("the local tab", () -> main.findViewById(R.id.recycler_local_main) != null);
        return main;
    }

    /**
     * Indexes the laid-out child views, not adapter positions, so row 0 is the blank first row.
     */
    private static String bannerName(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    private void pickCity(MainActivity main, String city) {
        main.findViewById(R.id.frame_choose_city).performClick();
        Harness.waitFor("the city picker", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView cities = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.recycler_city);
        // The city list arrives after the dialog shows, so the wait is for all three cities.
        Harness.waitFor("the cities", () -> cities.getChildCount() == 3);
        // Every row is checked. A label that matches no row taps nothing, and the test then fails
        // on its next wait.
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (((TextView) cities.getChildAt(i)).getText().toString().equals(city)) {
                cities.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void theBannersOfThePickedCityLeadToTheirScreens() {
        MainActivity main = openLocal();
        RecyclerView list = main.findViewById(R.id.recycler_local_main);
        // The geocoded area matches a served city: its banners, after the blank first row.
        Harness.waitFor("the Bangkok banners", () -> list.getChildCount() == 5);
        assertEquals("What's on in Bangkok", bannerName(list, 1));
        assertEquals("Bangkok", backend.requests().stream().filter(r -> "getGuestLocalByCity".equals(r.endpoint)).findFirst().get().query.get("city"));

        pickCity(main, "Chiang Mai");
        // The name is checked as well, so the wait ends only once the rows show the new city's
        // banners: a blank row plus two.
        Harness.waitFor("the Chiang Mai banners", () -> list.getChildCount() == 3 && bannerName(list, 1).equals("What's on in Chiang Mai"));
        // The chosen city is kept in prefs.
        assertEquals("Chiang Mai", HandigoPrefs.getWhatsOnCurrentLocation(app));

        list.getChildAt(1).performClick();
        assertEquals(LocalWhatsonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Row 2 links to a web page, so it opens WebViewActivity with the page's title in the
        // text_toolbar extra.
        list.getChildAt(2).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Chiang Mai old city map", web.getStringExtra("text_toolbar"));
        // The activity is built and brought to the resumed state with that intent, so the loaded
        // page and the toolbar title can be read from its views.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("https://guide.lavela.example/chiang-mai", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Chiang Mai old city map", ((TextView) page.findViewById(R.id.title_travigo)).getText().toString());
    }

    @Test
    public void aCityWithoutBannersSaysSoAndCurrentLocationBringsThemBack() {
        MainActivity main = openLocal();
        RecyclerView list = main.findViewById(R.id.recycler_local_main);
        Harness.waitFor("the Bangkok banners", () -> list.getChildCount() == 5);

        pickCity(main, "Phuket");
        Harness.waitFor("the no-data note", () -> main.findViewById(R.id.frame_no_data).getVisibility() == View.VISIBLE);
        // The list is hidden while the no-data panel shows.
        assertEquals(View.GONE, list.getVisibility());

        // Reopening the picker and choosing current location returns to the geocoded area, which
        // triggers a second Bangkok request.
        main.findViewById(R.id.frame_choose_city).performClick();
        Harness.waitFor("the city picker", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.tv_current_location).performClick();
        Harness.waitFor("the banners again", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 5);
        // One Bangkok request comes from opening the tab and one from choosing current location.
        assertEquals(2, backend.requests().stream().filter(r -> "getGuestLocalByCity".equals(r.endpoint) && "Bangkok".equals(r.query.get("city"))).count());
    }

    @Test
    public void aCityListWithoutDataLeavesThePickerEmpty() {
        // The city list endpoint now answers with JSON null, so the picker finishes loading with
        // no rows and stays open.
        backend.store().add("getWhatsOnCities", JsonNull.INSTANCE);
        MainActivity main = openLocal();
        main.findViewById(R.id.frame_choose_city).performClick();
        Harness.waitFor("the city picker", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        View picker = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        // progress_data turning GONE marks that the answer has been handled.
        Harness.waitFor("the answer", () -> picker.findViewById(R.id.progress_data).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.recycler_city)).getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

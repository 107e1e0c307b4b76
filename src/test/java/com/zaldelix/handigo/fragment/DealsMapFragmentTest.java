/*
 * Robolectric tests cover the deals map: one opens the map from the deals tab and feeds it a
 * location by hand, the other launches the detail screen straight from a deal parsed from the stub
 * data. find walks the fragment tree to reach the map fragment, which is nested below the deals
 * fragment. The first test checks the query of the recorded nearby-deals request. The second reads
 * the deal's name, switches to the contact tab and checks the call intent.
 */
package com.zaldelix.handigo.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.module.model.DealsMap;
import com.zaldelix.handigo.activity.DealsMapDetailActivity;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo.utils.PreferenceKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;

import app.fragment.DealsFragment;
import stub.backend.BackendStandIn;

/**
 * The deals map (the map side of the deals tab): the deals near the location the location
 * service reports, and the detail a pin's card opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsMapFragmentTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Guest login mode and language id 1 are saved before any screen is launched.
        HandigoPrefs.saveLoginMode(app, LoginMode.GUEST.getValue());
        HandigoPrefs.saveAppLocaleLanguageId(app, 1);
        // Fine location is granted along with the call permission for the map; the call permission
        // is for the contact tab's phone tap.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Depth-first search through each fragment manager and its children, returning null when no
     * DealsMapFragment is found.
     */
    private static DealsMapFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DealsMapFragment) return (DealsMapFragment) f;
            // Only added fragments are searched, because getChildFragmentManager throws on a
            // fragment that is not attached to a host.
            DealsMapFragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theMapAsksForTheDealsAroundTheReportedLocation() {
        MainActivity main = Harness.launch(MainActivity.class, new Intent(app, MainActivity.class));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, new DealsFragment()).commitAllowingStateLoss();
        Harness.waitFor("the deals tab", () -> main.findViewById(R.id.deals_menu_toolbar_btn) != null);
        // The toolbar button switches the deals tab to its map panel, which the next assertion
        // checks.
        main.findViewById(R.id.deals_menu_toolbar_btn).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.panel_deals_map_fragment).getVisibility());

        // The fused location service reports where the guest is.
        Location here = new Location("fused");
        here.setLatitude(13.7221);
        here.setLongitude(100.515);
        // The location callback is called directly, without any real location provider; a null
        // from find would throw here.
        find(main.getSupportFragmentManager()).onLocationChanged(here);

        // Waits on the backend's record, because the request goes out after onLocationChanged
        // returns.
        Harness.waitFor("the nearby deals", () -> backend.requests().stream().anyMatch(r -> "getDealsMapBySpherical".equals(r.endpoint)));
        BackendStandIn.Recorded asked = backend.requests().stream().filter(r -> "getDealsMapBySpherical".equals(r.endpoint)).findFirst().get();
        assertEquals("13.7221", asked.query.get("lat"));
        assertEquals("100.515", asked.query.get("lng"));
        // Radius and hotel_id are compared as the strings the backend recorded.
        assertEquals("2000", asked.query.get("radius"));
        assertEquals("-200", asked.query.get("hotel_id"));
        // No pin is tapped yet: the card stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.deal_card).getVisibility());
    }

    @Test
    public void aPinsDealShowsItsInfoAndContact() throws Exception {
        // The deal of a pin, as the card hands it to the detail screen.
        DealsMap nearby = new Gson().fromJson(JsonParser.parseReader(new FileReader("stubs/backend/data/local.json"))
                .getAsJsonObject().get("getDealsMapBySpherical"), DealsMap.class);
        // The deal at index 1 is wrapped with Parceler and put under the DEALS_MAP key.
        Intent open = new Intent(app, DealsMapDetailActivity.class)
                .putExtra(PreferenceKey.DEALS_MAP.getValue(), Parcels.wrap(nearby.getContent().get(1)));
        DealsMapDetailActivity detail = Harness.launch(DealsMapDetailActivity.class, open);

        Harness.waitFor("the info", () -> detail.findViewById(R.id.deals_map_name) != null);
        assertEquals("Riverside Grill", ((TextView) detail.findViewById(R.id.deals_map_name)).getText().toString());
        ((TabLayout) detail.findViewById(R.id.tab_layout_deals_map)).getTabAt(1).select();
        Harness.waitFor("the contact tab", () -> detail.findViewById(R.id.tv_tel) != null && detail.findViewById(R.id.tv_tel).isShown());
        detail.findViewById(R.id.tv_tel).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+66 2 555 0010", call.getDataString());
    }
}

/*
 * Launches the About screen against the test backend with a saved primary colour and a chosen
 * login mode. In hotel mode, with the call permission granted, it checks the version and about
 * text and the Facebook link, then checks that the call button starts an ACTION_CALL to the hotel
 * number. In guest mode the call button must be GONE.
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

import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The About screen from the drawer: version, about text and links; the hotel's phone for hotel
 * guests only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutActivityTest {

    private Application app;

    @Before
    public void session() {
        // The backend is started first: this also resets the leftover broadcast and session
        // singletons and points the api.url property at the new server.
        Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        HandigoPrefs.saveColorPrimary(app, "#0F4C5C");
    }

    @Test
    public void hotelGuestSeesTheAboutTextAndCallsTheHotel() {
        HandigoPrefs.saveLoginMode(app, LoginMode.HOTEL.getValue());
        // The permission is granted before the launch, because the test expects the call button to
        // start ACTION_CALL directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AboutActivity about = Harness.launch(AboutActivity.class, null);

        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("Version"));
        assertTrue(((TextView) about.findViewById(R.id.tv_detail)).getText().toString().startsWith("Lavela is your hotel concierge"));
        // This build's package is the LaFlora group's, whose links the code picks.
        TextView facebook = about.findViewById(R.id.tv_facebook);
        assertEquals("SAMPLE HOTEL 29", facebook.getText().toString());
        // getUrls reads the URL spans set on the text, so the link target is checked apart from
        // the label shown.
        assertEquals("https://www.facebook.com/samplehotel29/", facebook.getUrls()[0].getURL());
        about.findViewById(R.id.btn_about_call).performClick();

        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000000000", call.getDataString());
    }

    @Test
    public void guestModeHasNoCallButton() {
        HandigoPrefs.saveLoginMode(app, LoginMode.GUEST.getValue());
        AboutActivity about = Harness.launch(AboutActivity.class, null);

        // Only the visibility is checked; no click or call is attempted in guest mode.
        assertEquals(View.GONE, about.findViewById(R.id.btn_about_call).getVisibility());
    }
}

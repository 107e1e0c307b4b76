package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.handigo.lavela.Harness;
import com.handigo.lavela.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStandIn;

/**
 * The launcher: splash, then the login page or, with a saved session, the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = Harness.startBackend();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Test
    public void withoutSessionTheSplashGivesWayToTheLoginPage() {
        RegisterActivity activity = Harness.launch(RegisterActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.viewpager_register);

        Harness.waitFor("the login page", () -> pager.getCurrentItem() == 1);

        System.out.println(backend.requests().size());
        assertTrue(backend.requests().stream().anyMatch(r -> "getLoginPhoto".equals(r.endpoint)));
    }
}

/*
 * Robolectric tests cover ManageNotificationApp, the screen a tapped push notification opens, and
 * the lock-screen helper. tapped builds the intent, with a Bundle holding the notification type
 * under the notification key. The running state is read from the CoverPageManager singleton: with
 * it set, the notification is broadcast locally; without it, the dashboard opens only when a ref
 * code is saved. Harness.freshProcess runs before each test, and the singleton's flag is cleared
 * after each, because the flag outlives a single test.
 */
package com.zaldelix.handigo.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.sheet.CoverPageManager;

import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.NotificationType;
import com.zaldelix.handigo.utils.ShowNotificationOnLockScreen;

import com.handigo.lavela.Harness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A tapped push notification goes through ManageNotificationApp: to the running screens when the
 * app is in front, else it opens the dashboard for a logged-in guest. The lock-screen helper wakes
 * the screen and goes away.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageNotificationAppTest {

    /**
     * JUnit builds a new instance of the class for each test, so this field is read again per
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent tapped(String type) {
        Bundle data = new Bundle();
        data.putString("type", type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageNotificationApp.class);
        intent.putExtra(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue(), data);
        return intent;
    }

    @Before
    public void freshProcess() {
        Harness.freshProcess();
    }

    @After
    public void appToBackground() {
        // The flag lives in a singleton, so it is reset here or a later test would still see the
        // app in front.
        CoverPageManager.getInstance().setMainActive(false);
    }

    @Test
    public void appInFrontHandsTheNotificationToTheRunningScreens() {
        CoverPageManager.getInstance().setMainActive(true);
        List<Bundle> received = new ArrayList<>();
        // The receiver is registered before the activity is built, so the broadcast sent during
        // setup() is caught.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getBundleExtra(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue()));
            }
        }, new IntentFilter(BroadcastAction.BROADCAST_FROM_MANAGE_NOTI.getValue()));

        // setup() takes the activity through create, start and resume, where the routing happens.
        ManageNotificationApp trampoline = Robolectric.buildActivity(ManageNotificationApp.class, tapped("chat")).setup().get();

        assertTrue(trampoline.isFinishing());
        // get(0) throws if no broadcast arrived, so this also checks that exactly the tapped type
        // was passed on.
        assertEquals("chat", received.get(0).getString("type"));
        // With the app in front, nothing is started; the notification only goes out as a
        // broadcast.
        assertNull(shadowOf(trampoline).getNextStartedActivity());
    }

    @Test
    public void appInBackgroundOpensTheDashboardForALoggedInGuest() {
        // A non-empty ref code is what makes the guest count as logged in here.
        HandigoPrefs.saveRefCode(app, "LAV-101");

        ManageNotificationApp trampoline = Robolectric.buildActivity(ManageNotificationApp.class, tapped("notification")).setup().get();

        Intent started = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The original notification Bundle is passed on to MainActivity under the same key.
        assertEquals("notification", started.getBundleExtra(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue()).getString("type"));
        assertTrue(trampoline.isFinishing());
    }

    @Test
    public void withoutLoginNothingOpens() {
        // An empty ref code means no login: nothing opens, but the activity still finishes.
        HandigoPrefs.saveRefCode(app, "");

        ManageNotificationApp trampoline = Robolectric.buildActivity(ManageNotificationApp.class, tapped("notification")).setup().get();

        assertNull(shadowOf(trampoline).getNextStartedActivity());
        assertTrue(trampoline.isFinishing());
    }

    @Test
    public void lockScreenHelperWakesTheScreenAndCloses() {
        ShowNotificationOnLockScreen wake = Robolectric.buildActivity(ShowNotificationOnLockScreen.class).setup().get();

        // A bitwise AND checks that FLAG_SHOW_WHEN_LOCKED is set among the window's flags.
        assertTrue((wake.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue(!wake.isFinishing());
        // Advances the main looper's clock by 600 ms and runs the tasks that fall due, so the
        // helper must finish after a delay, not at once.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(wake.isFinishing());
    }
}

/*
 * Drives ChatCallFragment.requestCall under Robolectric through DeskFragment, a subclass whose
 * whole view is one call button. Before each test the guest logs in against a fresh
 * BackendStandIn. The test seeds the room's chat status in Firebase and clicks the button. It
 * never launches LoginActivity or PlaceCallActivity. It reads the intents the fragment starts for
 * result and feeds results back with receiveResult. It then checks the extras handed to each
 * screen, the push request the backend received, and the chat record and status written after the
 * guest cancels.
 */
package com.zaldelix.handigo.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.handigo.lavela.GuestSession;
import com.handigo.lavela.Harness;
import com.module.model.ChatStatus;
import com.zaldelix.handigo_module.sinch.LoginActivity;
import com.zaldelix.handigo_module.sinch.PlaceCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import stub.backend.BackendStandIn;

/**
 * The call button of the hotel screens (ChatCallFragment.requestCall): the call client starts,
 * the screen's admins are rung, and a call the guest cancels is recorded in the chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatCallFragmentTest {

    /** A hotel screen with a free-call button, as the later screens have it (menu 0: any admin). */
    public static class DeskFragment extends ChatCallFragment {
        /**
         * The button is the fragment's root view, so getView() returns it and the test clicks it
         * directly.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Button call = new Button(inflater.getContext());
            call.setText("Free call");
            call.setOnClickListener(v -> requestCall("", "0"));
            return call;
        }

        /**
         * Left empty because the button view has no state to restore and nothing else to set up.
         */
        @Override
        protected void onRestoreState(Bundle savedInstanceState) {
        }

        @Override
        protected void initViews() {
        }
    }

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        // Each test gets its own backend and a guest logged in against it.
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        GuestSession.logIn(app, backend);
    }

    @Test
    public void aCallTheGuestCancelsIsRecordedInTheChat() {
        // The seeded status has one unread admin message, so the cancel can be seen to raise the
        // count to 2.
        ChatStatus status = new ChatStatus();
        status.setIs_admin_chatting(false);
        status.setUnread_admin_count(1);
        FirebaseDatabase.getInstance().getReference(GuestSession.ROOM + "/status").setValue(status.toMapWithUpdateTimestamp());
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeskFragment desk = new DeskFragment();
        // commitNow creates the view at once, so getView() is not null on the next line.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, desk).commitNow();

        desk.getView().performClick();
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(GuestSession.REF_CODE, login.intent.getStringExtra("regisFreeCall"));
        // Sending RESULT_OK stands for LoginActivity having started the call client, which is what
        // lets the fragment go on to PlaceCallActivity.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, new Intent());

        ShadowActivity.IntentForResult place = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PlaceCallActivity.class.getName(), place.intent.getComponent().getClassName());
        // The list of admins to ring arrives as a bundle keyed by position, and the single admin
        // sits under "0".
        assertEquals(GuestSession.ADMIN, place.intent.getBundleExtra("bundleListAdmin").getString("0"));
        assertEquals("101", place.intent.getStringExtra("caller_name"));
        assertEquals("Lavela Riverside Bangkok", place.intent.getBundleExtra("bundleDetails").getString("hotelName"));
        // The push reaches the backend over HTTP, and the backend delays every reply, so the test
        // polls for the request instead of checking once.
        Harness.waitFor("the push to the staff", () -> backend.requests().stream()
                .anyMatch(r -> "pushNotification".equals(r.endpoint) && r.body.contains("is calling") && r.body.contains(GuestSession.ADMIN)));

        // This is the result PlaceCallActivity gives when the guest cancels: typeCall is
        // "Canceled" and typeCallName names the admin who was rung.
        Intent canceled = new Intent().putExtra("typeCall", "Canceled").putExtra("typeCallName", GuestSession.ADMIN);
        shadowOf(screen).receiveResult(place.intent, Activity.RESULT_CANCELED, canceled);

        Harness.waitFor("the call in the chat", () -> FirebaseDatabase.getInstance().peek(GuestSession.ROOM + "/chat") != null);
        // The chat node maps generated keys to records. After one call it holds a single record,
        // which is taken here.
        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) ((Map<String, Object>) FirebaseDatabase.getInstance()
                .peek(GuestSession.ROOM + "/chat")).values().iterator().next();
        assertEquals("freecall", record.get("type"));
        assertEquals("Canceled", record.get("chat"));
        assertEquals(GuestSession.ADMIN, record.get("call_to"));
        Harness.waitFor("the status", () -> "Canceled".equals(FirebaseDatabase.getInstance().peek(GuestSession.ROOM + "/status/latest_chat")));
        // Firebase gives the count back as a Long, hence 2L.
        assertEquals(2L, FirebaseDatabase.getInstance().peek(GuestSession.ROOM + "/status/unread_admin_count"));
    }
}

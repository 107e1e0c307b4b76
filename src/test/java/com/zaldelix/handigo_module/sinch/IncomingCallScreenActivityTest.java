/*
 * Checks calls from the front desk to the guest under Robolectric. Before each test the guest logs
 * in and LoginActivity is launched with the guest's ref code, which starts the CallEngine client
 * for that code. call() then has CallEngine ring the guest from the admin with a caller_name
 * header, and returns the call id. frontDeskCalls waits for the app to start
 * IncomingCallScreenActivity for that id, launches it and waits for the caller's name to show. One
 * test answers, sees the call screen and its timer, and has the front desk hang up. The other
 * declines.
 */
package com.zaldelix.handigo_module.sinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.handigo.lavela.GuestSession;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import client.CallEngine;
import client.CallState;
import client.LocalSession;
import session.MessageListener;
import session.Session;
import stub.backend.BackendStandIn;

/**
 * A call from the front desk to the guest rings on the incoming screen; the guest answers one and
 * declines another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncomingCallScreenActivityTest {

    private Application app;

    @Before
    public void startTheCallClient() {
        BackendStandIn backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        GuestSession.logIn(app, backend);
        // The call screens run with the microphone permission already granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent login = new Intent(app, LoginActivity.class).putExtra("regisFreeCall", GuestSession.REF_CODE);
        Harness.launch(LoginActivity.class, login);
        // Tests may ring the guest only after this, once the client for the ref code reports it
        // has started.
        Harness.waitFor("the call client", () -> CallEngine.isStarted(GuestSession.REF_CODE));
    }

    /** The front desk calls; the service opens the ringing screen. */
    private IncomingCallScreenActivity frontDeskCalls(String callId) {
        // The ringing screen is started from the application rather than from an activity, so the
        // test checks the application's shadow for it.
        Harness.waitFor("the ringing screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(IncomingCallScreenActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(callId, ring.getStringExtra("CALL_ID"));
        IncomingCallScreenActivity screen = Harness.launch(IncomingCallScreenActivity.class, ring);
        TextView caller = screen.findViewById(R.id.tv_call_caller_name);
        Harness.waitFor("the caller's name", () -> "Front desk".equals(caller.getText().toString()));
        return screen;
    }

    private static String call() {
        Map<String, String> headers = new HashMap<>();
        headers.put("caller_name", "Front desk");
        // The returned id is the one the ringing screen must carry as CALL_ID, and the one heldEnd
        // looks up.
        return CallEngine.callFrom(GuestSession.ADMIN, GuestSession.REF_CODE, headers);
    }

    @Test
    public void theGuestAnswersAndTalksUntilTheFrontDeskHangsUp() {
        String callId = call();
        IncomingCallScreenActivity ringing = frontDeskCalls(callId);

        ringing.findViewById(R.id.iv_call_answer).performClick();

        // Answering closes the ringing screen at once, and that screen starts the call screen.
        assertTrue(ringing.isFinishing());
        // heldEnd gives the front desk's side of the call, which the test can watch and stop.
        Session frontDesk = CallEngine.heldEnd(callId);
        Harness.waitFor("the call to connect", () -> frontDesk.getStatus() == CallState.ESTABLISHED);
        Intent talk = shadowOf(ringing).getNextStartedActivity();
        assertEquals(CallScreenActivity.class.getName(), talk.getComponent().getClassName());
        CallScreenActivity screen = Harness.launch(CallScreenActivity.class, talk);
        TextView name = screen.findViewById(R.id.tv_call_hotel_name);
        TextView status = screen.findViewById(R.id.tv_call_status);
        Harness.waitFor("the caller on the call screen", () -> "Front desk".equals(name.getText().toString()));
        // The pattern 00:01 to 00:09 shows the timer has counted at least one second of talk.
        Harness.waitFor("the talk time", () -> status.getText().toString().matches("00:0[1-9]"));

        // Stopping from the front desk's side must close the guest's call screen and record
        // HUNG_UP as the end cause.
        frontDesk.stop();

        Harness.waitFor("the call screen to close", screen::isFinishing);
        assertEquals(MessageListener.HUNG_UP, ((LocalSession) frontDesk).getEndCause());
    }

    @Test
    public void theGuestDeclines() {
        String callId = call();
        IncomingCallScreenActivity ringing = frontDeskCalls(callId);

        ringing.findViewById(R.id.iv_call_decline).performClick();

        assertTrue(ringing.isFinishing());
        Session frontDesk = CallEngine.heldEnd(callId);
        // A declined call has already ended by the time the click returns, with no waiting, and
        // its cause is DENIED.
        assertEquals(CallState.ENDED, frontDesk.getStatus());
        assertEquals(MessageListener.DENIED, ((LocalSession) frontDesk).getEndCause());
    }
}

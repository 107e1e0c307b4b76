/*
 * Runs a free call to the staff from ChatActivity under Robolectric, from the chat's call button
 * to the record in the chat. The test launches each screen itself with the intent the previous
 * screen started for result. It hands results back with receiveResult in the order chat,
 * LoginActivity, PlaceCallActivity, CallScreenActivity. On the way back, each result is passed to
 * the screen that asked for it. Before the test the guest logs in, the microphone permission is
 * granted, and the front desk's end is set to answer. The test checks the headers the front desk
 * sees, the status text and talk timer, the result extras after the hang-up, and the stored chat
 * record. It also checks how that record is shown and the push request.
 */
package com.zaldelix.handigo_module.sinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.handigo.lavela.GuestSession;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.zaldelix.handigo.activity.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import client.CallEngine;
import client.CallState;
import session.Session;
import stub.backend.BackendStandIn;

/**
 * A free call to the staff from the chat: the call button starts the call client, the front desk
 * is rung and answers, the guest hangs up and the call is recorded in the chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceCallActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        GuestSession.logIn(app, backend);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Setting the front desk to answer lets the call reach ESTABLISHED, while "Connecting..."
        // can still be read before that happens.
        CallEngine.setAnswer(GuestSession.ADMIN, CallEngine.Answer.ANSWER, 1000);
    }

    /**
     * Polls because a screen may start its next screen only after an asynchronous step. It also
     * asserts that the next screen is the expected class.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity from, Class<?> screen) {
        Harness.waitFor(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    @Test
    public void theChatsCallButtonCallsTheFrontDeskAndTheCallIsRecorded() {
        ChatActivity chat = Harness.launch(ChatActivity.class, null);
        // The call button is used only once the chat's status node exists in Firebase.
        Harness.waitFor("the chat status", () -> FirebaseDatabase.getInstance().peek(GuestSession.ROOM + "/status") != null);
        View callButton = chat.findViewById(R.id.frame_call);
        assertEquals(View.VISIBLE, callButton.getVisibility());

        callButton.performClick();
        ShadowActivity.IntentForResult login = nextForResult(chat, LoginActivity.class);
        assertEquals(GuestSession.REF_CODE, login.intent.getStringExtra("regisFreeCall"));
        LoginActivity loginActivity = Harness.launch(LoginActivity.class, login.intent);
        // LoginActivity finishes once it has started the call client. Its own result code and
        // intent are then forwarded to the chat.
        Harness.waitFor("the call client", loginActivity::isFinishing);
        assertTrue(CallEngine.isStarted(GuestSession.REF_CODE));
        shadowOf(chat).receiveResult(login.intent, shadowOf(loginActivity).getResultCode(), shadowOf(loginActivity).getResultIntent());

        ShadowActivity.IntentForResult place = nextForResult(chat, PlaceCallActivity.class);
        PlaceCallActivity placeCall = Harness.launch(PlaceCallActivity.class, place.intent);
        ShadowActivity.IntentForResult ringing = nextForResult(placeCall, CallScreenActivity.class);
        CallScreenActivity screen = Harness.launch(CallScreenActivity.class, ringing.intent);
        TextView hotelName = screen.findViewById(R.id.tv_call_hotel_name);
        TextView status = screen.findViewById(R.id.tv_call_status);
        Harness.waitFor("the hotel's name", () -> "Lavela Riverside Bangkok".equals(hotelName.getText().toString()));
        String callId = ringing.intent.getStringExtra("CALL_ID");
        Session frontDesk = CallEngine.heldEnd(callId);
        // The guest's caller_name header carries the room number.
        assertEquals("101", frontDesk.getHeaders().get("caller_name"));
        assertEquals("Connecting...", status.getText().toString());

        Harness.waitFor("the front desk to answer", () -> frontDesk.getStatus() == CallState.ESTABLISHED);
        Harness.waitFor("the talk time", () -> status.getText().toString().matches("00:0[1-9]"));
        screen.findViewById(R.id.iv_call_hangup).performClick();
        Harness.waitFor("the call screen to close", screen::isFinishing);
        assertEquals(CallState.ENDED, frontDesk.getStatus());
        Intent outcome = shadowOf(screen).getResultIntent();
        // The call screen's result goes back to PlaceCallActivity. That activity then finishes at
        // once and passes on the talk time as typeCall and the admin as typeCallName.
        shadowOf(placeCall).receiveResult(ringing.intent, shadowOf(screen).getResultCode(), outcome);
        assertTrue(placeCall.isFinishing());
        Intent callResult = shadowOf(placeCall).getResultIntent();
        assertEquals(GuestSession.ADMIN, callResult.getStringExtra("typeCallName"));
        String talkTime = callResult.getStringExtra("typeCall");
        assertTrue(talkTime, talkTime.matches("00:0[1-9]"));
        // Forwarding this result to the chat is what writes the call record into Firebase.
        shadowOf(chat).receiveResult(place.intent, shadowOf(placeCall).getResultCode(), callResult);

        Harness.waitFor("the call in the chat", () -> FirebaseDatabase.getInstance().peek(GuestSession.ROOM + "/chat") != null);
        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) ((Map<String, Object>) FirebaseDatabase.getInstance()
                .peek(GuestSession.ROOM + "/chat")).values().iterator().next();
        assertEquals("freecall", record.get("type"));
        // The chat text of a call record is its talk time, the same string the call screen showed.
        assertEquals(talkTime, record.get("chat"));
        assertEquals(GuestSession.REF_CODE, record.get("call_from"));
        assertEquals(GuestSession.ADMIN, record.get("call_to"));
        // The record also appears in the chat as a message the guest sent.
        Harness.waitFor("the call on screen", () -> chat.findViewById(R.id.tv_sender_message) != null
                && talkTime.equals(((TextView) chat.findViewById(R.id.tv_sender_message)).getText().toString()));
        // By now the backend's request log shows that the "is calling" push was sent when the call
        // was placed.
        assertTrue(backend.requests().stream().anyMatch(r -> "pushNotification".equals(r.endpoint) && r.body.contains("is calling")));
    }
}

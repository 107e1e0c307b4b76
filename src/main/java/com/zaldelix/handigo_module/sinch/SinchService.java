/*
 * Keeps one call client for the service's lifetime and shares it with bound screens through
 * SinchBinder. start builds the client on first use from the given user id and the fixed app
 * settings, starts it, and then tells the single registered ServiceListener. stop and onDestroy
 * release the client and drop the reference, so the next start builds a new one. getSession and
 * placeCall return null until the client reports itself started. An incoming call becomes an
 * activity start that carries the call id.
 */
package com.zaldelix.handigo_module.sinch;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Map;

import app.voip.CallClient;
import app.voip.ClientBuilderFactory;
import session.Session;
import session.SessionManager;
import session.SessionManagerListener;

/**
 * Owns the call client of the signed-in guest. Screens bind to it and work through SinchBinder;
 * an incoming call opens IncomingCallScreenActivity.
 */
public class SinchService extends Service {

    private static final String APP_KEY = "handigo-lavela";
    private static final String APP_SECRET = "handigo-lavela-secret";
    private static final String ENVIRONMENT = "clientapi.calls.example";

    private final SinchBinder binder = new SinchBinder();
    private CallClient client;
    /**
     * Only one listener is held, and addServiceListener replaces any earlier one.
     */
    private ServiceListener listener;

    /** Told when the client has started. */
    public interface ServiceListener {
        default void onStarted() {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.release();
            client = null;
        }
        super.onDestroy();
    }

    private void startClient(String userId) {
        // The builder runs only while no client exists, so a later start with a different userId
        // reuses the client built for the first one.
        if (client == null) {
            client = ClientBuilderFactory.create().setContext(getApplicationContext())
                    .setUserId(userId)
                    .setAppKey(APP_KEY)
                    .setAppSecret(APP_SECRET)
                    .setEnvironmentHost(ENVIRONMENT)
                    .build();
            client.setPushEnabled(false);
            client.getCallClient().setListener(new IncomingListener());
        }
        // start is called every time, even when the client already exists and is running.
        client.start();
        if (listener != null) {
            listener.onStarted();
        }
    }

    private void stopClient() {
        if (client != null) {
            client.release();
            client = null;
        }
    }

    private boolean isClientStarted() {
        return client != null && client.isStarted();
    }

    /** What bound screens can do with the client. */
    public class SinchBinder extends Binder {

        public void start(String userId) {
            startClient(userId);
        }

        public void stop() {
            stopClient();
        }

        public boolean isStarted() {
            return isClientStarted();
        }

        public void addServiceListener(ServiceListener serviceListener) {
            listener = serviceListener;
        }

        /** Calls the user without headers. */
        public Session getSession(String userId) {
            if (!isClientStarted()) {
                return null;
            }
            return client.getCallClient().openSession(userId);
        }

        public Session placeCall(String userId, Map<String, String> headers) {
            if (!isClientStarted()) {
                return null;
            }
            return client.getCallClient().createSession(userId, headers);
        }

        /** One of this client's calls by id, or null. */
        public Session findSession(String callId) {
            // Unlike getSession and placeCall, this checks only that a client exists, not that it
            // has started.
            if (client == null) {
                return null;
            }
            return client.getCallClient().getSession(callId);
        }
    }

    private class IncomingListener implements SessionManagerListener {
        @Override
        public void onIncoming(SessionManager manager, Session session) {
            Intent intent = new Intent(SinchService.this, IncomingCallScreenActivity.class);
            intent.putExtra("CALL_ID", session.getCallId());
            // The activity is started from the service's context rather than from an activity, so
            // Android requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}

// Stand-in for the Sinch calling SDK's client (not served): one user's end of the in-process call engine.
package client;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.voip.CallClient;
import app.voip.CallResult;
import app.voip.ClientListener;
import app.voip.PushChecker;
import session.Headers;
import session.SessionManager;

/**
 * Reachable by its user id while started.
 */
public class LocalCallClient implements CallClient {

    final Context context;
    final String userId;
    private final LocalSessionManager sessionManager;
    private final List<ClientListener> listeners = new ArrayList<>();
    private boolean started;

    LocalCallClient(Context context, String userId) {
        this.context = context;
        this.userId = userId;
        this.sessionManager = new LocalSessionManager(this);
    }

    /** A call push carries the caller's headers under "sinch"-marked data; they are handed back. */
    @Override
    public CallResult startCall(final Map<String, String> map) {
        final boolean ready = PushChecker.isCallPush(map);
        final Map<String, String> headers = map == null ? new HashMap<String, String>() : new HashMap<>(map);
        return new CallResult() {
            @Override
            public boolean isReady() {
                return ready;
            }

            @Override
            public boolean isFinished() {
                return !ready;
            }

            @Override
            public Headers getDetails() {
                return new Headers() {
                    @Override
                    public Map<String, String> getHeaders() {
                        return headers;
                    }
                };
            }
        };
    }

    @Override
    public void addListener(ClientListener clientListener) {
        listeners.add(clientListener);
    }

    @Override
    public SessionManager getCallClient() {
        return sessionManager;
    }

    LocalSessionManager sessions() {
        return sessionManager;
    }

    @Override
    public void start() {
        // The client becomes reachable and tells its listeners before start returns; the Sinch
        // client instead connects to Sinch's servers and reports being started later, in a
        // callback.
        started = true;
        CallEngine.register(this);
        for (ClientListener listener : listeners) {
            listener.onEvent(0, "client", "started as " + userId);
        }
    }

    @Override
    public void setPushEnabled(boolean z) {
    }

    @Override
    public void stop() {
        started = false;
        CallEngine.unregister(this);
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
    }
}

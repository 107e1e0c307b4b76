// Stand-in for the Sinch calling SDK's call client (not served): places and finds this user's calls.
package client;

import java.util.HashMap;
import java.util.Map;

import session.Session;
import session.SessionManager;
import session.SessionManagerListener;

/**
 * openSession and createSession call a user; getSession finds one of this user's calls by id.
 */
public class LocalSessionManager implements SessionManager {

    private final LocalCallClient client;
    private SessionManagerListener listener;

    LocalSessionManager(LocalCallClient client) {
        this.client = client;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
    }

    @Override
    public Session openSession(String userId) {
        return createSession(userId, new HashMap<String, String>());
    }

    @Override
    public Session createSession(String userId, Map<String, String> headers) {
        if (!client.isStarted()) {
            return null;
        }
        return CallEngine.place(client, userId, headers);
    }

    @Override
    public void setListener(SessionManagerListener listener) {
        this.listener = listener;
    }

    SessionManagerListener listener() {
        return listener;
    }

    @Override
    public Session getSession(String callId) {
        return CallEngine.find(client.userId, callId);
    }
}

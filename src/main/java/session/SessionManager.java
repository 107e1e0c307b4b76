/*
 * Declares enabling, opening, creating with headers and looking up sessions by URL, plus a
 * listener.
 */
package session;

import java.util.Map;

public interface SessionManager {

    void setEnabled(boolean isEnabled);

    Session openSession(String url);

    Session createSession(String url, Map<String, String> headers);

    void setListener(SessionManagerListener listener);

    Session getSession(String url);

}

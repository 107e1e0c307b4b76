package session;

/**
 * Told of a call coming in to this client.
 */
public interface SessionManagerListener {

    void onIncoming(SessionManager manager, Session session);
}

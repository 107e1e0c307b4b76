package session;

/**
 * Told how a call goes: ringing at the other end, answered, ended. Each has an empty default.
 */
public interface SessionListener {

    default void onProgressing(Session session) {
    }

    default void onEstablished(Session session) {
    }

    default void onEnded(Session session) {
    }
}

package session;

/**
 * Why a call ended.
 */
public enum MessageListener {
    NONE,
    HUNG_UP,
    DENIED,
    NO_ANSWER,
    CANCELED,
    FAILURE
}

package app.voip;

/**
 * Client events about calls; the client listener takes none beyond its own.
 */
public interface CallEventListener {
}

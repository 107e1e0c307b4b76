package app.voip;

/**
 * Client events about messages; the client listener takes none beyond its own.
 */
public interface MessageListener {
}

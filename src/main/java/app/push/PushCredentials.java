package app.push;

/**
 * The credentials a push vendor gives a device; ClientBuilder's credentials builder makes them.
 */
public interface PushCredentials {
}

/*
 * Created from a ConfigSource; declares no fields or methods.
 */
package app.push;

import config.ConfigSource;

public class ClientSettings {
    public ClientSettings(ConfigSource configSource) {
    }
}

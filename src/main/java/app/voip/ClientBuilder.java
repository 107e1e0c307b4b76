/*
 * Fluent builder that collects context, app key, secret, environment host and user id, then builds
 * a CallClient.
 */
package app.voip;

import android.content.Context;

public interface ClientBuilder {
  ClientBuilder setContext(Context context);

  ClientBuilder setAppKey(String key);

  ClientBuilder setAppSecret(String secret);

  ClientBuilder setEnvironmentHost(String host);

  ClientBuilder setUserId(String userId);

  CallClient build();
}

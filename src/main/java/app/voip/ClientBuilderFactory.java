/*
 * Returns a new ClientImpl as the ClientBuilder on each call to create().
 */
package app.voip;

import client.ClientImpl;

public final class ClientBuilderFactory {
  public static ClientBuilder create() {
    return new ClientImpl();
  }
}

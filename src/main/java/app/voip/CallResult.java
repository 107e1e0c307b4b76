/*
 * Result of starting a call: whether it is ready, whether it is finished, and its headers.
 */
package app.voip;

import session.Headers;

public interface CallResult {

  boolean isReady();

  boolean isFinished();

  Headers getDetails();
}

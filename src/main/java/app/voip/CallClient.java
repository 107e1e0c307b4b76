/*
 * Contract for a calling client: starting a call from a string map, registering listeners,
 * toggling push, controlling the start/stop lifecycle and releasing it.
 */
package app.voip;

import java.util.Map;

import session.SessionManager;

public interface CallClient {
  CallResult startCall(Map<String, String> map);

  void addListener(ClientListener clientListener);

  SessionManager getCallClient();

  void start();

  void setPushEnabled(boolean z);

  void stop();

  boolean isStarted();

  void release();
}

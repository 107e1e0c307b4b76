/*
 * Decides whether a push payload is a call push: true only when the map is non-null and holds a
 * non-null value under one fixed key.
 */
package app.voip;

import java.util.Map;

public class PushChecker {
  public static boolean isCallPush(Map<String, String> message) {
    return message != null && message.get("sinch") != null;
  }
}

/*
 * Combines call and message callbacks with a general event callback carrying a type code, title
 * and message.
 */
package app.voip;

public interface ClientListener extends CallEventListener, MessageListener {
  void onEvent(int type, String title, String message);
}

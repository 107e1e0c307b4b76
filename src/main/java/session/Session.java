/*
 * Declares a session contract: start, stop, headers, status, body, call id, call details and
 * listener registration.
 */
package session;

import com.sinch.android.rtc.internal.natives.CallDetails;

import java.util.Map;

public interface Session {

    void start();

    void stop();

    Map<String, String> getHeaders();

    StatusCode getStatus();

    String getBody();

    void setListener(SessionListener listener);

    String getCallId();

    CallDetails getDetails();

}

/*
 * Declares a single accessor for a map of string headers.
 */
package session;

import java.util.Map;

public interface Headers {
    Map<String, String> getHeaders();
}

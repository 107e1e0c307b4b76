/*
 * Declares a status that exposes a single integer code.
 */
package session;

public interface StatusCode {
    int getCode();
}

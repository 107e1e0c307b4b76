// Stand-in for Firebase Realtime Database (not served): the placeholder the database turns into its own time.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/**
 * A value that the database replaces with the server's time when it is written.
 */
public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}

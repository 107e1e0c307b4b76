// Stand-in for Firebase Realtime Database (not served): an error reported to a listener.
package com.google.firebase.database;

/**
 * The reason a read or write failed.
 */
public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}

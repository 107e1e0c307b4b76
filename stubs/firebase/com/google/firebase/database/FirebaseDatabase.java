// Stand-in for Firebase Realtime Database (not served): the database of this process, held in memory.
package com.google.firebase.database;

/**
 * One in-memory tree per process. Listeners are called back on the main looper, in the order they
 * were added, never inside the call that caused them.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(DataTree.normalize(path));
    }

    public void setPersistenceEnabled(boolean enabled) {
    }

    /** Stand-in only: the current value at a path, read at once (for checks from outside the app). */
    public Object peek(String path) {
        return DataTree.copy(DataTree.get(DataTree.root(), DataTree.split(path)));
    }

    /** Stand-in only: empties the tree and drops every listener. */
    public void reset() {
        DataTree.reset();
    }
}

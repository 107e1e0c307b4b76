// Stand-in for Firebase Realtime Database (not served): a location in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Map;

/**
 * Reads and writes one path of the tree. Writes take effect at once; listeners and completion
 * callbacks follow on the main looper.
 */
public class DatabaseReference {

    /** Told when a write has been applied. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public String getKey() {
        List<String> segments = DataTree.split(path);
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    /**
     * Keys are not checked here, unlike Firebase, which throws DatabaseException for a path
     * containing '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String childPath) {
        String joined = path.isEmpty() ? childPath : path + "/" + childPath;
        return new DatabaseReference(DataTree.normalize(joined));
    }

    public DatabaseReference getParent() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : new DatabaseReference(slash < 0 ? "" : path.substring(0, slash));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference("");
    }

    public DatabaseReference push() {
        return child(DataTree.pushKey());
    }

    public Task<Void> setValue(Object value) {
        return setValue(value, null);
    }

    public Task<Void> setValue(Object value, CompletionListener listener) {
        DataTree.put(path, value);
        return written(listener);
    }

    public Task<Void> updateChildren(Map<String, Object> children) {
        return updateChildren(children, null);
    }

    public Task<Void> updateChildren(Map<String, Object> children, CompletionListener listener) {
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            DataTree.put(child(entry.getKey()).path, entry.getValue());
        }
        return written(listener);
    }

    public Task<Void> removeValue() {
        return removeValue(null);
    }

    public Task<Void> removeValue(CompletionListener listener) {
        DataTree.put(path, null);
        return written(listener);
    }

    private Task<Void> written(final CompletionListener listener) {
        DataTree.notifyListeners();
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        DataTree.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The error is always null here, whereas Firebase passes a DatabaseError when
                    // a write is rejected, for example by security rules.
                    listener.onComplete(null, DatabaseReference.this);
                }
                source.setResult(null);
            }
        });
        return source.getTask();
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        DataTree.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(DatabaseReference.this, DataTree.read(path)));
            }
        });
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DataTree.register(this, listener, null);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        DataTree.register(this, null, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        DataTree.unregister(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        DataTree.unregister(listener);
    }

    /**
     * Empty here, while Firebase keeps the location's local cache synced.
     */
    public void keepSynced(boolean keepSynced) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "stand-in:/" + path;
    }
}

package base;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.module.model.Chat;
import com.module.model.ChatStatus;

import java.util.Map;

/**
 * Base of the fragments that also talk to the realtime database: the chat room, its status and
 * the guest's flags are written through these helpers.
 */
public abstract class BaseFragment extends BaseFragment2 {

    /** Runs a Firebase task (a topic subscription) in the background; a failure is only logged. */
    public void execute(Task<?> task) {
        task.addOnFailureListener(e -> Log.w("BaseFragment", "Firebase task failed: " + e.getMessage()));
    }

    /** The database's root; callers go down with child(path). */
    public DatabaseReference getDatabaseReference() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /** Adds the chat under a new push key of the chat list at key. */
    public void pushChat(String key, Chat chat, DatabaseReference.CompletionListener listener) {
        getDatabaseReference().child(key).push().setValue(chat.toMap(), listener);
    }

    public void updatePath(String path, Map<String, Object> values) {
        getDatabaseReference().child(path).updateChildren(values);
    }

    public void updateChildren(String path, Map<String, Object> values, OnCompleteListener<Void> listener) {
        getDatabaseReference().child(path).updateChildren(values).addOnCompleteListener(listener);
    }

    public void setChatStatus(String key, ChatStatus chatStatus) {
        getDatabaseReference().child(key).setValue(chatStatus.toMapWithUpdateTimestamp());
    }

    public void setChatStatusWithListener(String key, ChatStatus chatStatus, OnCompleteListener<Void> listener) {
        getDatabaseReference().child(key).setValue(chatStatus.toMapWithUpdateTimestamp()).addOnCompleteListener(listener);
    }

    public void setValue(String key, Object value) {
        getDatabaseReference().child(key).setValue(value);
    }

    public void removeValue(String key, DatabaseReference.CompletionListener listener) {
        getDatabaseReference().child(key).removeValue(listener);
    }

    /**
     * The listener is removed from the location it was added on; the database keeps that
     * location with each listener, so none has to be given here.
     */
    public void removeValueListener(ValueEventListener listener) {
        getDatabaseReference().removeEventListener(listener);
    }

    public void signInWithEmail(String email, String password, OnCompleteListener<AuthResult> listener) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).addOnCompleteListener(listener);
    }
}

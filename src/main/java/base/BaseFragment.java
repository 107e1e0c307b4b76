package base;

import android.util.Log;

import com.google.android.gms.tasks.Task;

/**
 * Base of the fragments that also talk to the realtime database.
 */
public abstract class BaseFragment extends BaseFragment2 {

    /** Runs a Firebase task (a topic subscription) in the background; a failure is only logged. */
    public void execute(Task<?> task) {
        task.addOnFailureListener(e -> Log.w("BaseFragment", "Firebase task failed: " + e.getMessage()));
    }
}

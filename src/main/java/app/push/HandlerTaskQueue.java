/*
 * Runs TaskQueue work on the Looper of the thread that constructs it, through an Android Handler;
 * constructing it on a thread without a Looper throws IllegalThreadStateException.
 */
package app.push;

import android.os.Handler;
import android.os.Looper;

public class HandlerTaskQueue implements TaskQueue {
    public Handler handler;

    public HandlerTaskQueue() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalThreadStateException("A Looper must be associated with this thread.");
        }
        this.handler = new Handler(looper);
    }

    @Override
    public boolean post(Runnable runnable) {
        // Handler.post returns false when the Looper is exiting.
        return this.handler.post(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, int delayMillis) {
        this.handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void removeCallbacks(Object token) {
        // Runnables posted through this class carry no token, so only a null argument removes
        // them, and it also removes everything else queued on the handler.
        this.handler.removeCallbacksAndMessages(token);
    }
}

/*
 * Posts immediate or delayed Runnables and cancels pending ones by token.
 */
package app.push;

public interface TaskQueue {
    boolean post(Runnable runnable);

    void postDelayed(Runnable runnable, int delayMillis);

    void removeCallbacks(Object obj);
}

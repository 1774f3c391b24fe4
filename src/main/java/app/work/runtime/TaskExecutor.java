/*
 * Declares running a Runnable in the background or after a delay given in milliseconds.
 */
package app.work.runtime;

public interface TaskExecutor {

    void executeOnBackground(Runnable runnable);

    void postDelayed(long delayMs, Runnable runnable);
}

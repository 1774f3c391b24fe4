/*
 * Implements Clock by returning System.currentTimeMillis, the wall-clock time in milliseconds
 * since the epoch.
 */
package app.work.runtime;

public class SystemClock2 implements Clock {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

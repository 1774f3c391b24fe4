package app.monitoring

import android.os.SystemClock

/**
 * Creates a new monitor on every call; each monitor reads the monotonic clock, so the measured
 * span is not affected by changes of the wall clock.
 */
class DefaultDurationMonitorFactory : DurationMonitorFactory {
    override fun create(): DurationMonitor = ElapsedDurationMonitor()

    private class ElapsedDurationMonitor : DurationMonitor {
        private var startedAt = SystemClock.elapsedRealtime()

        override fun start() {
            startedAt = SystemClock.elapsedRealtime()
        }

        override fun elapsedMs(): Long = SystemClock.elapsedRealtime() - startedAt
    }
}

package time

import android.os.SystemClock

/**
 * The live module's clock: wall time, time since boot and a monotonic nano time, open so that
 * tests can fix them.
 */
open class Clock {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    open fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    open fun nanoTime(): Long = System.nanoTime()
}

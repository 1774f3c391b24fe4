package time

import android.os.SystemClock
import java.util.Calendar

/**
 * The live module's clock: wall time, time since boot and a monotonic nano time, open so that
 * tests can fix them.
 */
open class Clock {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    open fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    open fun nanoTime(): Long = System.nanoTime()

    /** Wall time now, in milliseconds. */
    open fun millis(): Long = currentTimeMillis()

    /** A calendar in the default zone set to the wall time now. */
    open fun calendar(): Calendar = Calendar.getInstance().apply { timeInMillis = millis() }
}

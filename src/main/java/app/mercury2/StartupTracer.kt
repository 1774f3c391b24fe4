package app.mercury2

import android.os.SystemClock
import android.util.Log

/**
 * Times the steps of a start-up sequence: start() sets the origin, each mark() logs its label
 * with the milliseconds since start, and finish() logs the total.
 */
class StartupTracer {

    private var startedAtMs: Long = 0L

    fun start() {
        startedAtMs = SystemClock.elapsedRealtime()
    }

    fun mark(label: String) {
        Log.d(TAG, "$label: ${SystemClock.elapsedRealtime() - startedAtMs} ms")
    }

    fun finish() {
        Log.d(TAG, "Finished: ${SystemClock.elapsedRealtime() - startedAtMs} ms")
    }

    private companion object {
        const val TAG = "StartupTracer"
    }
}

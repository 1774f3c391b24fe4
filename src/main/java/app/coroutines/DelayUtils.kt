package app.coroutines

import kotlin.time.Duration

/**
 * Suspending delay behind one seam, so writers that wait (e.g. for a circuit breaker's retry time)
 * can be run without real waiting in tests.
 */
object DelayUtils {
    suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)
}

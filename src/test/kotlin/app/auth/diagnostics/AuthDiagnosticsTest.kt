/*
 * Checks AuthDiagnostics through a real EventTrackingManager whose single tracker copies every
 * event it receives into a list, so the assertions read the emitted event types and params back.
 * The dispatchers are unconfined, so tracking runs on the calling thread and each event is in the
 * list as soon as the diagnostics call returns.
 */
package app.auth.diagnostics

import analytics.builder.AnalyticsEventData
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventTracker
import com.aa.swipe.analytics.domain.EventAdapter
import com.aa.swipe.analytics.domain.EventTrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthDiagnosticsTest {
    /**
     * createEvent fills this list. JUnit builds a new test instance per test method, so each test
     * starts with an empty list.
     */
    private val events = mutableListOf<AnalyticsEventData>()
    private val dispatchers = object : DispatcherProvider {
        override val ioScope = CoroutineScope(Dispatchers.Unconfined)
        override val ioContext = Dispatchers.Unconfined
        override val computeScope = ioScope
        override val computeContext = ioContext
    }
    private val tracker = object : AnalyticsEventTracker(dispatchers, object : EventAdapter {
        // The adapter accepts only types that start with authdx_, so events outside the
        // diagnostics set do not reach the list.
        override fun isSupported(type: String) = type.startsWith("authdx_")
        override fun toEventName(type: String, extraData: Map<String, String>?): String? = null
    }) {
        override val eventSource = "test"
        override fun createEvent(eventData: AnalyticsEventData?): Job? {
            eventData?.let { events += it }
            // No Job is returned because the event is stored synchronously.
            return null
        }
    }
    private val diagnostics = AuthDiagnostics(EventTrackingManager(setOf(tracker), dispatchers))

    @Test
    fun onlyTheFirstWakeStartsTheProcessAndFlushSendsTheTallySinceTheLastFlush() {
        diagnostics.recordWake(AuthDiagnosticKeys.WAKE_PUSH)
        diagnostics.recordWake(AuthDiagnosticKeys.WAKE_ACTIVITY)
        diagnostics.recordTokenSwap("save:login", null, "t1")
        diagnostics.recordTokenSwap("cache", "t1", "t1")
        diagnostics.flush()
        diagnostics.flush()

        // There are two wakes but only one process-start event, and it carries the first wake's
        // value, push.
        assertEquals(listOf("push"), events.filter { it.type == AuthDiagnosticKeys.EVT_PROC_START }.map { it.params["wake"] })
        val tallies = events.filter { it.type == AuthDiagnosticKeys.EVT_PROC_TALLY }
        // Only one of the two recorded swaps is counted. The second flush reports 0, so each tally
        // covers only what happened since the previous flush.
        assertEquals(listOf("1", "0"), tallies.map { it.params[AuthDiagnosticKeys.PARAM_N_TC] })
        assertEquals("push", tallies.first().params[AuthDiagnosticKeys.PARAM_WAKE])
    }
}

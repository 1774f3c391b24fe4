/*
 * Tests how WorkSchedulerImpl reports work state. The dispatcher is unconfined, so enqueued blocks
 * start at once, and the clock is an adjustable now, so deadlines are checked without waiting.
 */
package app.scope2

import app.core.DispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.util.UUID

class WorkSchedulerImplTest {
    /**
     * Tests move this forward to advance time, and the scheduler reads it through nowFactory.
     */
    private var now = Instant.parse("2026-01-01T10:00:00Z")
    private val scheduler = WorkSchedulerImpl(
        uuidFactory = { UUID.randomUUID() },
        nowFactory = { now },
        dispatchers = object : DispatcherProvider { override val default = Dispatchers.Unconfined },
    )

    @Test
    fun finishedWorkIsReportedOnceThenUnknown() {
        val id = scheduler.enqueue(5_000) { "done" }
        val state = scheduler.getWorkState(id)
        assertEquals(WorkStatus.COMPLETE to "done", state.status to state.data)
        // A completed result is handed out once; the next query no longer knows the id.
        assertEquals(WorkStatus.UNKNOWN, scheduler.getWorkState(id).status)
    }

    @Test
    fun pendingWorkTimesOutOnlyAfterItsDeadline() {
        val id = scheduler.enqueue(5_000) { CompletableDeferred<Unit>().await() }
        now = now.plusMillis(5_000)
        // Exactly 5000 ms after enqueue, the work is still pending; one more millisecond gives
        // TIMEOUT. The deadline itself therefore does not trigger a timeout.
        assertEquals(WorkStatus.PENDING, scheduler.getWorkState(id).status)
        now = now.plusMillis(1)
        assertEquals(WorkStatus.TIMEOUT, scheduler.getWorkState(id).status)
    }
}

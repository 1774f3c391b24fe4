/*
 * Runs suspending work in the background and tracks each job in a map keyed by its id. enqueue
 * stores a PENDING state and then launches the work. When the work finishes, the entry becomes
 * COMPLETE, CANCELLED or FAILED, but only if it is still pending. getWorkState removes finished
 * entries as it returns them and turns expired pending entries into TIMEOUT results. Every
 * read-check-write step synchronizes on the map.
 */
package app.scope2

import app.core.Clock2
import app.core.DispatcherProvider
import app.ids.UuidFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class WorkSchedulerImpl(
    private val uuidFactory: UuidFactory,
    private val nowFactory: Clock2,
    private val dispatchers: DispatcherProvider
) : WorkScheduler {
    /**
     * An entry leaves the map when a finished or timed-out state is read or when purgeExpired
     * drops it.
     */
    private val workStates: MutableMap<UUID, WorkState> = ConcurrentHashMap()

    override fun getWorkState(workId: UUID): WorkState =
        synchronized(workStates) {
            val candidate = workStates[workId]
            when {
                // A finished state is returned once and then removed, so a second call with the
                // same id gets the UNKNOWN placeholder.
                candidate != null && (candidate.isComplete || candidate.isFailed ||
                        candidate.isCancelled || candidate.isTimedOut) -> {
                    workStates.remove(workId)
                    candidate
                }

                candidate != null && candidate.isPending -> {
                    val now = nowFactory.now()
                    when {
                        // For example, with startedAt 10:00:00.000, timeOutMs 500 and now
                        // 10:00:00.600, the deadline 10:00:00.500 is before now. The entry is
                        // removed and a TIMEOUT copy is returned.
                        candidate.isExpired(now) -> {
                            workStates.remove(workId)
                            candidate.copy(
                                completedAt = now,
                                status = WorkStatus.TIMEOUT
                            )
                        }

                        else -> candidate
                    }
                }

                else -> WorkState(
                    id = uuidFactory.create(),
                    timeOutMs = 0L,
                    startedAt = nowFactory.now(),
                    completedAt = null,
                    status = WorkStatus.UNKNOWN,
                    data = null
                )
            }
        }

    override fun enqueue(timeOutMs: Long, work: Work): UUID {
        // Expired pending entries are dropped before a new one is added.
        purgeExpired()
        // The scope is not kept, so nothing in this class can cancel the launched work.
        val scope = CoroutineScope(dispatchers.default)
        val state = WorkState(
            id = uuidFactory.create(),
            timeOutMs = timeOutMs,
            startedAt = nowFactory.now(),
            completedAt = null,
            status = WorkStatus.PENDING,
            data = null
        )
        // The entry is stored before launch, so the coroutine always finds it when the work ends.
        workStates[state.id] = state
        scope.launch {
            try {
                val data = work.run()
                synchronized(workStates) {
                    val current = workStates[state.id]
                    // An entry that was removed or has already left PENDING is not overwritten, so
                    // a late result is discarded.
                    if (current != null && current.isPending) {
                        workStates[state.id] = current.copy(
                            completedAt = nowFactory.now(),
                            status = WorkStatus.COMPLETE,
                            data = data
                        )
                    }
                }
            } catch (e: CancellationException) {
                synchronized(workStates) {
                    val current = workStates[state.id]
                    if (current != null && current.isPending) {
                        workStates[state.id] = current.copy(
                            completedAt = nowFactory.now(),
                            status = WorkStatus.CANCELLED,
                            data = e
                        )
                    }
                }
                // The exception is rethrown so that coroutine cancellation keeps propagating.
                throw e
            } catch (e: Throwable) {
                // Any other throwable is stored as FAILED data and is not rethrown.
                synchronized(workStates) {
                    val current = workStates[state.id]
                    if (current != null && current.isPending) {
                        workStates[state.id] = current.copy(
                            completedAt = nowFactory.now(),
                            status = WorkStatus.FAILED,
                            data = e
                        )
                    }
                }
            }
        }
        return state.id
    }

    /**
     * Returns true if at least one entry was removed. Purged entries get no TIMEOUT status, so a
     * later lookup for them yields UNKNOWN.
     */
    public fun purgeExpired(): Boolean= synchronized(workStates) {
        val now = nowFactory.now()
        workStates.entries.removeIf {
            it.isExpired(now)
        }
    }

    /**
     * Adapts WorkState.isExpired so that it can be used as the removeIf predicate.
     */
    private fun MutableMap.MutableEntry<UUID, WorkState>.isExpired(now: Instant): Boolean =
        value.isExpired(now)
}

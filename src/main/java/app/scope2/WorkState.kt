/*
 * Holds an immutable snapshot of one scheduled job. The flags are derived from status. isExpired
 * is true only for pending work whose start time plus timeOutMs is strictly before now.
 */
package app.scope2

import java.time.Instant
import java.util.UUID

data class WorkState(
    val id: UUID,
    val timeOutMs: Long,
    val startedAt: Instant,
    val completedAt: Instant?,
    val status: WorkStatus,
    val data: Any?
) {
    val isCancelled: Boolean
        get() = status == WorkStatus.CANCELLED

    val isComplete: Boolean
        get() = status == WorkStatus.COMPLETE

    val isFailed: Boolean
        get() = status == WorkStatus.FAILED

    val isPending: Boolean
        get() = status == WorkStatus.PENDING

    /**
     * With timeOutMs 1000 and now exactly 1000 ms after startedAt, the comparison is not strictly
     * less, so the work is not yet expired.
     */
    fun isExpired(now: Instant): Boolean =
            isPending && startedAt.plusMillis(timeOutMs) < now

    val isTimedOut: Boolean
        get() = status == WorkStatus.TIMEOUT
}

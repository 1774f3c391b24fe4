/*
 * Runs work under a timeout and reports its state by the returned id.
 */
package app.scope2

import java.util.UUID

interface WorkScheduler {
    fun getWorkState(workId: UUID): WorkState

    fun enqueue(timeOutMs: Long, work: Work): UUID
}

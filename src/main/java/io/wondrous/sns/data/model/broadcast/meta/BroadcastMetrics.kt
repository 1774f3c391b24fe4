/*
 * Counters for a single broadcast, which BroadcastMetricsStorage creates empty from a broadcast
 * id. Identity rests only on broadcastId.
 */
package io.wondrous.sns.data.model.broadcast.meta

import com.meetme.util.kt.Delegates

class BroadcastMetrics(val broadcastId: String) {
    var diamondsCount: Long by Delegates.incremental(0L)
    var followerCount: Int by Delegates.incremental(0)
    var likesCount: Int by Delegates.incremental(0)
    var viewersCount: Int by Delegates.incremental(0)
    var levelPointsAtStart: Long? by Delegates.once<Long?>()
    var levelPoints: Long? by Delegates.incremental<Long>(null)

    /**
     * Equality and hashCode ignore every counter, so two instances with the same id but different
     * counts compare equal.
     */
    override fun equals(other: Any?) = this === other || (other is BroadcastMetrics && broadcastId == other.broadcastId)

    override fun hashCode() = broadcastId.hashCode()

    override fun toString() = "BroadcastMetrics(broadcastId=$broadcastId)"
}

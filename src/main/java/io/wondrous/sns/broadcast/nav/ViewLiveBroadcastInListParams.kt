/*
 * Parameters for opening one broadcast within an ordered list of broadcast ids, starting at the
 * given position.
 */
package io.wondrous.sns.broadcast.nav

import android.os.Bundle

import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.model.feed.SnsSearchFilters

data class ViewLiveBroadcastInListParams(
    val broadcastIds: List<String>,
    val position: Int,
    override val source: String? = null,
    override val score: String? = null,
    override val filters: SnsSearchFilters? = null,
    override val broadcastViewEvent: SnsEventLiveViewBroadcast? = null,
    val extras: Bundle = Bundle.EMPTY
) : LiveBroadcastParams() {

    /**
     * Rejects any position outside the list, so an empty list always throws. For example, a size
     * of 3 allows positions 0 to 2.
     */
    init {
        if (position < 0 || position >= broadcastIds.size) throw IndexOutOfBoundsException()
    }
}

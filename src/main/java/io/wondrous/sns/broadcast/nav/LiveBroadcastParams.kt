/*
 * Sealed base for navigation parameters to a live broadcast, with optional source, score, search
 * filters and view event.
 */
package io.wondrous.sns.broadcast.nav

import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.model.feed.SnsSearchFilters

sealed class LiveBroadcastParams {
    abstract val source: String?
    abstract val score: String?
    abstract val filters: SnsSearchFilters?
    abstract val broadcastViewEvent: SnsEventLiveViewBroadcast?
}

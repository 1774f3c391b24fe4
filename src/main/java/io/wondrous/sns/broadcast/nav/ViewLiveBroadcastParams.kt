/*
 * Parameters for opening a single broadcast by its id. Source, score, filters and view event are
 * optional, and extras default to an empty bundle.
 */
package io.wondrous.sns.broadcast.nav

import android.os.Bundle

import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.model.feed.SnsSearchFilters

data class ViewLiveBroadcastParams(
    val broadcastId: String,
    override val source: String? = null,
    override val score: String? = null,
    override val filters: SnsSearchFilters? = null,
    override val broadcastViewEvent: SnsEventLiveViewBroadcast? = null,
    val extras: Bundle = Bundle.EMPTY
) : LiveBroadcastParams()

package io.wondrous.sns.broadcast

import android.content.Context
import android.content.Intent
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.model.feed.SnsSearchFilters

/**
 * Builds the intent that opens the live broadcast screen on one broadcast, a broadcaster's current
 * broadcast, or a list of broadcasts starting at a position, with where it was opened from.
 * Written from its users (LiveBroadcastNavigator, LeaderboardFragment, LiveBroadcastFragmentActivity,
 * StartLiveBroadcastForUserActivity). "parse_broadcast_id" and "source" are the keys
 * StartLiveBroadcastForUserActivity copies over this intent's extras; the view event goes under
 * the key the broadcast view model bundles it with.
 */
class LiveBroadcastIntentBuilder(context: Context, appSpecifics: SnsAppSpecifics) {

    private val intent = Intent(context, LiveBroadcastFragmentActivity::class.java)

    fun setBroadcastId(broadcastId: String?) = apply { intent.putExtra(EXTRA_BROADCAST_ID, broadcastId) }

    fun setBroadcasterId(broadcasterId: String?) = apply { intent.putExtra(EXTRA_BROADCASTER_ID, broadcasterId) }

    fun setBroadcastIds(broadcastIds: ArrayList<String>, position: Int) = apply {
        intent.putStringArrayListExtra(EXTRA_BROADCAST_IDS, broadcastIds)
        intent.putExtra(EXTRA_POSITION, position)
    }

    fun setSource(@BroadcastSource source: String?) = apply { intent.putExtra(EXTRA_SOURCE, source) }

    fun setScore(score: String?) = apply { intent.putExtra(EXTRA_SCORE, score) }

    fun setFilters(filters: SnsSearchFilters?) = apply { intent.putExtra(EXTRA_FILTERS, filters) }

    fun setContestId(contestId: String?) = apply { intent.putExtra(EXTRA_CONTEST_ID, contestId) }

    fun setViewEvent(viewEvent: SnsEventLiveViewBroadcast?) = apply { intent.putExtra(EXTRA_VIEW_EVENT, viewEvent) }

    fun build(): Intent = Intent(intent)

    companion object {
        const val EXTRA_BROADCAST_ID = "parse_broadcast_id"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_VIEW_EVENT = "broadcast_view_event_info"
        const val EXTRA_BROADCASTER_ID = "parse_broadcaster_id"
        const val EXTRA_BROADCAST_IDS = "parse_broadcast_ids"
        const val EXTRA_POSITION = "broadcast_position"
        const val EXTRA_SCORE = "score"
        const val EXTRA_FILTERS = "search_filters"
        const val EXTRA_CONTEST_ID = "contest_id"
    }
}

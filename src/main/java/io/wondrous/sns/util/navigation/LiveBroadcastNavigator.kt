/*
 * Opens a live broadcast screen by building an activity intent from navigation params and starting
 * it with the given context. Source, score, view event and filters are set first. The params
 * subtype then adds either a list of broadcast ids with a position, one broadcaster id, or one
 * broadcast id.
 */
package io.wondrous.sns.util.navigation

import android.content.Context

import androidx.navigation.NavController

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder
import io.wondrous.sns.broadcast.nav.LiveBroadcastParams
import io.wondrous.sns.broadcast.nav.SnsLiveBroadcastNavigator
import io.wondrous.sns.broadcast.nav.ViewActiveBroadcasterParams
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams

import javax.inject.Inject

class LiveBroadcastNavigator @Inject constructor(private val appSpecifics: SnsAppSpecifics) :
    SnsLiveBroadcastNavigator {

    override fun navigateToBroadcast(
        context: Context,
        navController: NavController?,
        params: LiveBroadcastParams
    ) {
        val builder = LiveBroadcastIntentBuilder(context, appSpecifics)
            .setSource(params.source)
            .setScore(params.score)
            .setViewEvent(params.broadcastViewEvent)
            .setFilters(params.filters)

        // A params subtype outside these three matches no branch, and the intent starts with only
        // the common fields.
        when (params) {
            is ViewLiveBroadcastInListParams -> builder.setBroadcastIds(
                ArrayList(params.broadcastIds),
                params.position
            )
            is ViewActiveBroadcasterParams -> builder.setBroadcasterId(params.broadcasterId)
            is ViewLiveBroadcastParams -> builder.setBroadcastId(params.broadcastId)
        }

        context.startActivity(builder.build())
    }
}

/*
 * Adds a communities channel on top of the base channel setup. It first lets the base class create
 * its four channels, then removes the channel with id liveNotificationChannel. Finally it
 * registers a default-importance communities channel with badges turned off.
 */
package com.aa.swipe.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.coroutine.scope.CoroutineScopeProvider

class CommunitiesChannelSetup(
    context: Context,
    scopeManager: CoroutineScopeProvider,
    manager: NotificationManager,
    eventTrackingManager: EventTrackingManager,
) : NotificationClientBase(
    context, scopeManager, manager, eventTrackingManager
) {

    override suspend fun setupChannels() {
        super.setupChannels()
        // Runs after super, so the base channels are created first; this removal happens on every
        // setup pass, so the live channel never stays alongside the communities channel.
        getManager().deleteNotificationChannel("liveNotificationChannel")

        val community = NotificationChannel(
            "communitiesNotificationChannel",
            getStringResource(R.string.channel_name_communities),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "${getStringResource(R.string.channel_description_main)} ${getStringResource(R.string.channel_name_communities)}"
            setShowBadge(false)
        }
        getManager().createNotificationChannel(community)
    }
}

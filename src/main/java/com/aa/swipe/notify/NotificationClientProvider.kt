/*
 * Single factory for the notification client. It always returns a CommunitiesChannelSetup, so
 * callers get the base channels plus the communities channel behind the NotificationClient
 * interface.
 */
package com.aa.swipe.notify

import android.app.NotificationManager
import android.content.Context
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.coroutine.scope.CoroutineScopeProvider

object NotificationClientProvider {

    fun createClient(
        context: Context,
        scopeManager: CoroutineScopeProvider,
        manager: NotificationManager,
        eventTrackingManager: EventTrackingManager
    ): NotificationClient {
        return CommunitiesChannelSetup(
            context,
            scopeManager,
            manager,
            eventTrackingManager
        )
    }
}

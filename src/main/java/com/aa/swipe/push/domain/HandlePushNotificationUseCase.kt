/*
 * Takes an incoming Firebase push, works out its PushType, records it for auth diagnostics, saves
 * it, then passes it to a handler. A live handler from PushHandlerFactory takes priority over the
 * registry's. In the foreground the message is only processed or broadcast; in the background it
 * is handled and a NOTIFICATION_RECEIVED event is tracked.
 */
package com.aa.swipe.push.domain

import android.content.Context
import analytics.events.AnalyticsEvent
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.push.PushHandlerFactory
import com.aa.swipe.push.PushHandlerRegistry
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType
import com.aa.swipe.tmg.domain.push.LivePushHandler
import com.google.firebase.messaging.RemoteMessage
import app.auth.diagnostics.AuthTraceListener
import kotlinx.coroutines.launch
import logging.Logger
import app.coroutine.scope.CoroutineScopeProvider

class HandlePushNotificationUseCase(
    private val scopeManager: CoroutineScopeProvider,
    private val saveUseCase: PushMessageHandler,
    private val context: Context,
    private val authDiagnostics: AuthTraceListener,
) {

    private companion object {
        const val TAG = "HandlePushNotificationUseCase"
    }

    /**
     * Runs on the compute scope and returns the launched Job at once; replayId is passed unchanged
     * to the save step.
     */
    fun handleRemoteMessage(
        remoteMessage: RemoteMessage,
        replayId: Int? = null,
    ) = scopeManager.computeScope.launch {
        val dataMap: Map<String, String> = remoteMessage.data
        // deep_link_action is tried first, then notification_type_id; if both give null the type
        // is DEFAULT.
        val pushType =
            PushType.fromString(dataMap["deep_link_action"])
                ?: PushType.fromString(dataMap["notification_type_id"])
                ?: PushType.DEFAULT
        // The live module's handlers are bound in the app's PushHandler map (TmgPushHandlerModule),
        // not in the registry, so live pushes go to them.
        val liveHandler = PushHandlerFactory.handlers[pushType] as? LivePushHandler
        // Lazy, so the registry is queried only when no live handler exists.
        val pushHandler by lazy { PushHandlerRegistry.getHandler(pushType) }
        val isInForeground = SwipeApplication.instance.isInForeground()

        // Record the received push for the auth diagnostics.
        authDiagnostics.recordPush(pushType.eventName(), isInForeground)

        // This call sits outside runCatching, so its failures are not logged here and skip the
        // dispatch below.
        saveUseCase.handleRemoteMessage(remoteMessage, isInForeground, replayId)

        // Exceptions from the handlers or the tracking call are logged and then dropped.
        runCatching {
            if (isInForeground) {
                if (liveHandler != null) liveHandler.broadcastMessage(context, remoteMessage)
                else pushHandler.processMessage(context, remoteMessage)
            } else {
                if (liveHandler != null) liveHandler.handleMessage(context, remoteMessage)
                else pushHandler.handleMessage(context, remoteMessage)
                // A missing crm_id is sent as an empty string.
                PushNotificationHelper.trackNotificationEvent(
                    eventType = AnalyticsEvent.NOTIFICATION_RECEIVED,
                    notificationId = dataMap["crm_id"] ?: "",
                    deepLink = dataMap["deep_link_action"],
                    notificationTypeId = pushType.eventName(),
                )
            }
        }.onFailure { t ->
            Logger.error(TAG, t, t.message.orEmpty())
        }
    }
}

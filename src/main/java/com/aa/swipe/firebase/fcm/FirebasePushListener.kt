/*
 * Receives Firebase messaging callbacks, with its collaborators injected into the fields below.
 * Each incoming message is logged, recorded as a push wake on the auth trace listener, flushed,
 * and handed to HandlePushNotificationUseCase. A new token only resets the stored expiry in
 * FcmPrefs to -1, so the next FcmRegistrationWorker.register() call fetches and registers it; no
 * registration happens here.
 */
package com.aa.swipe.firebase.fcm

import app.auth.diagnostics.AuthTraceListener
import com.aa.swipe.push.domain.HandlePushNotificationUseCase
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.SupervisorJob
import app.coroutine.scope.CoroutineScopeProvider
import com.app.swipe.main.AppPreferences
import logging.Logger
import javax.inject.Inject

class FirebasePushListener : Hilt_FirebasePushListener() {

    @Inject lateinit var notifyUseCase: HandlePushNotificationUseCase
    @Inject lateinit var authDiagnostics: AuthTraceListener
    @Inject lateinit var prefs: FcmPrefs
    @Inject lateinit var appConfiguration: AppPreferences
    @Inject lateinit var scopeManager : CoroutineScopeProvider

    companion object {
        const val PROMOTION_NOTIFICATION_CHANNEL = "promotionNotificationChannel"
        const val COMMUNITIES_NOTIFICATION_CHANNEL = "communitiesNotificationChannel"
        const val MESSAGES_NOTIFICATION_CHANNEL = "messagesNotificationChannel"
        const val BADGE_NOTIFICATION_CHANNEL = "badgeNotificationChannel"
        const val LIVE_NOTIFICATION_CHANNEL = "liveNotificationChannel"
        const val DEFAULT_NOTIFICATION_CHANNEL = "defaultNotificationChannel"

        const val KEY_NOTIFICATION_TYPE_ID = "notification_type_id"
        const val KEY_DEEP_LINK = "deep_link_action"
    }

    private val supervisorJob by lazy { SupervisorJob() }

    override fun onDestroy() {
        super.onDestroy()
        // If nothing touched the lazy job before this point, this line creates it and cancels it
        // in one step.
        supervisorJob.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Logger.debug("SwipeApplication", "Remote Message from: ${remoteMessage.from} data: ${remoteMessage.data}")
        authDiagnostics.recordWake(wake = "push")
        // The flush runs before the hand-off, so the recorded wake is flushed whatever
        // handleRemoteMessage then does.
        authDiagnostics.flush()

        notifyUseCase.handleRemoteMessage(
            remoteMessage = remoteMessage,
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.info("SwipeApplication", "Refreshed token: $token")

        // A failure while writing the preference is logged and does not propagate out of the token
        // callback.
        try {
            prefs.tokenExpiration = -1
        } catch (e: Throwable) {
            Logger.error("SwipeApplication", e, e.message ?: "")
        }
    }
}

/*
 * Carries notification tracking data through intents and reports it as analytics events.
 * putNotificationExtras copies the message's crm id, deep link and type id into an intent, and
 * trackNotificationFromIntent later removes them again and sends one event built from whatever was
 * present. The tracker is resolved lazily from the application's Hilt entry point on first use.
 */
package com.aa.swipe.push

import android.content.Intent
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.model.PushMessage
import com.elvodex.util.AnalyticsDependencies
import dagger.hilt.android.EntryPointAccessors
import analytics.AnalyticsEventBuilder

object PushNotificationHelper {
    const val EXTRA_NOTIFY_ID = "extraNotifyId"
    const val EXTRA_NOTIFY_DEEPLNK = "extraNotifyDeepLink"
    const val EXTRA_NOTIFY_TYPE_ID = "extraNotifyTypeId"

    /**
     * Resolved on first access, which needs SwipeApplication.getInstance() to be available by
     * then.
     */
    val eventTrackingManager: EventTrackingManager by lazy {
        EntryPointAccessors.fromApplication(SwipeApplication.getInstance(), AnalyticsDependencies::class.java)
            .tracker
    }

    fun trackNotificationEvent(
        eventType: AnalyticsEvent,
        notificationId: String?,
        deepLink: String?,
        notificationTypeId: String?
    ) {
        // Only the values that are not null become params, so an event can have between zero and
        // three keys.
        val params = hashMapOf<String, String>().apply {
            notificationId?.let { this["notificationId"] = it }
            deepLink?.let { this["deepLinkPath"] = it }
            notificationTypeId?.let { this["notification_type_id"] = it }
        }
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(params)
                .build()
        )
    }

    fun trackNotificationFromIntent(eventType: AnalyticsEvent, intent: Intent?) {
        // The extras are popped rather than read, so tracking the same intent a second time finds
        // nothing and sends no event.
        val notifyId = intent?.popStringExtra(EXTRA_NOTIFY_ID)
        val deepLink = intent?.popStringExtra(EXTRA_NOTIFY_DEEPLNK)
        val typeId = intent?.popStringExtra(EXTRA_NOTIFY_TYPE_ID)
        // An event is sent unless all three values are null or blank; an intent carrying only a
        // deep link is still tracked.
        if (!(notifyId.isNullOrBlank() && deepLink.isNullOrBlank() && typeId.isNullOrBlank())) {
            trackNotificationEvent(
                eventType = eventType,
                notificationId = notifyId,
                deepLink = deepLink,
                notificationTypeId = typeId
            )
        }
    }

    fun Intent.popStringExtra(name: String): String? = getStringExtra(name)?.also {
        removeExtra(name)
    }

    /**
     * Values that are null leave their extras unset; the same intent is returned so the call can
     * be chained.
     */
    fun putNotificationExtras(intent: Intent, message: PushMessage): Intent {
        message.data?.crmId?.let { intent.putExtra(EXTRA_NOTIFY_ID, it) }
        message.data?.deepLinkAction?.let {
            intent.putExtra(
                EXTRA_NOTIFY_DEEPLNK,
                it
            )
        }
        message.data?.notificationTypeId?.let {
            intent.putExtra(
                EXTRA_NOTIFY_TYPE_ID,
                it
            )
        }
        return intent
    }
}

/*
 * Builds the PendingIntent for an event push, opening MainActivity on the events destination with
 * the event id nested in a bundle when the payload has one. createPendingIntent wraps the result
 * of buildIntent, and buildIntent tags that intent with notification extras before returning it.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.app.swipe.nav.option.EventsNavMenuOption
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType

/**
 * Deep link handler for event push notifications.
 * Opens the events screen with the event's id.
 */
class EventDeepLinkHandler : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent {
        val intent = buildIntent(context, messageMetadata)
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun buildIntent(
        context: Context,
        messageMetadata: PushMessage
    ): Intent {
        // A null data or eventId leaves extras null, so the events screen opens without an id
        // bundle rather than failing.
        val extras = messageMetadata.data?.eventId?.let { eventId ->
            "extra_event_deep_link_bundle" to Bundle().apply {
                putString("extra_event_deep_link_id", eventId)
            }
        }
        val intent = MainActivity.createLaunchIntent(
            context = context,
            startDestination = EventsNavMenuOption,
            extraArgs = extras
        )
        // The extras are written last because they go onto the intent object that
        // createLaunchIntent has just returned.
        PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
        return intent
    }

}

/*
 * Turns a push message into a PendingIntent that launches MainActivity on the swiper destination,
 * attaching the sender's user id when the payload carries one. createPendingIntent delegates to
 * buildIntent, which assembles the launch intent and then copies the notification extras onto it
 * through PushNotificationHelper.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType

/**
 * Deep link handler for discover profile push notifications.
 * Opens the swiper screen with the sender's profile.
 */
class DiscoverProfileDeepLinkHandler : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent? {
        val intent = buildIntent(context, messageMetadata)
        // The request code is the current time in milliseconds truncated to Int, so notifications
        // posted at different moments get different codes and do not share one PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras if a match still occurs.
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
        // When data or senderUserId is null, extras stays null and the launch intent carries no
        // profile bundle. Otherwise the id is wrapped in a Bundle and paired with the bundle's
        // key.
        val extras = messageMetadata.data?.senderUserId?.let { senderUserId ->
            Pair("extraDiscoverProfileUserIdBundle", Bundle().apply {
                putString("extraDiscoverProfileUserId", senderUserId)
            })
        }
        val intent = MainActivity.createLaunchIntent(
            context = context,
            startDestination = NavItemBase.SwiperNavItem,
            extraArgs = extras
        )
        PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
        return intent
    }

}

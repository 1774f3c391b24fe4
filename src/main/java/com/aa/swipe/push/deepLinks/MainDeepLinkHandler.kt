/*
 * Turns a tapped push into an immutable PendingIntent that opens MainActivity on the Swiper tab,
 * with the push's notification extras added; buildIntent returns the same unwrapped intent.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.app.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType

/**
 * Opens the MainActivity's Swiper tab when users tap the push.
 */
class MainDeepLinkHandler : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage,
    ): PendingIntent? {
        val intent = MainActivity.createLaunchIntent(
            context = context,
            startDestination = NavItemBase.SwiperNavItem,
        )
        // Extras must go on before getActivity, since the PendingIntent captures the intent as it
        // stands when created.
        PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
        // The request code comes from the clock, so pushes normally get separate PendingIntents
        // instead of one updating another's extras.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * Build the Intent for this deep link handler.
     */
    fun buildIntent(context: Context, messageMetadata: PushMessage): Intent =
        MainActivity.createLaunchIntent(
            context = context,
            startDestination = NavItemBase.SwiperNavItem,
        ).also { PushNotificationHelper.putNotificationExtras(it, messageMetadata) }
}

/*
 * Turns a tapped push into an immutable PendingIntent that opens MainActivity on the Swly tab,
 * with no extra arguments beyond the push's notification extras.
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

class WhoLikesYouDeepLinkHandler : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage,
    ): PendingIntent? {
        val intent = buildIntent(context, messageMetadata)

        // A clock-based request code keeps each notification's PendingIntent apart.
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
    fun buildIntent(context: Context, messageMetadata: PushMessage): Intent {
        val intent = MainActivity.createLaunchIntent(context, NavItemBase.SwlyNavItem, extraArgs = null)
        // Extras go on before wrapping, since the PendingIntent captures the intent as it stands
        // at creation.
        PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
        return intent
    }
}

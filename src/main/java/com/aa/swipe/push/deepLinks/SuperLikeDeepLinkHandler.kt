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
import kotlin.Pair

/**
 * This handler is specifically for handling when users tap a super like push to be taken to the
 * MainActivity's Swly tab, passing along the sender's user id.
 */
class SuperLikeDeepLinkHandler : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage,
    ): PendingIntent? {
        val intent = buildIntent(context, messageMetadata)

        // The request code is the current time cut to an Int. Separate notifications get separate
        // PendingIntents, and each keeps its own sender id.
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
        // A missing sender id still opens the Swly tab, but with no sender bundle. The bundle key
        // and the inner key are different strings.
        val superLikeSenderUserId = messageMetadata.data?.senderUserId
        val launchIntent = if (superLikeSenderUserId != null) {
            Pair(
                "extraSuperLikeFromUserBundle",
                Bundle().apply {
                    putString("extraSuperLikeFromUser", superLikeSenderUserId)
                },
            )
        } else {
            null
        }
        return MainActivity.createLaunchIntent(
            context = context,
            startDestination = NavItemBase.SwlyNavItem,
            extraArgs = launchIntent,
        ).also { PushNotificationHelper.putNotificationExtras(it, messageMetadata) }
    }
}

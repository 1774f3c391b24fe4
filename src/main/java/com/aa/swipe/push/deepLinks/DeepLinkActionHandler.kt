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
 * This class handles any remote message that has a deeplink action. A "fenreRex" action
 * opens the Swly tab in MainActivity, any other action opens the Swiper tab.
 */
class DeepLinkActionHandler : DeepLinkHandler {

    /**
     * Always returns a PendingIntent. The time-based request code keeps each notification's extras
     * separate under FLAG_UPDATE_CURRENT.
     */
    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage,
    ): PendingIntent? {
        val intent = buildIntent(context, pushType, messageMetadata)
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
    fun buildIntent(context: Context, pushType: PushType, messageMetadata: PushMessage): Intent {
        val deepLinkAction = messageMetadata.data?.deepLinkAction

        // The sender id is forwarded whenever it is present, whatever the action is. Without it,
        // no extra bundle is passed.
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

        // The match ignores case, so "FenreRex" also opens Swly. A null action, or any other
        // action, opens Swiper.
        val navItem = if (deepLinkAction?.equals(DEEP_LINK_SWLY, ignoreCase = true) == true) {
            NavItemBase.SwlyNavItem
        } else {
            NavItemBase.SwiperNavItem
        }
        return MainActivity.createLaunchIntent(context, navItem, extraArgs = launchIntent).also {
            PushNotificationHelper.putNotificationExtras(it, messageMetadata)
        }
    }

    companion object {
        private const val DEEP_LINK_SWLY = "fenreRex"
    }
}

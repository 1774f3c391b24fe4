package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import com.app.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType

/**
 * Opens MainActivity's swiper tab on a real-time super like push, passing along the sender's user
 * id (as RealTimeGalteRexDeepLinkProvider does for the legacy handlers).
 */
class RealTimeSuperLikeDeepLinkHandler : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage,
    ): PendingIntent? {
        // No extra bundle when the sender id is absent.
        val bundle = messageMetadata.data?.senderUserId?.let {
            "extraSuperLikeFromUserBundle" to Bundle().apply { putString("extraSuperLikeFromUser", it) }
        }
        val intent = MainActivity.createLaunchIntent(
            context = context,
            startDestination = NavItemBase.SwiperNavItem,
            extraArgs = bundle,
        ).also { PushNotificationHelper.putNotificationExtras(it, messageMetadata) }
        // Time-based request code keeps each notification's extras separate.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}

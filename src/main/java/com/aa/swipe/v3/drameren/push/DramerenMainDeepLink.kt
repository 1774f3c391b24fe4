/*
 * Turns a push into a tap action that opens the main activity on its swiper tab, with the push
 * message added to the launch intent as notification extras.
 */
package com.aa.swipe.v3.drameren.push

import android.app.PendingIntent
import android.content.Context
import com.app.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType
import com.aa.swipe.push.deepLinks.DeepLinkHandler

/**
 * Deep link handler that sends an intent to MainActivity with SwiperNavItem.
 */
class DramerenMainDeepLink : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent {
        val requestCode = System.currentTimeMillis().toInt()
        // FLAG_UPDATE_CURRENT swaps in new extras if the same request code recurs, and
        // FLAG_IMMUTABLE stops whoever fires the PendingIntent from altering the intent.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val launchIntent = MainActivity.createLaunchIntent(context, NavItemBase.SwiperNavItem)
        PushNotificationHelper.putNotificationExtras(launchIntent, messageMetadata)

        return PendingIntent.getActivity(context, requestCode, launchIntent, flags)
    }
}

/*
 * Builds a push's tap action as a task stack, with the main activity on its swiper tab underneath
 * and the hub activity, given a deep-link origin, on top, so Back from the hub lands on the
 * swiper. Only the hub intent gets the push extras.
 */
package com.aa.swipe.v3.drameren.push

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.TaskStackBuilder
import drameren.DramerenSourceOrigin
import com.app.swipe.main.MainActivity
import com.aa.swipe.model.PushMessage
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType
import com.aa.swipe.push.deepLinks.DeepLinkHandler
import com.aa.swipe.v3.drameren.presentation.DramerenHubActivity

/**
 * Deep link handler that builds a back stack: Home (swiper) <- Drameren Hub.
 */
class DramerenBackStackDeepLink : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent? {
        // The clock truncated to an Int usually differs between calls, so FLAG_UPDATE_CURRENT
        // rarely overwrites an earlier notification's pending intent.
        val requestCode = System.currentTimeMillis().toInt()
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val homeIntent = MainActivity.createLaunchIntent(context, NavItemBase.SwiperNavItem)

        val hubIntent = DramerenHubActivity.createIntent(context, DramerenSourceOrigin.DeepLink)
        PushNotificationHelper.putNotificationExtras(hubIntent, messageMetadata)

        return TaskStackBuilder.create(context)
            .addNextIntent(homeIntent)
            .addNextIntent(hubIntent)
            .getPendingIntent(requestCode, flags)
    }
}

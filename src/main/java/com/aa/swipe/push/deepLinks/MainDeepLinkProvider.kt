/*
 * Default push destination: a PendingIntent that opens the main activity on the Swiper tab with
 * the push's tracking id, declared with a non-null return.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import com.app.swipe.main.MainActivity
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata

class MainDeepLinkProvider : DeepLinkProvider {
    override fun getPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: MessageMetadata,
    ): PendingIntent {
        val intent = MainActivity.createIntent(context, SwipeNavMenuOption.Swiper, messageMetadata.trackingId)
        // The time-derived request code keeps separate notifications from sharing one
        // PendingIntent.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}

/*
 * Turns this push type into a PendingIntent that opens the main activity on the Swly tab with the
 * push's tracking id.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import com.app.swipe.main.MainActivity
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata

class SWLYDeepLinkProvider : DeepLinkProvider {
    override fun getPendingIntent(context: Context, pushType: PushType, messageMetadata: MessageMetadata): PendingIntent? {
        val intent = MainActivity.createIntent(context, SwipeNavMenuOption.Swly, messageMetadata.trackingId)
        // The time-based request code and flags match the other main-activity providers.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}

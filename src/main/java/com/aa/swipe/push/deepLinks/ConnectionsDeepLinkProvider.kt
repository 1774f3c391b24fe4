/*
 * Turns a connection push into a PendingIntent that opens the main activity on the Connection tab,
 * carrying the push's tracking id.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import com.app.swipe.main.MainActivity
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata

class ConnectionsDeepLinkProvider : DeepLinkProvider {

    override fun getPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: MessageMetadata,
    ): PendingIntent? {
        val intent = MainActivity.createIntent(context, SwipeNavMenuOption.Connection, messageMetadata.trackingId)

        // The millisecond clock truncated to Int is the request code, so notifications built at
        // different moments don't reuse one PendingIntent.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}

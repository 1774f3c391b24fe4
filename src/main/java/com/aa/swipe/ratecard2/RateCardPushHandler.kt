/*
 * Supplies the title and body of rate card push notifications; every other push behaviour comes
 * from GenericPushHandler.
 */
package com.aa.swipe.ratecard2

import android.content.Context
import com.aa.swipe.push.BroadcastHandler
import com.aa.swipe.push.GenericPushHandler
import com.aa.swipe.push.PushType
import com.aa.swipe.push.deepLinks.DeepLinkProvider
import com.aa.swipe.push.message.MessageMetadata
import com.aa.swipe.R

class RateCardPushHandler(
    pushType: PushType,
    indicatesNewActivity: Boolean,
    quickReplyEnabled: Boolean,
    broadcastHandler: BroadcastHandler?,
    deepLinkProvider: DeepLinkProvider,
) : GenericPushHandler(
    pushType,
    indicatesNewActivity,
    quickReplyEnabled,
    broadcastHandler,
    deepLinkProvider,
) {
    /**
     * Falls back to the app name when the push carries no title, so this never returns null.
     */
    override fun getContentTitle(context: Context, messageMetadata: MessageMetadata, pushType: PushType): String {
        return messageMetadata.title ?: context.getString(R.string.app_name)
    }

    /**
     * Unlike the title, the body has no fallback and may be null.
     */
    override fun getContentText(context: Context, messageMetadata: MessageMetadata, pushType: PushType): String? {
        return messageMetadata.body
    }
}

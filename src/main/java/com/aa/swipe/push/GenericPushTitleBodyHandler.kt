/*
 * Prefers the push's own body and title over the base handler's choices and falls back to them
 * only when a value is null.
 */
package com.aa.swipe.push

import android.content.Context
import com.aa.swipe.push.deepLinks.DeepLinkProvider
import com.aa.swipe.push.message.MessageMetadata

class GenericPushTitleBodyHandler(
    pushType: PushType,
    indicatesNewActivity: Boolean,
    quickReplyEnabled: Boolean,
    broadcastHandler: BroadcastHandler?,
    deepLinkProvider: DeepLinkProvider
) : GenericPushHandler(
    pushType, indicatesNewActivity, quickReplyEnabled, broadcastHandler, deepLinkProvider
) {

    override fun getContentText(
        context: Context,
        messageMetadata: MessageMetadata,
        pushType: PushType
    ): String? {
        // An empty body is kept, because only null falls back.
        return messageMetadata.body ?: super.getContentText(context, messageMetadata, pushType)
    }

    override fun getContentTitle(
        context: Context,
        messageMetadata: MessageMetadata,
        pushType: PushType
    ): String? {
        // Unlike the base, a non-null title is used even when there is no message content.
        return messageMetadata.title ?: super.getContentTitle(context, messageMetadata, pushType)
    }
}

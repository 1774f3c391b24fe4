package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.PushType

/**
 * Builds the tap action for a parsed push; null means no target could be built, and the
 * notification is then posted without a content intent.
 */
interface DeepLinkHandler {
    suspend fun createPendingIntent(context: Context, pushType: PushType, messageMetadata: PushMessage): PendingIntent?
}

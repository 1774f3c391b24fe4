/*
 * Contract for push destinations: map a push type and its metadata to the PendingIntent a
 * notification tap fires, or null.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata

interface DeepLinkProvider {
    fun getPendingIntent(context: Context, pushType: PushType, messageMetadata: MessageMetadata): PendingIntent?
}

/*
 * Declares the hook that push handlers use to pass a message's metadata on to the running app.
 */
package com.aa.swipe.push

import android.content.Context
import com.aa.swipe.push.message.MessageMetadata

interface BroadcastHandler {
    fun broadcastToApp(context: Context?, messageMetadata: MessageMetadata)
}

/*
 * Relays a received connection push to listeners inside the running app as an in-process local
 * broadcast, using the companion's constant as the action and the sender's "userId" from the
 * metadata as its only extra.
 */
package com.aa.swipe.push.connection

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aa.swipe.push.BroadcastHandler
import com.aa.swipe.push.message.MessageMetadata

class ConnectionBroadcastHandler : BroadcastHandler {
    override fun broadcastToApp(context: Context?, messageMetadata: MessageMetadata) {
        // A null context sends nothing.
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(
                Intent(getConnectionReceivedWhileAppOpen())
                    .putExtra("userId", messageMetadata.userId)
            )
        }
    }

    companion object {
        private const val CONNECTION_RECEIVED_WHILE_APP_OPEN = "connectionReceivedWhileAppOpen"
        fun getConnectionReceivedWhileAppOpen(): String = CONNECTION_RECEIVED_WHILE_APP_OPEN
    }
}

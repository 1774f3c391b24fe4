/*
 * Turns a local broadcast into a RealTimeNotification of one fixed RtnType, with Push as the
 * source and the intent's userId as the sender, and passes it to the emitter.
 */
package com.aa.swipe.rtn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.aa.swipe.data.response.WebSyncResponse
import com.aa.swipe.model.Sender
import com.aa.swipe.rtn.service.RtnSource

class RtnReceiver(
        private val type: RtnType,
        private val emitter: (RealTimeNotification) -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra yields a null sender id, not an error.
        val userId = intent?.getStringExtra("userId")
        emitter(createPushNotification(userId))
    }

    fun createPushNotification(userId: String?): RealTimeNotification {
        return type.toNotification(WebSyncResponse(Sender(userId)), RtnSource.Push)
    }
}

/*
 * Base receiver that decodes a JSON push from a broadcast into a PushMessage and hands it to the
 * subclass.
 */
package com.aa.swipe.realtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.aa.swipe.model.PushMessage
import kotlinx.serialization.json.Json

abstract class PushReceiver() : BroadcastReceiver() {
    abstract fun onPushReceived(message: PushMessage)

    override fun onReceive(context: Context?, intent: Intent?) {
        val jsonPush = intent?.getStringExtra("pushReceivedWhileAppOpen")
        // A null intent or missing extra does nothing, while malformed JSON makes decodeFromString
        // throw out of onReceive.
        jsonPush?.let {
            val pushMessage = Json.decodeFromString<PushMessage>(it)
            onPushReceived(pushMessage)
        }
    }
}

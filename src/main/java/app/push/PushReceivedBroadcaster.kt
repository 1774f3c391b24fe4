/*
 * Forwards each push message to in-process listeners by serializing it to JSON and sending it
 * through LocalBroadcastManager, using pushReceivedWhileAppOpen as both the action and the extra
 * key. Intents passed to handleIntent are ignored.
 */
package app.push

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.PushHandler
import kotlinx.serialization.json.Json

/**
 * [PushHandler] that re-emits received push messages as `pushReceivedWhileAppOpen`
 * broadcasts carrying the message encoded as JSON.
 */
class PushReceivedBroadcaster : PushHandler {
    override fun handlePush(context: Context?, message: PushMessage) {
        // With no context there is no broadcast manager to get, so the push is dropped.
        if (context == null) return
        val intent = Intent("pushReceivedWhileAppOpen")
        val json = Json.Default
        val encoded = json.encodeToString(PushMessage.serializer(), message)
        intent.putExtra("pushReceivedWhileAppOpen", encoded)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun handleIntent(context: Context, intent: Intent?) {
        // no op
    }
}

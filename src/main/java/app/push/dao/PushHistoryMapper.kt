package app.push.dao

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

fun PushHistoryItem.toRemoteMessage(): RemoteMessage {
    // Throws JSONException when payload is not valid JSON, before any message is built.
    val json = JSONObject(payload)
    val dataMap: Map<String, String> = json
        .keys()
        .asSequence()
        .associateWith { json.optString(it, "") }

    // If setting the field fails, the message is returned without the payload's data.
    return RemoteMessage(Bundle()).apply {
        try {
            // El campo interno donde se guarda el Map de datos es "b"
            val field = RemoteMessage::class.java.getDeclaredField("b")
            field.isAccessible = true
            field.set(this, dataMap)
        } catch (ignored: Exception) {
            /* Fallback silencioso */
        }
    }
}

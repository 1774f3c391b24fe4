/*
 * Maps WebSync response type names to RealTimeNotification subclasses. Each constant builds its
 * own subtype, and the companion falls back to Generic when no key matches.
 */
package com.aa.swipe.rtn

import com.aa.swipe.data.response.WebSyncResponse
import com.aa.swipe.rtn.service.RtnSource

enum class RtnType(private val key: String) {
    /**
     * Like responses become SWLY notifications, the only constant whose key differs from its
     * subtype name.
     */
    Like("Like") {
        override fun toNotification(response: WebSyncResponse, source: RtnSource): RealTimeNotification = RealTimeNotification.SWLY(response, source)
    },
    Connection("Connection") {
        override fun toNotification(response: WebSyncResponse, source: RtnSource): RealTimeNotification = RealTimeNotification.Connection(response, source)
    },
    Message("Message") {
        override fun toNotification(response: WebSyncResponse, source: RtnSource): RealTimeNotification = RealTimeNotification.Message(response, source)
    };

    abstract fun toNotification(response: WebSyncResponse, source: RtnSource): RealTimeNotification

    companion object {
        // Matches the response type case-insensitively; unknown types become Generic
        @JvmStatic
        fun fromResponse(response: WebSyncResponse, source: RtnSource): RealTimeNotification {
            // For example, a type of "message" yields a Message notification, and any value
            // matching no key yields Generic.
            return values().find { it.key.equals(response.type, true) }
                ?.toNotification(response, source)
                ?: RealTimeNotification.Generic(response, source)
        }
    }
}

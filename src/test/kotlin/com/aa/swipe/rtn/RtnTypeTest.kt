package com.aa.swipe.rtn

import com.aa.swipe.data.response.WebSyncResponse
import com.aa.swipe.model.Sender
import com.aa.swipe.rtn.service.RtnSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A realtime message routed to its notification by its type, and a push broadcast's notification. */
class RtnTypeTest {
    @Test
    fun messageTypeRoutesCaseInsensitivelyAndUnknownIsGeneric() {
        val response = WebSyncResponse(sender = Sender("u1"), title = "Hi", messageType = "message")

        val notification = RtnType.fromResponse(response, RtnSource.WebSync)
        assertTrue(notification is RealTimeNotification.Message)
        assertEquals(RtnSource.WebSync, notification.source)

        // "Like" maps to SWLY; a type no constant names falls back to Generic.
        assertTrue(RtnType.fromResponse(response.copy(messageType = "LIKE"), RtnSource.WebSync) is RealTimeNotification.SWLY)
        assertTrue(RtnType.fromResponse(response.copy(messageType = "Gift"), RtnSource.WebSync) is RealTimeNotification.Generic)
    }

    @Test
    fun pushBroadcastCarriesOnlyTheSender() {
        val notification = RtnReceiver(RtnType.Connection) {}.createPushNotification("u2")
        assertTrue(notification is RealTimeNotification.Connection)
        assertEquals("u2", notification.value.sender?.senderId)
        assertEquals(RtnSource.Push, notification.source)
    }
}

/*
 * Contract for a real-time event connection: callers connect with a URL, user id and event types,
 * then observe parsed events, connection state and last activity time.
 */
package realtime.events

import com.e2p.network.rtn.RealTimeEvent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface RealTimeEventClient {
    val eventFlow: SharedFlow<RealTimeEvent>
    val connectionState: StateFlow<SocketState>
    val lastEventTime: StateFlow<Long>
    fun connect(webSocketUrl: String, encryptedUserId: String, eventTypes: List<String>)
    fun disconnect()
    fun forceReconnect()
}

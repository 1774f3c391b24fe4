package realtime.events

import Cu.I_2
import Wu.h_2

/**
 * One variant per listener callback; OnFailure's response is null whenever the callback got none.
 */
sealed class SocketEvent {
    data class OnOpen(val response: I_2) : SocketEvent()
    data class OnMessage(val text: String) : SocketEvent()
    data class OnBytesMessage(val bytes: h_2) : SocketEvent()
    data class OnClosing(val code: Int, val reason: String) : SocketEvent()
    data class OnClosed(val code: Int, val reason: String) : SocketEvent()
    data class OnFailure(val throwable: Throwable, val response: I_2?) : SocketEvent()
}

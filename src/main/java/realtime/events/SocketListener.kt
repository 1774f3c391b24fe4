package realtime.events

import Cu.I_2
import Cu.N_2
import Cu.O_2
import Wu.h_2

// Forwards each socket callback to onEvent as a SocketEvent.
class SocketListener(private val onEvent: (SocketEvent) -> Unit) : O_2() {

    override fun f(webSocket: N_2, response: I_2) {
        onEvent(SocketEvent.OnOpen(response))
    }

    override fun e(webSocket: N_2, text: String) {
        onEvent(SocketEvent.OnMessage(text))
    }

    override fun d(webSocket: N_2, bytes: h_2) {
        onEvent(SocketEvent.OnBytesMessage(bytes))
    }

    /**
     * Closing and closed arrive as separate events, each carrying its own code and reason.
     */
    override fun b(webSocket: N_2, code: Int, reason: String) {
        onEvent(SocketEvent.OnClosing(code, reason))
    }

    override fun a(webSocket: N_2, code: Int, reason: String) {
        onEvent(SocketEvent.OnClosed(code, reason))
    }

    /**
     * The response may be null; it is forwarded as is, so receivers must handle null.
     */
    override fun c(webSocket: N_2, t: Throwable, response: I_2?) {
        onEvent(SocketEvent.OnFailure(t, response))
    }
}

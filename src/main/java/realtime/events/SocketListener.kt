/*
 * Adapts OkHttp's WebSocketListener to a single callback. Each override wraps its arguments in the
 * matching SocketEvent and passes it to onEvent. The WebSocket argument is dropped, so handlers
 * can't reach the socket through these events.
 */
package realtime.events

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

// Forwards each socket callback to onEvent as a SocketEvent.
class SocketListener(private val onEvent: (SocketEvent) -> Unit) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        onEvent(SocketEvent.OnOpen(response))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        onEvent(SocketEvent.OnMessage(text))
    }

    /**
     * Binary frames arrive in this overload, not the text one, and the bytes are passed on
     * unchanged.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        onEvent(SocketEvent.OnBytesMessage(bytes))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        onEvent(SocketEvent.OnClosing(code, reason))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        onEvent(SocketEvent.OnClosed(code, reason))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        onEvent(SocketEvent.OnFailure(t, response))
    }
}

/*
 * Sealed set of value types, one per OkHttp WebSocket callback, so handlers can match socket
 * activity with an exhaustive when.
 */
package realtime.events

import okhttp3.Response
import okio.ByteString

sealed class SocketEvent {
    data class OnOpen(val response: Response) : SocketEvent()
    data class OnMessage(val text: String) : SocketEvent()
    data class OnBytesMessage(val bytes: ByteString) : SocketEvent()
    data class OnClosing(val code: Int, val reason: String) : SocketEvent()
    data class OnClosed(val code: Int, val reason: String) : SocketEvent()
    /**
     * The response is null when the failure came without an HTTP response.
     */
    data class OnFailure(val throwable: Throwable, val response: Response?) : SocketEvent()
}

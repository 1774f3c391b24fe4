/*
 * States a socket can be in. Closing and Closed keep the close code and reason, and Failed keeps
 * the error.
 */
package realtime.events

sealed class SocketState {
    data object Disconnected : SocketState() {
        override fun toString(): String = "Disconnected"
    }

    data object Connecting : SocketState() {
        override fun toString(): String = "Connecting"
    }

    data object Open : SocketState() {
        override fun toString(): String = "Open"
    }

    data class Closed(val code: Int, val reason: String) : SocketState()
    data class Closing(val code: Int, val reason: String) : SocketState()
    /**
     * The httpCode is nullable because a failure can occur without an HTTP response.
     */
    data class Failed(val throwable: Throwable, val httpCode: Int?) : SocketState()
}

/*
 * Closed set of connection states; Connecting holds an attempt number and Reconnecting the delay
 * in milliseconds before retrying.
 */
package app.messaging2

sealed class ConnectionState {
    object Idle : ConnectionState()
    object Disconnected : ConnectionState()
    data class Connecting(val attempt: Int) : ConnectionState()
    object Connected : ConnectionState()
    data class Reconnecting(val nextDelayMs: Long) : ConnectionState()
    object Failed : ConnectionState()
}

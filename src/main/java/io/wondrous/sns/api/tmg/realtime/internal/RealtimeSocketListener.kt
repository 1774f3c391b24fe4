package io.wondrous.sns.api.tmg.realtime.internal

import okhttp3.Response
import okio.ByteString

/**
 * A callback for reporting changes in the state of your WebSocket connection.
 * This is modelled after [okhttp3.WebSocketListener] just for the sake of convenience.
 */
internal interface RealtimeSocketListener {

    /**
     * Invoked when a web socket has been accepted by the remote peer and may begin
     * transmitting messages.
     */
    fun onOpen(response: Response)

    /**
     * Invoked when a binary message is received from the remote peer.
     */
    fun onMessage(bytes: ByteString)

    /**
     * Invoked when a text (type `0x1`) message has been received.
     */
    fun onMessage(text: String)

    /**
     * Invoked when both peers have indicated that no more messages will be transmitted and the
     * connection has been successfully released. No further calls to this listener will be made.
     */
    fun onClosed(code: Int, reason: String)

    /**
     * Invoked when the remote peer has indicated that no more incoming messages will be
     * transmitted.
     */
    fun onClosing(code: Int, reason: String)

    /**
     * Invoked when the web socket has failed, optionally with the server's response.
     */
    fun onFailure(t: Throwable, response: Response?)

}

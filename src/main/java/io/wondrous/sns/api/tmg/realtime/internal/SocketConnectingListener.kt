/*
 * Turns the server's connection message on an OkHttp web socket into one emitter result. The
 * result is the socket when the server reports the connection established, a
 * ConnectionRefusedException when it does not, or the transport error on failure. Text frames that
 * fail to parse, or parse to other message types, are ignored. A cancellable given to
 * setDisposable is disposed as soon as a result is known.
 */
package io.wondrous.sns.api.tmg.realtime.internal

import com.google.gson.JsonParseException
import com.google.gson.Gson
import io.reactivex.Emitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable
import io.wondrous.sns.api.tmg.exception.ConnectionRefusedException
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import io.reactivex.internal.disposables.CancellableDisposable

/**
 * Listens for [SocketConnectionMessage] to emit an [WebSocket] instance
 * if socket connection was successfully established.
 */
internal class SocketConnectingListener(
    private val emitter: Emitter<WebSocket>,
    private val gson: Gson
) : WebSocketListener() {

    private var disposable: Disposable? = null

    fun setDisposable(disposable: Cancellable?) {
        // Passing null clears any cancellable set earlier.
        this.disposable = disposable?.let(::CancellableDisposable)
    }

    /**
     * A failure disposes and passes the error to the emitter.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Disposing first runs the stored cancellable once, before the error reaches the emitter.
        disposable?.dispose()
        emitter.onError(t)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message: SocketEnvelopeMessage
        try {
            message = gson.fromJson(text, SocketEnvelopeMessage::class.java)
        } catch (e: JsonParseException) {
            return
        }
        // end the task with proper result
        when (message) {
            is SocketConnectionMessage -> {
                disposable?.dispose()
                if (message.isEstablished) {
                    emitter.onNext(webSocket)
                } else {
                    // The refusal text embeds the raw result, which may be null.
                    emitter.onError(ConnectionRefusedException("Connection refused by the server: ${message.result}"))
                }
            }
        }
    }

}

/*
 * Base for socket subscriptions. Subscribe and unsubscribe have the subclass build an RPC,
 * serialize it with Gson, send it over the WebSocket and return whether the socket accepted it. A
 * connected flag backs the Disposable contract, so dispose sends the stop RPC.
 */
package io.wondrous.sns.api.tmg.realtime

import androidx.annotation.CallSuper

import com.google.gson.Gson

import io.reactivex.disposables.Disposable
import io.wondrous.sns.api.tmg.realtime.internal.RealtimeRpcMethod

import okhttp3.WebSocket

abstract class RealtimeSubscription(
    protected val socket: WebSocket,
    protected val gson: Gson
) : Disposable {

    private var connected = false

    @CallSuper
    fun subscribe(): Boolean {
        // The flag is set before sending, so a refused send still reports as connected until
        // unsubscribe.
        connected = true
        return socket.send(gson.toJson(createStartMethod()))
    }

    @CallSuper
    fun unsubscribe(): Boolean {
        connected = false
        return socket.send(gson.toJson(createStopMethod()))
    }

    override fun dispose() {
        // Each call sends the stop RPC again, even when the subscription is already disposed.
        unsubscribe()
    }

    override fun isDisposed(): Boolean {
        return !connected
    }

    protected abstract fun createStartMethod(): RealtimeRpcMethod
    protected abstract fun createStopMethod(): RealtimeRpcMethod
}

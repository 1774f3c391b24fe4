/*
 * Presence subscription: subscribe sends "setActive" and unsubscribe sends "setInactive". Both
 * RPCs carry the same feature list, which is copied from the vararg when each method is built.
 */
package io.wondrous.sns.api.tmg.realtime

import com.google.gson.Gson

import io.wondrous.sns.api.tmg.realtime.internal.PresenceArgs
import io.wondrous.sns.api.tmg.realtime.internal.RealtimeRpcMethod

import okhttp3.WebSocket

class RealtimePresenceSubscription(
    socket: WebSocket,
    gson: Gson,
    vararg val features: String
) : RealtimeSubscription(socket, gson) {
    override fun createStartMethod() = RealtimeRpcMethod("setActive", PresenceArgs(features.asList()))

    override fun createStopMethod() = RealtimeRpcMethod("setInactive", PresenceArgs(features.asList()))
}

/*
 * Topic subscription whose start and stop RPCs are "subscribe" and "unsubscribe". Both are built
 * with SubscribeArgs for the same topic and are sent by the base class's subscribe, unsubscribe
 * and dispose.
 */
package io.wondrous.sns.api.tmg.realtime

import com.google.gson.Gson

import io.wondrous.sns.api.tmg.realtime.internal.RealtimeRpcMethod
import io.wondrous.sns.api.tmg.realtime.internal.SubscribeArgs

import okhttp3.WebSocket

class RealtimeTopicSubscription(
    socket: WebSocket,
    gson: Gson,
    val topic: String
) : RealtimeSubscription(socket, gson) {
    override fun createStartMethod(): RealtimeRpcMethod = RealtimeRpcMethod("subscribe", SubscribeArgs(topic))

    override fun createStopMethod(): RealtimeRpcMethod = RealtimeRpcMethod("unsubscribe", SubscribeArgs(topic))
}

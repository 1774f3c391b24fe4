/*
 * Holds a channel name that Gson writes under the JSON key "channel".
 */
package io.wondrous.sns.api.tmg.realtime.internal

import com.google.gson.annotations.SerializedName

internal data class SubscribeArgs(
        @SerializedName("channel") private val channelName: String
)

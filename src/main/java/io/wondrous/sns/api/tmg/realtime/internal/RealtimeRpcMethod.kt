/*
 * Method name ("method") paired with optional arguments of any type ("args") for Gson
 * serialization.
 */
package io.wondrous.sns.api.tmg.realtime.internal

import com.google.gson.annotations.SerializedName

data class RealtimeRpcMethod(
        @SerializedName("method") val methodName: String,
        @SerializedName("args") val args: Any?
)

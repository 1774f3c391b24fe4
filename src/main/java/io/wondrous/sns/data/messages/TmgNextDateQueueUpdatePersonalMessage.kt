/*
 * Gives a queue position and an optional TmgSkipLine, both read by Gson.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextdate.response.TmgSkipLine

/**
 * skipLine is nullable, while numberInQueue is a plain Int.
 */
data class TmgNextDateQueueUpdatePersonalMessage(
    @SerializedName("numberInQueue") val numberInQueue: Int,
    @SerializedName("skipLine") val skipLine: TmgSkipLine?
) : TmgNextDateRealtimeMessage()

/*
 * Reports the queue position after joining, plus a skipLine offer that may be null.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgJoinToDateQueueResponse(
    @SerializedName("positionInQueue") val positionInQueue: Int,
    @SerializedName("skipLine")
    val skipLine: TmgSkipLine?
)

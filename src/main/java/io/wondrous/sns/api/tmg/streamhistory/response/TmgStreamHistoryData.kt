/*
 * One broadcast in the history list. Its broadcastId is the path value for the per-broadcast top
 * gifters, viewers and new fans calls.
 */
package io.wondrous.sns.api.tmg.streamhistory.response

import com.google.gson.annotations.SerializedName

data class TmgStreamHistoryData(
    @SerializedName("broadcastId") val broadcastId: String,
    @SerializedName("startDate") val startDateInSeconds: Long,
    @SerializedName("endDate") val endDateInSeconds: Long,
    @SerializedName("diamondsCount") val diamondsCount: Int,
    @SerializedName("viewersCount") val viewersCount: Int,
    @SerializedName("newFans") val newFans: Int,
    @SerializedName("streamDescription") val streamDescription: String?,
    @SerializedName("topGifters") val topGifters: List<TmgHistoryTopGifter>?
)

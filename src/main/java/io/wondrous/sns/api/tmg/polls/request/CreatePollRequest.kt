/*
 * Request body that Gson maps for creating a poll on a broadcast, with its title and option texts.
 */
package io.wondrous.sns.api.tmg.polls.request

import com.google.gson.annotations.SerializedName

data class CreatePollRequest(
        @SerializedName("broadcastId") val broadcastId: String,
        @SerializedName("title") val title: String,
        @SerializedName("options") val options: List<String>,
        @SerializedName("diamondsPerVote") val diamonds: Float?
)

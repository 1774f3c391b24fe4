package io.wondrous.sns.api.tmg.polls.model

import com.google.gson.annotations.SerializedName

data class TmgPoll(
        @SerializedName("id") val id: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("options") val options: List<TmgOption>,
        /** The amount of diamonds the poll costs to vote on*/
        @SerializedName("diamondsPerVote") val diamondsPerVote: Int = 0,
        /** The maximum number of votes a user may cast*/
        @SerializedName("userVoteLimit") val userVoteLimit: Int?
)

/*
 * Describes a contestant's place in a game queue as parsed from JSON by Gson, keyed through
 * SerializedName.
 */
package io.wondrous.sns.api.tmg.nextdate.model

import com.google.gson.annotations.SerializedName

/**
 * Only the two identifiers are non-null; queue count, reason and both round numbers may be absent.
 */
data class TmgNextDateContestantInfo(
    @SerializedName("userNetworkId")
    val userNetworkId: String,
    @SerializedName("streamClientId")
    val streamClientId: String,
    @SerializedName("queueCount")
    val queueCount: Int?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("currentRound")
    val currentRound: Int?,
    @SerializedName("datedRound")
    val datedRound: Int?
)

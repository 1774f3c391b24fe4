/*
 * Holds a user's broadcast summary as read by Gson: viewer count, broadcast id, talent names,
 * badge details and an optional most recent broadcast.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.annotations.SerializedName

data class TmgUserBroadcastDetails(
    @SerializedName("viewers")
    val viewers: Int = 0,
    @SerializedName("id")
    val id: String,
    @SerializedName("talents")
    val talents: List<String> = emptyList(),
    @SerializedName("talentDetails")
    val talentDetails: List<TmgBadge> = emptyList(),
    @SerializedName("mostRecentBroadcast")
    val mostRecentBroadcast: TmgMostRecentBroadcast?
)

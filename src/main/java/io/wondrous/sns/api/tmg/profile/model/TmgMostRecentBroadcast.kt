/*
 * Read-only record of a broadcast: its id, an update time as a Long and whether it is active.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.annotations.SerializedName

data class TmgMostRecentBroadcast(
    @SerializedName("id") val broadcastId: String,
    @SerializedName("updatedAt") val updatedAt: Long,
    @SerializedName("isActive") val isActive: Boolean
)

/*
 * A broadcast user's network id and social network; TmgBroadcastMetadataResponse combines both
 * into its user key.
 */
package io.wondrous.sns.api.tmg.metadata.response

import com.google.gson.annotations.SerializedName

data class TmgBroadcastUserMeta(
    @SerializedName("networkUserId")
    val networkUserId: String,
    @SerializedName("socialNetwork")
    val socialNetwork: TmgBroadcastNetworkMeta
)

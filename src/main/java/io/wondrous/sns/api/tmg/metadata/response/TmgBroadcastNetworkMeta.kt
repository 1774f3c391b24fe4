/*
 * Gson model holding a social network's name, read from socialNetworkName.
 */
package io.wondrous.sns.api.tmg.metadata.response

import com.google.gson.annotations.SerializedName

data class TmgBroadcastNetworkMeta(
    @SerializedName("socialNetworkName")
    val name: String
)

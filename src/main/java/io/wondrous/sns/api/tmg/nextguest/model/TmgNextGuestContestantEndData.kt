/*
 * Identifies a contestant whose turn ended, by network and stream client ids, with the server's
 * reason kept as a plain string.
 */
package io.wondrous.sns.api.tmg.nextguest.model

import com.google.gson.annotations.SerializedName

data class TmgNextGuestContestantEndData(
    @SerializedName("userNetworkId")
    val userNetworkId: String,
    @SerializedName("streamClientId")
    val streamClientId: String,
    @SerializedName("reason")
    val reason: String
)

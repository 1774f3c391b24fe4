/*
 * Reply of the next-contestant call, giving the chosen contestant's ids together with the
 * queueCount reported alongside them.
 */
package io.wondrous.sns.api.tmg.nextguest.model

import com.google.gson.annotations.SerializedName

data class TmgNextGuestContestantInfo(
    @SerializedName("userNetworkId")
    val userNetworkId: String,
    @SerializedName("streamClientId")
    val streamClientId: String,
    @SerializedName("queueCount")
    val queueCount: Int
)

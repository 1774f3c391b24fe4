/*
 * A Nearby message of type "connected" carrying session, claim and initiator ids. initiatorId is
 * stored under the JSON key "initiator".
 */
package io.wondrous.sns.nextdate.datenight.nearby

import com.google.gson.annotations.SerializedName

data class ConnectedNearbyMessage(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("claimId") val claimId: String,
    @SerializedName("initiator") val initiatorId: String
) : NearbyMessage {

    override val type: String
        get() = "connected"
}

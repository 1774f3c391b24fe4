/*
 * Gson request body identifying a reported user by network id, along with stream client and
 * broadcast ids; only chatParticipantId may be null.
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgReportContestantRequest(
    @SerializedName("reportedUserNetworkId") private val reportedUserNetworkId: String,
    @SerializedName("chatParticipantId") private val chatParticipantId: String?,
    @SerializedName("streamClientId") private val streamClientId: String,
    @SerializedName("broadcastId") private val broadcastId: String
)

/*
 * Maps the client's queue status: past participation, queue position, and an optional skip-line
 * entry.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgClientStatusResponse(
    @SerializedName("wasParticipant") val wasParticipant: Boolean,
    @SerializedName("numberInQueue") val numberInQueue: Int,
    @SerializedName("skipLine") val skipLine: TmgSkipLine?
)

/*
 * Gson response reporting whether the client was a participant, whether it is favorited, and its
 * number in the queue.
 */
package io.wondrous.sns.api.tmg.nextguest.response

import com.google.gson.annotations.SerializedName

data class TmgClientStatusResponse(
    @SerializedName("wasParticipant") val wasParticipant: Boolean,
    @SerializedName("isFavorited") val isFavorited: Boolean,
    @SerializedName("numberInQueue") val numberInQueue: Int
)

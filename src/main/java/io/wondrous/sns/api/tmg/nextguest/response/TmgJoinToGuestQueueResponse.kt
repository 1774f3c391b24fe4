/*
 * Gson response holding the joined client's position in the queue.
 */
package io.wondrous.sns.api.tmg.nextguest.response

import com.google.gson.annotations.SerializedName

data class TmgJoinToGuestQueueResponse(
    @SerializedName("positionInQueue") val positionInQueue: Int
)

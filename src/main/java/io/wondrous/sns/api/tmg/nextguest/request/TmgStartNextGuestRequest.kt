/*
 * Gson request body that starts a game on a broadcast; roundTime and allowRepeats are nullable, so
 * a caller can omit either one.
 */
package io.wondrous.sns.api.tmg.nextguest.request

import com.google.gson.annotations.SerializedName

data class TmgStartNextGuestRequest(
    @SerializedName("broadcastId") val broadcastId: String,
    @SerializedName("roundTime") val roundTime: Int?,
    @SerializedName("allowRepeats") val allowRepeats: String?
)

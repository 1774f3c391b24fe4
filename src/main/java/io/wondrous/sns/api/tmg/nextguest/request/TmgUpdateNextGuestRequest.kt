/*
 * Gson request body that changes the round time and repeat setting; both fields are nullable.
 */
package io.wondrous.sns.api.tmg.nextguest.request

import com.google.gson.annotations.SerializedName

data class TmgUpdateNextGuestRequest(
    @SerializedName("roundTime") val roundTime: Int?,
    @SerializedName("allowRepeats") val allowRepeats: String?
)

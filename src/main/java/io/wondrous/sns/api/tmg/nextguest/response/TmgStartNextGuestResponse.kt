/*
 * Gson response carrying the string id of the started game.
 */
package io.wondrous.sns.api.tmg.nextguest.response

import com.google.gson.annotations.SerializedName

data class TmgStartNextGuestResponse(
    @SerializedName("gameId") val gameId: String
)

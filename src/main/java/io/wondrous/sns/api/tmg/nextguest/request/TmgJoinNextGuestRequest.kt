/*
 * Gson request body naming the game to join and the joining stream client by their string ids.
 */
package io.wondrous.sns.api.tmg.nextguest.request

import com.google.gson.annotations.SerializedName

data class TmgJoinNextGuestRequest(
    @SerializedName("gameId") val gameId: String,
    @SerializedName("streamClientId") val streamClientId: String
)

/*
 * Gson request body pairing a required broadcast id with a game id.
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgAcceptRoundNextDateRequest(
    @SerializedName("broadcastId") private val broadcastId: String,
    @SerializedName("gameId") private val gameId: String
)

/*
 * Gson request body with a game id and a stream client id; blindModeActivated is nullable, and the
 * other two are required.
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgJoinNextDateRequest(
    @SerializedName("gameId") private val gameId: String,
    @SerializedName(value = "streamClientId") private val streamClientId: String,
    @SerializedName(value = "blindModeActivated") private val blindModeActivated: Boolean?
)

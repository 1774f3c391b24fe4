/*
 * Holds a game id and its repeat setting. allowRepeats is a String, and Gson's string adapter also
 * stores a JSON boolean as its text.
 */
package io.wondrous.sns.api.tmg.nextguest.model

import com.google.gson.annotations.SerializedName

data class TmgNextGuestGameData(
    @SerializedName("gameId")
    val gameId: String,
    @SerializedName("allowRepeats")
    val allowRepeats: String
)

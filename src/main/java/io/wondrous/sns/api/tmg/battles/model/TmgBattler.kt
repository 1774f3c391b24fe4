/*
 * Holds the minimal per-streamer battle data read from JSON by Gson: broadcast, stream client,
 * user and vote count, where streamClientId may be null.
 */
package io.wondrous.sns.api.tmg.battles.model

import com.google.gson.annotations.SerializedName

data class TmgBattler(
        @SerializedName("broadcastId")
        val broadcastId: String,

        @SerializedName("streamClientId")
        val streamClientId: String?,

        @SerializedName("userId")
        val userId: String,

        @SerializedName("votes")
        val votes: Int = 0
)

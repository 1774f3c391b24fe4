/*
 * Holds one battle participant as parsed from JSON by Gson, with each property bound to the key in
 * its SerializedName annotation.
 */
package io.wondrous.sns.api.tmg.battles.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.topfans.TmgTopFan

/**
 * Has the same broadcast, user, stream client and vote fields as TmgBattler, plus profile, wins,
 * lifetime diamonds and top fans; streamClientId and topFans may be null.
 */
data class TmgBattleStreamer(
        @SerializedName("broadcastId")
        val broadcastId: String,

        @SerializedName("userId")
        val userId: String,

        @SerializedName("streamClientId")
        val streamClientId: String?,

        @SerializedName("winsCount")
        val winsCount: Int = 0,

        @SerializedName("lifetimeDiamondsEarned")
        val lifetimeDiamondsEarned: Int = 0,

        @SerializedName("votes")
        val votes: Int = 0,

        @SerializedName("profile")
        val profile: TmgProfile,

        @SerializedName("topFans")
        val topFans: List<TmgTopFan>?
)

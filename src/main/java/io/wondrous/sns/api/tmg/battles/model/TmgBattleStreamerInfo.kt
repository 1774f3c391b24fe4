/*
 * Links a battle streamer's user to two stream client ids, one for the battle stream and one for
 * the original stream, parsed by Gson.
 */
package io.wondrous.sns.api.tmg.battles.model

import com.google.gson.annotations.SerializedName

data class TmgBattleStreamerInfo(
        @SerializedName("userId")
        val userId: String,

        @SerializedName("battleStreamClientId")
        val battleStreamClientId: String,

        @SerializedName("originalStreamClientId")
        val originalStreamClientId: String,

        @SerializedName("lifetimeDiamondsEarned")
        val lifetimeDiamondsEarned: Long = 0L
)

/*
 * Models one battle as returned in JSON and parsed by Gson: its id, tag, state, optional winner,
 * round timing and the competing streamers.
 */
package io.wondrous.sns.api.tmg.battles.model

import com.google.gson.annotations.SerializedName

/**
 * The duration and cooldown fields are whole seconds, while roundStartTime, roundEndTime and
 * winnerId are nullable, so any of them may be absent from the JSON.
 */
data class TmgSnsBattle(
        @SerializedName("battleId")
        val battleId: String,

        @SerializedName("tag")
        val tag: String,

        @SerializedName("winnerId")
        val winnerId: String?,

        @SerializedName("state")
        val state: String,

        @SerializedName("roundDurationSeconds")
        val roundDurationSeconds: Int,

        @SerializedName("timeRemainingPillDurationSeconds")
        val timeRemainingPillDurationSeconds: Int,

        @SerializedName("cooldownSeconds")
        val cooldownSeconds: Int,

        @SerializedName("roundStartTime")
        val roundStartTime: Long?,

        @SerializedName("roundEndTime")
        val roundEndTime: Long?,

        @SerializedName("streamers")
        val streamers: List<TmgBattleStreamer>
)

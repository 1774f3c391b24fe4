/*
 * Holds a battle broadcast update read through Gson annotations: the battle id, the participating
 * streams, and round and battle timing in epoch seconds.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamerInfo

/**
 * Only the round start time is required; round end and battle end may be absent.
 */
data class TmgBattleBroadcastMessage(
    @SerializedName("battleId")
    val battleId: String,
    @SerializedName("streamIds")
    val streamIds: List<TmgBattleStreamerInfo> = emptyList(),
    @SerializedName("roundStartTime")
    val roundStartTimeEpochInSeconds: Long,
    @SerializedName("roundEndTime")
    val roundEndTimeEpochInSeconds: Long?,
    @SerializedName("battleEndTime")
    val battleEndTimeEpochInSeconds: Long?,
    @SerializedName("isRematch")
    val isRematch: Boolean = false
) : TmgBattleRealtimeMessage()

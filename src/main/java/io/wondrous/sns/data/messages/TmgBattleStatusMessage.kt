/*
 * Carries a battle status update as a TmgBattleRealtimeMessage, with Gson mapping each JSON key
 * named in @SerializedName onto its field.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.battles.model.TmgBattler

data class TmgBattleStatusMessage(
        @SerializedName("tag") val tag: String,
        @SerializedName("battleId") val battleId: String,
        @SerializedName("timeRemaining") val timeRemaining: Int,
        @SerializedName("battleEndTime") val battleEndTime: Long,
        @SerializedName("streamers") val streamers: List<TmgBattler>,
        @SerializedName("winnerId") val winnerId: String? = null,
        @SerializedName("disqualifiedUserId") val disqualifiedUserId: String? = null,
        @SerializedName("roundResult") val roundResult: String? = null
) : TmgBattleRealtimeMessage()

/*
 * Carries the top-fans list for one broadcast in a battle, mapped by Gson from the @SerializedName
 * keys as a TmgBattleRealtimeMessage.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.topfans.TmgTopFan

data class TmgBattleTopFansListMessage(
    @SerializedName("battleId") val battleId: String,
    @SerializedName("broadcastId") val broadcastId: String,
    @SerializedName("topFans") val topFans: List<TmgTopFan>
) : TmgBattleRealtimeMessage()

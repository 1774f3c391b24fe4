/*
 * Realtime message saying a battle ended, with an optional reason defaulting to null.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

data class TmgBattleEndMessage(
        @SerializedName("battleId")
        val battleId: String,
        @SerializedName("reason")
        val reason: String? = null
) : TmgBattleRealtimeMessage()

/*
 * Carries a battle rematch status string as a TmgBattleRealtimeMessage.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

data class TmgBattlesRematchMessage(
    @SerializedName("status") val status: String
) : TmgBattleRealtimeMessage()

/*
 * Realtime message saying that the battle challenge with the given challengeId was cancelled,
 * exposed as BattleChallengeCancelledMessage.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.model.battles.BattleChallengeCancelledMessage

data class TmgBattleChallengeCancelledMessage(
        @SerializedName("challengeId")
        override val challengeId: String
) : TmgBattleRealtimeMessage(), BattleChallengeCancelledMessage

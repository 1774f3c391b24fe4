/*
 * Carries one battle vote, naming the voter and the user voted for, with the running totals, as a
 * TmgBattleRealtimeMessage.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.battles.TmgBattleVote

data class TmgBattleVoteMessage(
        @SerializedName("voterId") val voterId: String,
        @SerializedName("userId") val userId: String,
        @SerializedName("vote") val vote: TmgBattleVote,
        @SerializedName("winningId") val winningId: String?,
        @SerializedName("voteTotals") val voteTotals: List<TmgVoteTotal>
) : TmgBattleRealtimeMessage() {
    init {
        // Building the message throws IllegalArgumentException unless there are exactly two
        // totals, so a list of one or three fails.
        require(voteTotals.size == 2)
    }
}

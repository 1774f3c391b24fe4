/*
 * Describes a newly created two-streamer battle with its tag, round, pill and cooldown durations,
 * and an optional primary viewer token. Through WithChannelToken it reports a viewer token type
 * and builds a channel token from the token string and its expiration for the first streamer's
 * broadcast, or returns null when either part is missing.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.TokenType
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamer
import io.wondrous.sns.tokens.WithChannelToken
import java.util.Calendar
import java.util.Date

data class TmgBattleCreatedMessage(
    @SerializedName("battleId")
    val battleId: String,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("roundDurationSeconds")
    val roundDurationSeconds: Int = 0,
    @SerializedName("timeRemainingPillDurationSeconds")
    val timeRemainingPillDurationSeconds: Int = 0,
    @SerializedName("cooldownSeconds")
    val cooldownSeconds: Int = 0,
    @SerializedName("streamers")
    val streamers: List<TmgBattleStreamer> = emptyList(),
    @SerializedName("primaryViewerToken")
    val apiToken : String? = null,
    @SerializedName("primaryViewerTokenExpiration")
    val tokenExpiration: Long?  = null
) : TmgBattleRealtimeMessage(), WithChannelToken {
    init {
        // Construction throws IllegalArgumentException unless exactly two streamers are listed,
        // which also lets streamers.first() in getToken succeed.
        require(streamers.size == 2)
    }


    override fun getTokenType(): TokenType = TokenType.VIEWER
    override fun getToken(): ActiveChannelToken? {
        // A token without an expiration, or the reverse, yields null.
        return if (apiToken != null && tokenExpiration != null) {
            Calendar.getInstance()
                    .also { it.time = Date(tokenExpiration) }
                    // the token is issued for the first streamer's broadcast
                    .let { ActiveChannelToken(streamers.first().broadcastId, apiToken, it) }
        }
        else {
            null
        }
    }
}

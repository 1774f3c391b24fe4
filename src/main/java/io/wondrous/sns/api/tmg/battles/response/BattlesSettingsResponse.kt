/*
 * Holds battle settings read from JSON; both flags default to true when omitted.
 */
package io.wondrous.sns.api.tmg.battles.response

import com.google.gson.annotations.SerializedName

data class BattlesSettingsResponse(
    @SerializedName("acceptingChallenges")
    val acceptingChallenges: Boolean = true,
    @SerializedName("mergeBattleChat")
    val mergeBattleChat: Boolean = true
)

/*
 * Long snooze game rule as a name/value string pair, defaulting both to
 * KnownGameRules.LongSnoozeSeconds when omitted.
 */
package com.aa.swipe.model.game

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LongSnoozeGameRule(
    @SerializedName("name")
    override val name: String = KnownGameRules.LongSnoozeSeconds.jsonName,
    @SerializedName("value")
    override val value: String = KnownGameRules.LongSnoozeSeconds.defaultValue
) : GameRule()

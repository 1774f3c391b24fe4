/*
 * Short snooze game rule as a name/value string pair, defaulting both to
 * KnownGameRules.ShortSnoozeSeconds when not passed.
 */
package com.aa.swipe.model.game

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortSnoozeGameRule(
    @SerializedName("name")
    override val name: String = KnownGameRules.ShortSnoozeSeconds.jsonName,
    @SerializedName("value")
    override val value: String = KnownGameRules.ShortSnoozeSeconds.defaultValue
) : GameRule()

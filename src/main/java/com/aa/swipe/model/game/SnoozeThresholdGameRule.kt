/*
 * Snooze threshold game rule as a name/value string pair, defaulting both to
 * KnownGameRules.SnoozeThreshold when not passed.
 */
package com.aa.swipe.model.game

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnoozeThresholdGameRule(
    @SerializedName("name")
    override val name: String = KnownGameRules.SnoozeThreshold.jsonName,
    @SerializedName("value")
    override val value: String = KnownGameRules.SnoozeThreshold.defaultValue
) : GameRule()

package com.aa.swipe.model.game

import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, it carries the SnoozeThreshold name and default value.
 */
data class SnoozeThresholdGameRule(
    @SerializedName("name")
    override val name: String = KnownGameRules.SnoozeThreshold.jsonName,
    @SerializedName("value")
    override val value: String = KnownGameRules.SnoozeThreshold.defaultValue
) : GameRule()

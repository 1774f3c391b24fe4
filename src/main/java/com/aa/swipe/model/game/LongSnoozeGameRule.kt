package com.aa.swipe.model.game

import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, it carries the LongSnoozeSeconds name and default value.
 */
data class LongSnoozeGameRule(
    @SerializedName("name")
    override val name: String = KnownGameRules.LongSnoozeSeconds.jsonName,
    @SerializedName("value")
    override val value: String = KnownGameRules.LongSnoozeSeconds.defaultValue
) : GameRule()

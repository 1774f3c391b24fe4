package com.aa.swipe.model.game

import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, it carries the ShortSnoozeSeconds name and default value.
 */
data class ShortSnoozeGameRule(
    @SerializedName("name")
    override val name: String = KnownGameRules.ShortSnoozeSeconds.jsonName,
    @SerializedName("value")
    override val value: String = KnownGameRules.ShortSnoozeSeconds.defaultValue
) : GameRule()

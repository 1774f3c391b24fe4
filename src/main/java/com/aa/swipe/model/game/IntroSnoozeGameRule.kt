/*
 * Intro snooze game rule as a name/value string pair, defaulting both to
 * KnownGameRules.IntroSnoozeSeconds when not passed.
 */
package com.aa.swipe.model.game

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntroSnoozeGameRule(
    @SerializedName("name")
    override val name: String = KnownGameRules.IntroSnoozeSeconds.jsonName,
    @SerializedName("value")
    override val value: String = KnownGameRules.IntroSnoozeSeconds.defaultValue
) : GameRule()

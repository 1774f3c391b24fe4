package com.aa.swipe.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import r8.Logger

@Parcelize
@Serializable
open class GameRule constructor(val name: String, val value: String) : Parcelable {

    class UnknownGameRule constructor(name: String, value: String) : GameRule(name, value) {
        /**
         * Logging runs in the constructor, so every instance of an unrecognized rule reports one
         * error, even when built repeatedly.
         */
        init {
            // Reports a rule that is not among the known game rules
            val e = UnknownGameRuleException("Unknown Game Rule:[$name][$value]")
            Logger.error("UnknownGameRule", e, e.message ?: "")
        }
    }

    /**
     * Defaults come from KnownGameRules, so a no-argument instance carries that rule's JSON name
     * and default value, still as a string even for seconds.
     */
    class IntroSnoozeGameRule constructor(
        name: String = KnownGameRules.IntroSnoozeSeconds.jsonName,
        value: String = KnownGameRules.IntroSnoozeSeconds.defaultValue
    ) : GameRule(name, value)

    class ShortSnoozeGameRule constructor(
        name: String = KnownGameRules.ShortSnoozeSeconds.jsonName,
        value: String = KnownGameRules.ShortSnoozeSeconds.defaultValue
    ) : GameRule(name, value)

    class LongSnoozeGameRule constructor(
        name: String = KnownGameRules.LongSnoozeSeconds.jsonName,
        value: String = KnownGameRules.LongSnoozeSeconds.defaultValue
    ) : GameRule(name, value)

    class SnoozeThresholdGameRule constructor(
        name: String = KnownGameRules.SnoozeThreshold.jsonName,
        value: String = KnownGameRules.SnoozeThreshold.defaultValue
    ) : GameRule(name, value)

    class MaxCardsToSelectPerDeck constructor(
        name: String = KnownGameRules.MaxCardsToSelectPerDeck.jsonName,
        value: String = KnownGameRules.MaxCardsToSelectPerDeck.defaultValue
    ) : GameRule(name, value)
}

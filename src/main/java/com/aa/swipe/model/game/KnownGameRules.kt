package com.aa.swipe.model.game

/**
 * The game rules the app understands: each rule's JSON name (matched ignoring case) and the value
 * used when a game's metadata does not carry it.
 */
enum class KnownGameRules(val jsonName: String, val defaultValue: String) {
    IntroSnoozeSeconds("introSnoozeSeconds", "86400") {
        override fun create(name: String, value: String?): GameRule =
            IntroSnoozeGameRule(name, value ?: defaultValue)
    },
    ShortSnoozeSeconds("shortSnoozeSeconds", "86400") {
        override fun create(name: String, value: String?): GameRule =
            ShortSnoozeGameRule(name, value ?: defaultValue)
    },
    LongSnoozeSeconds("longSnoozeSeconds", "604800") {
        override fun create(name: String, value: String?): GameRule =
            LongSnoozeGameRule(name, value ?: defaultValue)
    },
    SnoozeThreshold("snoozeThreshold", "3") {
        override fun create(name: String, value: String?): GameRule =
            SnoozeThresholdGameRule(name, value ?: defaultValue)
    },
    MaxCardsToSelectPerDeck("maxCardsToSelectPerDeck", "3") {
        override fun create(name: String, value: String?): GameRule =
            GameRule.MaxCardsToSelectPerDeck(name, value ?: defaultValue)
    };

    abstract fun create(name: String, value: String?): GameRule
}

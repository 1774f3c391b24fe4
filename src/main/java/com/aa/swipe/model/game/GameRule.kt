package com.aa.swipe.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A named game setting and its value, kept as a string even for seconds. Known rules are built by
 * KnownGameRules; anything else becomes an UnknownGameRule.
 */
@Serializable
abstract class GameRule : Parcelable {
    abstract val name: String
    abstract val value: String

    @Parcelize
    data class MaxCardsToSelectPerDeck(
        override val name: String = KnownGameRules.MaxCardsToSelectPerDeck.jsonName,
        override val value: String = KnownGameRules.MaxCardsToSelectPerDeck.defaultValue
    ) : GameRule()
}

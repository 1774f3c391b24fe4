package com.aa.swipe.game.interstitial.rules

/** The interstitial a game shows now, and the one it shows once that one has been snoozed. */
data class GameInterstitialRuleSet(
    val interstitialType: GameInterstitialType,
    val afterSnoozeType: GameInterstitialType
)

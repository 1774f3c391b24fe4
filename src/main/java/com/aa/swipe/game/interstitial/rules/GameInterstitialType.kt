package com.aa.swipe.game.interstitial.rules

/** The interstitial a game can show; value is what travels in an Intent extra. */
enum class GameInterstitialType(val value: String) {
    IntroInterstitial("intro"),
    ReminderInterstitial("reminder"),
    NewContentInterstitial("new_content"),
    NoInterstitial("none");

    companion object {
        fun fromValue(value: String?): GameInterstitialType =
            entries.firstOrNull { it.value == value } ?: NoInterstitial
    }
}

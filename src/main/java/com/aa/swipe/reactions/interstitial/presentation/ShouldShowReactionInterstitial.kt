package com.aa.swipe.reactions.interstitial.presentation

import com.aa.swipe.util.AppPreferences

/**
 * Whether the swiper shows the reactions interstitial after a swipe: only while it has not been
 * shown to this user; a true answer records it as shown, with the time it was shown.
 * No file held it; written from its caller (SwiperViewModel) and the reaction-interstitial
 * preferences in AppPreferences.
 */
class ShouldShowReactionInterstitial(private val appPreferences: AppPreferences) {
    fun shouldShow(): Boolean {
        if (appPreferences.isReactionInterstitialShown()) return false
        appPreferences.setReactionInterstitialShown(true)
        appPreferences.setReactionInterstitialTimestamp(System.currentTimeMillis())
        return true
    }
}

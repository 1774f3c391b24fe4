package com.selvetor.interstitials

/** The interstitial screens [TmgInterstitials] can ask the app to show. */
enum class TmgInterstitial {
    SAFETY_PLEDGE
}

package com.aa.swipe.interstitial

/** When the interstitials are evaluated: at the app's launch, or after one was dismissed. */
enum class InterstitialEvaluationType {
    OnLaunch,
    Successive,
}

/*
 * Commands the distance interstitial view model sends to its fragment.
 */
package com.aa.swipe.distance.model

enum class DistanceInterstitialCommand {
    START_SETTINGS,
    DISMISS_DIALOG,
    NONE;
}

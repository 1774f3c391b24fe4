/*
 * States of the interstitial; DEFAULT enables the settings button, SETTINGS_STARTED disables it.
 */
package com.aa.swipe.distance.model

enum class DistanceInterstitialState(private val settingsButtonEnabled: Boolean) {
    DEFAULT(true),
    SETTINGS_STARTED(false);
}

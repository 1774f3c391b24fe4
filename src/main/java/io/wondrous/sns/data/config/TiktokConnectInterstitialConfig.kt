/*
 * Holds the interstitial switch and the interval between showings, in milliseconds.
 */
package io.wondrous.sns.data.config

data class TiktokConnectInterstitialConfig(
    val isEnabled: Boolean,
    val intervalMillis: Long
)

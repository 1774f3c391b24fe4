/*
 * Closed set of commands for the filter interstitial: default, settings, dismiss.
 */
package com.aa.swipe.editprofile.filterinterstitial.model

sealed class FilterInterstitialCommand {

    object Default : FilterInterstitialCommand()

    object GoToSettings : FilterInterstitialCommand()

    object Dismiss : FilterInterstitialCommand()
}

/*
 * Defines the one-shot commands the intro interstitial's ViewModel emits for its fragment to act
 * on.
 */
package com.aa.swipe.tmg.ui.introinterstitial

sealed class LiveStreamIntroInterstitialCommand {
    object Default : LiveStreamIntroInterstitialCommand()
    object GoToLiveStreaming : LiveStreamIntroInterstitialCommand()
    object Dismiss : LiveStreamIntroInterstitialCommand()
}

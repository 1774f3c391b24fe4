package com.app.swipe.v3.discovery.presentation.peaktime

import app.interstitial.PeakTimeInterstitialResponse
import mvi.Command

/**
 * One-shot side effects emitted by [PeakTimeInterstitialViewModel].
 */
sealed class PeakTimeEffect : Command() {

    /** Close the interstitial with the given response. */
    data class Close(val response: PeakTimeInterstitialResponse) : PeakTimeEffect()
}

package com.app.swipe.v3.discovery.presentation.peaktime

import app.interstitial.PeakTimeInterstitialResponse
import com.aa.swipe.mvi.vm.MviCommand

/**
 * One-shot side effects emitted by [PeakTimeInterstitialViewModel].
 */
sealed class PeakTimeEffect : MviCommand() {

    /** Close the interstitial with the given response. */
    data class Close(val response: PeakTimeInterstitialResponse) : PeakTimeEffect()
}

package com.aa.swipe.alcdiscounts.interstitial.model

import com.aa.swipe.mvi.vm.MviCommand
import app.ratecard.RateCard

/**
 * Results for the UI: handle a specific card's CTA, or close.
 */
sealed class AlcDiscountsInterstitialCommand : MviCommand() {
    /** Handle the CTA of the given rate card. */
    data class CtaClicked(val rateCard: RateCard) : AlcDiscountsInterstitialCommand()

    /** Close the interstitial. */
    data object Exit : AlcDiscountsInterstitialCommand()
}

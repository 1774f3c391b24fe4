package com.aa.swipe.alcdiscounts.interstitial.model

import com.aa.swipe.mvi.vm.MviAction
import app.ratecard.RateCard

/**
 * Events raised by the interstitial; card events carry the RateCard they refer to.
 */
sealed class AlcDiscountsInterstitialAction : MviAction() {
    /** A card was displayed. */
    data class CardDisplayed(val card: RateCard) : AlcDiscountsInterstitialAction()

    /** User tapped a card's CTA. */
    data class CtaClicked(val card: RateCard) : AlcDiscountsInterstitialAction()

    /** User dismissed the interstitial. */
    data object DismissClicked : AlcDiscountsInterstitialAction()
}

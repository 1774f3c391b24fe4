/*
 * MVI state holding rate cards, defaulting to an empty list with loading set true.
 */
package com.aa.swipe.alcdiscounts.interstitial.model

import com.aa.swipe.mvi.vm.MviState
import app.ratecard.RateCard

data class AlcDiscountsInterstitialState(
    private val loading: Boolean = true,
    val cards: List<RateCard> = emptyList(),
) : MviState()

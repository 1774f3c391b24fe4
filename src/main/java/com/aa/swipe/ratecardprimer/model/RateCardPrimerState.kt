package com.aa.swipe.ratecardprimer.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.ratecardprimer.repository.FeatureComparison

/**
 * The primer screen: loading until the member's name arrives, then the comparison once fetched.
 * selectedTabIndex is the position of the shown card in featureComparison.cards.
 */
data class RateCardPrimerState(
    val isLoading: Boolean = true,
    val featureComparison: FeatureComparison? = null,
    val userName: String = "",
    val brandName: String = "",
    val selectedTabIndex: Int = 0,
) : MviState()

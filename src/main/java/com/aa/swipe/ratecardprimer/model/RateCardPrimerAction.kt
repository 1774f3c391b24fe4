package com.aa.swipe.ratecardprimer.model

import com.aa.swipe.mvi.vm.MviAction

sealed class RateCardPrimerAction : MviAction() {
    /** skipAnalytics: when true, the free-CTA event is not sent. */
    data class ContinueTapped(val skipAnalytics: Boolean = false) : RateCardPrimerAction()

    data object CtaTapped : RateCardPrimerAction()

    /** tabIndex: the tapped card's position in the comparison's cards. */
    data class TabTapped(val tabIndex: Int) : RateCardPrimerAction()
}

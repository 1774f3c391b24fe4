package com.aa.swipe.ratecardprimer.model

import app.ratecard.RateCardType2
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

/**
 * What the rate card primer asks of its host: go on with onboarding, or open the paywall for the
 * chosen tier with the member's own profile.
 */
sealed class RateCardPrimerCommand : MviCommand() {
    data object Continue : RateCardPrimerCommand()

    data class ShowPaywall(
        val rateCardType: RateCardType2,
        val sourceOrigin: SourceOrigin,
        val sourceEvent: SourceEvent,
        val selfUserProfile: User,
    ) : RateCardPrimerCommand()
}

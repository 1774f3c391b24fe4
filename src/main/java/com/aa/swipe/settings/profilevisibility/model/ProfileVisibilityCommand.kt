/*
 * Commands for the profile visibility screen: leave it, or open subscriptions with a rate card
 * type plus its source origin and event.
 */
package com.aa.swipe.settings.profilevisibility.model

import com.aa.swipe.mvi.vm.MviCommand
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

sealed class ProfileVisibilityCommand : MviCommand() {
    data object LeaveActivity : ProfileVisibilityCommand()
    data class ShowSubscriptions(
        val rateCardType: RateCardType2,
        val source: SourceOrigin,
        val event: SourceEvent
    ) : ProfileVisibilityCommand()
}

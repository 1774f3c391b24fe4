package com.aa.swipe.spotlight.notesratecard.model

import app.ratecard.RateCardPackage
import com.aa.swipe.mvi.vm.MviState
import java.util.Date

sealed class NoteRateCardState : MviState() {
    data object Loading : NoteRateCardState()

    /** offerEndsAt is set only while the card carries an offer; the fragment then shows a countdown. */
    data class PackagesLoaded(
        val packages: List<RateCardPackage>,
        val offerEndsAt: Date?,
    ) : NoteRateCardState()
}

package com.aa.swipe.spotlight.notesratecard.model

import android.app.Activity
import app.ratecard.RateCardPackage
import com.aa.swipe.mvi.vm.MviAction

sealed class NotesRateCardAction : MviAction() {
    /** activity is null when the fragment is detached. */
    data class GemPackageClicked(
        val activity: Activity?,
        val rateCardPackage: RateCardPackage,
    ) : NotesRateCardAction()
}

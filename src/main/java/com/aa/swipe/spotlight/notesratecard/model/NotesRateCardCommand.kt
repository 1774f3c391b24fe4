/*
 * Effects of the notes rate card: close with a purchase outcome, show an error built from two
 * string resources, or open a rate card of the given type.
 */
package com.aa.swipe.spotlight.notesratecard.model

import androidx.annotation.StringRes
import app.ratecard.RateCardType2
import com.aa.swipe.mvi.vm.MviCommand

sealed class NotesRateCardCommand : MviCommand() {
    data class Exit(val success: Boolean) : NotesRateCardCommand()

    data class ShowError(@StringRes val title: Int, @StringRes val message: Int) : NotesRateCardCommand()

    data class LaunchRateCard(val rateCardType: RateCardType2) : NotesRateCardCommand()
}

/*
 * Default until a member is loaded; UserLoaded carries the name and photo to show and the
 * education flag.
 */
package com.aa.swipe.spotlight.sendnote.model

import com.aa.swipe.mvi.vm.MviState

sealed class SendNoteState : MviState() {
    data object Default : SendNoteState()

    data class UserLoaded(
        val didUserSeeNotesEducation: Boolean,
        val photoUrl: String,
        val name: String,
    ) : SendNoteState()
}

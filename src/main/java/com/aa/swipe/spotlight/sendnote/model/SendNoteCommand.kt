/*
 * Effects from SendNoteViewModel; SendNoteActivity finishes on the three exits and ignores
 * StartSuccessAnimation.
 */
package com.aa.swipe.spotlight.sendnote.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SendNoteCommand : MviCommand() {
    data object Exit : SendNoteCommand()
    data object StartSuccessAnimation : SendNoteCommand()
    data object ExitOnSuccess : SendNoteCommand()
    data object ExitOnError : SendNoteCommand()
}

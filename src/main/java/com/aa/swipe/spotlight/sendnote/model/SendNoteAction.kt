/*
 * Taps on the send-note screen: the cancel button and the send button.
 */
package com.aa.swipe.spotlight.sendnote.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SendNoteAction : MviAction() {
    data object ExitClicked : SendNoteAction()
    data object CTAClicked : SendNoteAction()
}

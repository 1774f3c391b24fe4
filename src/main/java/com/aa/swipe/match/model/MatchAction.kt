/*
 * Lists every user action the match screen can raise as an MVI action, from leaving or dismissing
 * the match to editing and sending a message.
 */
package com.aa.swipe.match.model

import com.aa.swipe.mvi.vm.MviAction

sealed class MatchAction : MviAction() {
    data object ProceedToSendMessage : MatchAction()
    data object MutualMatchDismissed : MatchAction()
    data object KeepLookingClicked : MatchAction()

    class MessageUpdated(val message: String) : MatchAction() {
        companion object {
            @JvmStatic
            fun updateMessage(text: CharSequence): MessageUpdated {
                return MessageUpdated(
                    message = text.toString(),
                )
            }
        }
    }

    data object SendClicked : MatchAction()
}

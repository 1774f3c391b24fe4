package com.aa.swipe.conversation.areyousure.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * Commands of the "are you sure" check on an outgoing message: show or dismiss the dialog, and
 * the follow-up the user chose (edit, delete or send the message anyway).
 */
sealed class AreYouSureCommand : MviCommand() {
    data object ShowDialog : AreYouSureCommand()
    data object DismissDialog : AreYouSureCommand()
    data object EditMessage : AreYouSureCommand()
    data object DeleteMessage : AreYouSureCommand()
    data object SendMessage : AreYouSureCommand()
}

package com.aa.swipe.match.model

import com.aa.swipe.mvi.vm.MviCommand

/** Effects of the mutual match screen. */
sealed class MatchCommand : MviCommand() {
    object CloseMutualMatch : MatchCommand()
    object ShowErrorSendingMessageToast : MatchCommand()
    object CheckModerationConsents : MatchCommand()
}

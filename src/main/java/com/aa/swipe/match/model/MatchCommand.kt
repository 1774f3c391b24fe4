package com.aa.swipe.match.model

import com.aa.swipe.mvi.vm.MviCommand

/** One-off commands of the match screen's view model (MatchViewModel) to its host. */
sealed class MatchCommand : MviCommand() {
    data object CloseMutualMatch : MatchCommand()
    data object ShowErrorSendingMessageToast : MatchCommand()
    data object CheckModerationConsents : MatchCommand()
}

package com.aa.swipe.voting.questions.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * Represents the command of this screen
 */
sealed class VotingQuestionsCommand : MviCommand() {
    /** Dismiss the activity  */
    object CloseCommand : VotingQuestionsCommand()

    /**
     * Opening the interstitial for this game also closes this screen.
     */
    class ShowSuccessInterstitial(
        val gameId: String,
    ) : VotingQuestionsCommand()

    /**
     * Shows a dialog only; the screen stays open.
     */
    object ShowErrorDialogCommand : VotingQuestionsCommand()
}

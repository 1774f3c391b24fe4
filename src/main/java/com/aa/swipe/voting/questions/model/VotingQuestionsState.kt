/*
 * States carry the prompt responses and whether the continue button is enabled. Loading takes the
 * base defaults, an empty list and a disabled button, while the loaded and toggled states pass
 * both values in.
 */
package com.aa.swipe.voting.questions.model

import com.aa.swipe.mvi.vm.MviState

/**
 * Represents the state of this screen
 */
sealed class VotingQuestionsState(val votingGameResponses: ArrayList<VotingQuestionResponse> = arrayListOf(), val continueButtonEnabled: Boolean = false) :
    MviState() {
    /** Screen is loading from previous state  */
    object Loading : VotingQuestionsState()

    class QuestionResponsesLoaded(votingGameResponses: ArrayList<VotingQuestionResponse>, continueButtonEnabled: Boolean) :
        VotingQuestionsState(votingGameResponses, continueButtonEnabled)

    class QuestionResponseToggled(votingGameResponses: ArrayList<VotingQuestionResponse>, continueButtonEnabled: Boolean) :
        VotingQuestionsState(votingGameResponses, continueButtonEnabled)

    /**
     * Only the list is passed on, so the continue button is always disabled while answers are
     * being sent.
     */
    class QuestionsBeingSent(votingGameResponses: ArrayList<VotingQuestionResponse>) : VotingQuestionsState(votingGameResponses)
}

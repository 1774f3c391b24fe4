package com.aa.swipe.voting.questions.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Represents an action that can be performed within the voting questions
 */
sealed class VotingQuestionsAction : MviAction() {
    /**
     * Gives command to the Viewmodel to finish the activity
     */
    object CloseAction : VotingQuestionsAction()

    /**
     * Invoked when toggle button is clicked
     */
    class ToggleAnswerAction(val selectedPromptId: String) : VotingQuestionsAction()

    /**
     * Invoked when button is clicked
     */
    object ContinueAction : VotingQuestionsAction()
}

/*
 * Runs a single-choice question screen for a game. loadGame turns the deck's prompts into an
 * editable response list and publishes it. Toggle actions mark one prompt as Yes, and continue
 * sends that prompt's answer to the repository. Screen state goes out through updateState, while
 * one-off navigation and dialogs go through dispatchCommand. loadGame must run first, since it is
 * the only place that sets game.
 */
package com.aa.swipe.voting.questions.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.game.GameRepo
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.game.Game
import com.aa.swipe.model.game.GamePromptOption
import com.aa.swipe.model.game.GamePromptResponse
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.voting.questions.model.VotingQuestionResponse
import com.aa.swipe.voting.questions.model.VotingQuestionsAction
import com.aa.swipe.voting.questions.model.VotingQuestionsCommand
import com.aa.swipe.voting.questions.model.VotingQuestionsState
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VotingQuestionsViewModel @Inject constructor(
    private val gameRepo: GameRepo,
    private val moshi: Moshi,
) : MviViewModel<VotingQuestionsState>(VotingQuestionsState.Loading) {

    private lateinit var game: Game
    /**
     * Filled only by loadGame. selectPrompt edits these entries in place, and the same list is
     * handed to each published state.
     */
    private val votingQuestionResponses = ArrayList<VotingQuestionResponse>()

    /**
     * Routes screen actions: close becomes a command, toggle picks a prompt, and continue submits.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is VotingQuestionsAction.CloseAction -> {
                dispatchCommand(VotingQuestionsCommand.CloseCommand)
            }

            is VotingQuestionsAction.ToggleAnswerAction -> {
                selectPrompt(action.selectedPromptId)
            }

            is VotingQuestionsAction.ContinueAction -> {
                submitAnswers()
            }
        }
    }

    fun loadGame(game: Game) {
        this.game = game
        // A prompt with no stored response starts as No, so every entry has a definite answer.
        game.deck.prompts.forEach {
            votingQuestionResponses.add(VotingQuestionResponse(it.id,
                it.text,
                it.response ?: GamePromptResponse.No))
        }
        updateState(VotingQuestionsState.QuestionResponsesLoaded(votingQuestionResponses,
            false))
    }

    fun submitAnswers() {
        updateState(VotingQuestionsState.QuestionsBeingSent(votingQuestionResponses))
        // Takes the first Yes entry. After selectPrompt at most one entry is Yes.
        val selectedResponse = votingQuestionResponses.find { it.promptResponse == GamePromptResponse.Yes }
        selectedResponse?.let {
            // The request source is sent as a JSON string built with Moshi, with the third origin
            // field left null.
            val source = moshi.adapter(EventOrigin::class.java).toJson(
                EventOrigin(
                    SourceOrigin.GAME.value,
                    SourceEvent.BUTTON_CLICK_GAME.value,
                    null
                )
            )
            val promptOption = if (it.promptResponse == GamePromptResponse.Yes) {
                GamePromptOption.Yes
            } else {
                GamePromptOption.No
            }
            // The repository call runs in viewModelScope, so it is cancelled if the ViewModel is
            // cleared.
            viewModelScope.launch {
                val result =
                    gameRepo.updateUserGameResponse(source,
                        game.gameMetaData.id,
                        game.deck.id,
                        selectedResponse.promptId,
                        promptOption)
                if (result.isSuccess) {
                    dispatchCommand(VotingQuestionsCommand.ShowSuccessInterstitial(
                        game.gameMetaData.id))
                } else {
                    // On failure the toggled list is re-published, replacing the sending state,
                    // before the error dialog is shown.
                    updateState(VotingQuestionsState.QuestionResponseToggled(
                        votingQuestionResponses,
                        true))
                    dispatchCommand(VotingQuestionsCommand.ShowErrorDialogCommand)
                }
            }
        }
    }

    fun selectPrompt(promptId: String) {
        votingQuestionResponses.forEach {
            if (it.promptId == promptId) {
                // For prompts a, b and c, selectPrompt("b") leaves a as No, b as Yes and c as No.
                // An unknown id sets all three to No.
                it.promptResponse = GamePromptResponse.Yes
            } else {
                it.promptResponse = GamePromptResponse.No
            }
        }
        updateState(VotingQuestionsState.QuestionResponseToggled(votingQuestionResponses, true))
    }
}

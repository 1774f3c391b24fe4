/*
 * Turns select-prompt screen actions into navigation commands and loads the prompts a user may
 * pick. loadPrompts should run first: it stores the answer being edited, whose type later decides
 * where a picked prompt goes, and the ids to hide. It then fetches prompts in viewModelScope and
 * moves the state from loading to loaded or error.
 */
package com.aa.swipe.prompts.selectprompt.viewmodel

import androidx.lifecycle.viewModelScope
import app.profile.prompts.ProfilePromptAnswer
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.Prompts
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.prompts.selectprompt.model.SelectPromptAction
import com.aa.swipe.prompts.selectprompt.model.SelectPromptCommand
import com.aa.swipe.prompts.selectprompt.model.SelectPromptState
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for handling the Select Prompts Flow
 */
class SelectPromptViewModel(
    private val profileRepo: ProfileRepo,
    private val eventTrackingManager: EventTrackingManager
) : MviViewModel<SelectPromptState>(SelectPromptState.SelectPromptLoading) {

    /**
     * Before loadPrompts this is null, which is not a VoicePrompt, so a selection routes to the
     * write screen.
     */
    var userPrompt: ProfilePromptAnswer? = null
    private var prompts: List<Prompts> = listOf()
    /**
     * Ids of prompts excluded from the fetched list, replaced on each loadPrompts call.
     */
    private var promptIdsToFilter: List<Int> = listOf()

    /**
     * Dispatches the command matching the given action.
     */
    override suspend fun handleAction(action: MviAction) {
        // Both checks are separate ifs, so each action dispatches at most one command.
        if (action is SelectPromptAction.CloseAction) {
            dispatchCommand(SelectPromptCommand.CloseCommand)
        }
        if (action is SelectPromptAction.PromptSelected) {
            // A voice prompt's selection goes on to the recorder, a written one's to the answer screen.
            dispatchCommand(
                if (userPrompt is VoicePrompt) SelectPromptCommand.GoToVoiceRecordCommand(action.prompt)
                else SelectPromptCommand.GoToWritePromptCommand(action.prompt)
            )
        }
    }

    /**
     * Load the prompt reference.
     */
    fun loadPrompts(editUserPrompt: ProfilePromptAnswer, promptIds: List<Int>) {
        // Tracked on every call, before the fetch and whatever the prompt type.
        trackWrittenPromptViewedEvent()
        userPrompt = editUserPrompt
        promptIdsToFilter = promptIds
        updateState(SelectPromptState.SelectPromptLoading)
        viewModelScope.launch {
            val response = profileRepo.fetchSelectPrompts()
            val prompt = response.data
            // A failed response, null data and an empty prompt list all end in the error state.
            if (response.isSuccessful && prompt != null && prompt.prompts.isNotEmpty()) {
                // With ids [3] and fetched ids 1, 2, 3, prompts 1 and 2 remain; if every prompt is
                // filtered out, the loaded state carries an empty list.
                prompts = prompt.prompts.filter { promptIdsToFilter.contains(it.promptId) == false }
                updateState(SelectPromptState.SelectPromptLoaded(prompts))
            } else {
                updateState(SelectPromptState.SelectPromptError)
            }
        }
    }

    fun trackWrittenPromptViewedEvent() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("PROMPTS_SELECT_WRITTEN_PROMPT_VIEWED")
                .build()
        )
    }
}

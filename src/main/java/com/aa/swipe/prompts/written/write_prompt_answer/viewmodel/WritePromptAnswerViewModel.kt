/*
 * Backs the screen for writing or editing the answer to a written prompt. loadPrompt stores the
 * prompt, posts its title and any prefilled answer, and sets the initial Loaded state. A
 * DoneAction sends the current answer text to submitAnswer, which saves it through the profile
 * repo and then either tracks the event and returns to the edit-profile screen, or shows the error
 * state. loadPrompt has to run first: without a prompt id, submitAnswer only emits Error.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppPreferences
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAction
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAnswerState
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptCommand

import analytics.AnalyticsEventBuilder

import kotlinx.coroutines.launch

class WritePromptAnswerViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val eventTrackingManager: EventTrackingManager,
    appConfiguration: AppPreferences,
) : MviViewModel<WritePromptAnswerState>(WritePromptAnswerState.Loading) {

    private var fromSelectPrompt: Boolean = false

    var prompt: EditUserPrompt? = null
        private set
    var existingAttributeTypeToReplace: Int? = null
        private set

    val promptAnswer = MutableLiveData<String>()
    val promptAnswerForCursor = MutableLiveData<String>()
    val promptTitle = MutableLiveData<String>()
    /**
     * Read once when the view model is built, so later changes to the preference are not seen
     * here.
     */
    val maxChars = appConfiguration.writtenPromptsMaxChars.value.toInt()

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is WritePromptAction.DoneAction -> {
                // A null or empty answer is ignored, with no state change and no request.
                if (promptAnswer.value.isNullOrEmpty()) return
                promptAnswer.value?.let { answer ->
                    updateState(WritePromptAnswerState.Loaded(false))
                    submitAnswer(answer)
                }
            }
            is WritePromptAction.BackAction -> {
                dispatchCommand(WritePromptCommand.BackCommand)
            }
        }
    }

    fun loadPrompt(editUserPrompt: EditUserPrompt, isFromSelectPrompt: Boolean, attributeTypeToReplace: Int) {
        this.prompt = editUserPrompt

        promptTitle.postValue(editUserPrompt.promptTitle)
        this.fromSelectPrompt = isFromSelectPrompt
        // -1 means there is no existing attribute to replace
        if (attributeTypeToReplace != -1) {
            // The value is only ever set here, so a later call with -1 keeps an earlier
            // replacement type.
            this.existingAttributeTypeToReplace = attributeTypeToReplace
        }
        // The stored response is prefilled only when editing an existing answer, not when the
        // prompt was just chosen.
        if (!editUserPrompt.promptResponse.isNullOrEmpty() && !this.fromSelectPrompt) {
            promptAnswer.postValue(editUserPrompt.promptResponse)
            promptAnswerForCursor.postValue(editUserPrompt.promptResponse)
        }
        // With a response "Hi" and fromSelectPrompt false, this gives false and Loaded(true).
        // Otherwise it reads promptAnswer.value, which may not yet reflect an earlier postValue,
        // so null counts as empty.
        val isAnswerEmpty = if (!editUserPrompt.promptResponse.isNullOrEmpty() && !this.fromSelectPrompt) false else promptAnswer.value?.isEmpty() ?: true
        updateState(WritePromptAnswerState.Loaded(!isAnswerEmpty))
    }

    fun submitAnswer(promptAnswer: String) {
        viewModelScope.launch {
            // Without a prompt or a prompt id, nothing is sent and the error is shown.
            if (prompt?.editUserPromptId == null) {
                updateState(WritePromptAnswerState.Error)
                return@launch
            }
            prompt?.let { editUserPrompt ->
                editUserPrompt.editUserPromptId?.let { promptId ->
                    editUserPrompt.promptResponse = promptAnswer.trim()
                    val requestForm = ProfileEditSelfEssayDTO(promptId, promptAnswer.trim())
                    // A null replacement type saves a new self essay, while any set type updates
                    // that existing attribute instead.
                    val response = if (existingAttributeTypeToReplace == null) {
                        profileRepo.updateSelfEssay(requestForm)
                    } else {
                        existingAttributeTypeToReplace?.let { existingAttributeType ->
                            profileRepo.updateProfileAttribute(
                                existingAttributeType,
                                requestForm,
                            )
                        }
                    }
                    // 204 No Content signals that the answer was saved
                    if (response?.code == 204) {
                        eventTrackingManager.track(AnalyticsEventBuilder().setName("PROMPTS_WRITTEN_PROMPT_SUBMITTED").build())
                        dispatchCommand(WritePromptCommand.ReturnToEditProfile(editUserPrompt))
                    } else {
                        updateState(WritePromptAnswerState.Error)
                    }
                    // Runs after both success and failure, once the command or error state has
                    // been sent.
                    profileRepo.refreshProfile()
                }
            }
        }
    }

    fun setDoneEnabled(enabled: Boolean) {
        updateState(WritePromptAnswerState.DoneEnabled(enabled))
    }
}

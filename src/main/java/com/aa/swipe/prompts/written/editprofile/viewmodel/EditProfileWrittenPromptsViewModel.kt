/*
 * Drives the edit-profile screen's three written prompt slots. loadPrompts must run first: it
 * stores the resources and the user's prompt list, then publishes a loaded state in which each
 * slot shows the saved prompt at that index or a placeholder built from string resources. Actions
 * reach handleAction and are mapped to slot indexes 0 to 2. Tapping a slot opens the editor for an
 * existing prompt or the select screen for an empty one, and a replace-or-delete action sends a
 * command only when that slot holds a prompt. Navigation leaves as dispatched commands, while
 * screen content leaves as state.
 */
package com.aa.swipe.prompts.written.editprofile.viewmodel

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction.OnDeletePromptClicked
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptOne
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptThree
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptTwo
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction.OnWrittenPromptOneTapped
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction.OnWrittenPromptThreeTapped
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction.OnWrittenPromptTwoTapped
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsCommand.EditExistingPromptResponse
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsCommand.GoToSelectPrompt
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsCommand.ReplaceOrDeletePrompt
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsState
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt

class EditProfileWrittenPromptsViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<EditProfileWrittenPromptsState>(EditProfileWrittenPromptsState.Loading) {

    companion object {
        /**
         * Slot positions are zero-based indexes into userPrompts, so slot one reads element 0.
         */
        const val PROMPT_POSITION_ONE = 0
        const val PROMPT_POSITION_TWO = 1
        const val PROMPT_POSITION_THREE = 2
        const val DELETE_SUCCESS = 204
    }

    /**
     * Stays null until loadPrompts runs. Until then findPrompt yields null for every slot, so taps
     * go to prompt selection and replace-or-delete does nothing.
     */
    private var userPrompts: MutableList<EditUserPrompt>? = null
    /**
     * Used only for placeholder text. Before loadPrompts it is null, so a placeholder then carries
     * a null title and a null response.
     */
    private var resources: Resources? = null

    fun loadPrompts(
        editProfileResources: Resources,
        editUserPromptsResponse: EditUserPromptResponse?,
    ) {
        this.resources = editProfileResources
        // A null response becomes an empty list, so all three slots show placeholders and the
        // editing check below is false.
        this.userPrompts = if (editUserPromptsResponse != null) {
            editUserPromptsResponse.editUserPromptResponse as MutableList<EditUserPrompt>
        } else {
            mutableListOf()
        }

        // Example: with two saved prompts, slots one and two show them and slot three gets the
        // placeholder.
        val promptOne = getPromptOrPlaceholder(PROMPT_POSITION_ONE)
        val promptTwo = getPromptOrPlaceholder(PROMPT_POSITION_TWO)
        val promptThree = getPromptOrPlaceholder(PROMPT_POSITION_THREE)
        val isEditingPrompts =
            AppBehaviorAccessor.appBehavior.isPromptEditingEnabled() && userPrompts?.isNotEmpty() == true

        updateState(
            EditProfileWrittenPromptsState.WrittenPromptsLoaded(
                userPromptOne = promptOne,
                userPromptTwo = promptTwo,
                userPromptThree = promptThree,
                titleTextRes = R.string.pick_a_prompt,
                subtextRes = R.string.are_you_in_viewable,
                skipTextRes = null,
                subTextCount = null,
                skipVisible = false,
            ),
        )
    }

    fun getUserPrompts(): List<EditUserPrompt>? {
        return userPrompts
    }

    /**
     * getOrNull returns null for an index past the end instead of throwing, which is how an empty
     * slot is detected.
     */
    private fun findPrompt(promptPosition: Int): EditUserPrompt? =
        userPrompts?.getOrNull(promptPosition)

    fun getPromptOrPlaceholder(promptPosition: Int): EditUserPrompt {
        val prompt = findPrompt(promptPosition)
        return prompt ?: EditUserPrompt(
            promptTitle = resources?.getString(R.string.view_prompt_section_title),
            promptResponse = resources?.getString(R.string.write_prompt_response),
        )
    }

    // Opens the following:
    // select prompt screen to add a new prompt
    // write prompt modal to edit an existing prompt
    private suspend fun selectOrEditPrompt(promptPosition: Int) {
        // An empty or unloaded list sends the tapped slot to prompt selection, and so does a
        // filled list that is too short for this position. The position is passed along so the new
        // prompt can be placed in that slot.
        if (userPrompts.isNullOrEmpty()) {
            dispatchCommand(GoToSelectPrompt(promptPosition))
        } else {
            val prompt = findPrompt(promptPosition)
            if (prompt != null) {
                dispatchCommand(EditExistingPromptResponse(prompt))
            } else {
                dispatchCommand(GoToSelectPrompt(promptPosition))
            }
        }
    }

    /**
     * Does nothing for an empty list or an empty slot. It changes no state and only dispatches a
     * command carrying the stored prompt.
     */
    suspend fun replaceOrDeletePrompt(promptPosition: Int) {
        if (userPrompts.isNullOrEmpty()) return

        val prompt = findPrompt(promptPosition)
        if (prompt != null) {
            dispatchCommand(ReplaceOrDeletePrompt(prompt))
        }
    }

    private suspend fun deletePrompt(userPromptGuid: String) {
    }

    /**
     * Any action type not listed here passes through the when without effect.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is OnWrittenPromptOneTapped -> {
                selectOrEditPrompt(PROMPT_POSITION_ONE)
            }

            is OnWrittenPromptTwoTapped -> {
                selectOrEditPrompt(PROMPT_POSITION_TWO)
            }

            is OnWrittenPromptThreeTapped -> {
                selectOrEditPrompt(PROMPT_POSITION_THREE)
            }

            is OnReplaceOrDeletePromptOne -> {
                replaceOrDeletePrompt(PROMPT_POSITION_ONE)
            }

            is OnReplaceOrDeletePromptTwo -> {
                replaceOrDeletePrompt(PROMPT_POSITION_TWO)
            }

            is OnReplaceOrDeletePromptThree -> {
                replaceOrDeletePrompt(PROMPT_POSITION_THREE)
            }

            is OnDeletePromptClicked -> {
                deletePrompt(action.userPromptGuid)
            }
        }
    }
}

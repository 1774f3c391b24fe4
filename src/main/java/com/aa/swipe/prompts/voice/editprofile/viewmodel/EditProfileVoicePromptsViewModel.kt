package com.aa.swipe.prompts.voice.editprofile.viewmodel

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileVoicePromptsAction
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileVoicePromptsCommand
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileVoicePromptsState
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt

/**
 * The profile editor's one voice prompt slot (position 0), the voice counterpart of
 * EditProfileWrittenPromptsViewModel.
 */
class EditProfileVoicePromptsViewModel : MviViewModel<EditProfileVoicePromptsState>(EditProfileVoicePromptsState.Loading) {

    companion object {
        const val VOICE_PROMPT_POSITION = 0
    }

    /** The user's saved voice prompts; null until loadVoicePrompts runs. */
    var voicePrompts: List<VoicePrompt>? = null
        private set
    private var resources: Resources? = null

    fun loadVoicePrompts(
        editProfileResources: Resources,
        editUserPromptsResponse: EditUserPromptResponse?,
    ) {
        resources = editProfileResources
        voicePrompts = editUserPromptsResponse?.editUserVoicePromptResponse.orEmpty()
        updateState(EditProfileVoicePromptsState.VoicePromptsLoaded(getVoicePromptOrPlaceholder()))
    }

    private fun findVoicePrompt(): VoicePrompt? = voicePrompts?.getOrNull(VOICE_PROMPT_POSITION)

    /** An empty slot shows a placeholder built from the prompt section strings. */
    private fun getVoicePromptOrPlaceholder(): VoicePrompt =
        findVoicePrompt() ?: VoicePrompt(
            promptTitle = resources?.getString(R.string.view_prompt_section_title),
            promptResponse = resources?.getString(R.string.write_prompt_response),
        )

    /** A saved prompt opens its recorder; an empty slot opens voice prompt selection. */
    private suspend fun selectOrEditVoicePrompt() {
        val prompt = findVoicePrompt()
        if (prompt != null) {
            dispatchCommand(EditProfileVoicePromptsCommand.EditExistingVoicePromptResponse(prompt))
        } else {
            dispatchCommand(EditProfileVoicePromptsCommand.GoToSelectVoicePrompt(VOICE_PROMPT_POSITION))
        }
    }

    // As with the written prompts' delete (EditProfileWrittenPromptsViewModel.deletePrompt), no prompt
    // delete call exists in the tree yet.
    private suspend fun deleteVoicePrompt(userPromptGuid: String) {
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditProfileVoicePromptsAction.OnVoicePromptTapped -> selectOrEditVoicePrompt()
            is EditProfileVoicePromptsAction.OnVoicePromptPlayTapped ->
                dispatchCommand(EditProfileVoicePromptsCommand.PlayVoicePrompt)
            is EditProfileVoicePromptsAction.OnVoicePromptPauseTapped ->
                dispatchCommand(EditProfileVoicePromptsCommand.PauseVoicePrompt)
            is EditProfileVoicePromptsAction.OnVoicePromptReplaceOrDeleteTapped ->
                // No sheet for an empty slot.
                findVoicePrompt()?.let { dispatchCommand(EditProfileVoicePromptsCommand.ReplaceOrDeleteVoicePrompt(it)) }
            is EditProfileVoicePromptsAction.OnVoicePromptDeleteClicked -> deleteVoicePrompt(action.userPromptGuid)
        }
    }
}

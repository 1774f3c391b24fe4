/*
 * Commands from EditProfileVoicePromptsViewModel: open prompt selection for an empty slot, edit or
 * offer to replace or delete a saved prompt, or play and pause it.
 */
package com.aa.swipe.prompts.voice.editprofile.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class EditProfileVoicePromptsCommand : MviCommand() {
    /** Opens voice prompt selection for the slot at displayOrder. */
    class GoToSelectVoicePrompt(val displayOrder: Int) : EditProfileVoicePromptsCommand()
    class EditExistingVoicePromptResponse(val voicePrompt: VoicePrompt) : EditProfileVoicePromptsCommand()
    class ReplaceOrDeleteVoicePrompt(val voicePrompt: VoicePrompt) : EditProfileVoicePromptsCommand()
    object PlayVoicePrompt : EditProfileVoicePromptsCommand()
    object PauseVoicePrompt : EditProfileVoicePromptsCommand()
}

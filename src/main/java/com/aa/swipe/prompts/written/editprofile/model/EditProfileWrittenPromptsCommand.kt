/*
 * Commands that the written prompts screen acts on: open prompt selection for a slot, edit or
 * replace-or-delete an existing prompt, skip the capture page, or continue.
 */
package com.aa.swipe.prompts.written.editprofile.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class EditProfileWrittenPromptsCommand : MviCommand() {
    /** Opens prompt selection for the slot at displayOrder. */
    class GoToSelectPrompt(val displayOrder: Int) : EditProfileWrittenPromptsCommand()
    class EditExistingPromptResponse(val editUserPrompt: EditUserPrompt) : EditProfileWrittenPromptsCommand()
    class ReplaceOrDeletePrompt(val editUserPrompt: EditUserPrompt) : EditProfileWrittenPromptsCommand()
    object Skip : EditProfileWrittenPromptsCommand()
    object ContinueTapped : EditProfileWrittenPromptsCommand()
}

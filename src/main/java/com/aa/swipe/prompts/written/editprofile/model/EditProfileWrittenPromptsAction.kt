package com.aa.swipe.prompts.written.editprofile.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Taps on the three written prompt slots of the profile editor and the prompt capture page, their
 * replace-or-delete buttons, and the capture page's skip and continue.
 */
sealed class EditProfileWrittenPromptsAction : MviAction() {
    object OnWrittenPromptOneTapped : EditProfileWrittenPromptsAction()
    object OnWrittenPromptTwoTapped : EditProfileWrittenPromptsAction()
    object OnWrittenPromptThreeTapped : EditProfileWrittenPromptsAction()
    object OnReplaceOrDeletePromptOne : EditProfileWrittenPromptsAction()
    object OnReplaceOrDeletePromptTwo : EditProfileWrittenPromptsAction()
    object OnReplaceOrDeletePromptThree : EditProfileWrittenPromptsAction()
    class OnDeletePromptClicked(val userPromptGuid: String) : EditProfileWrittenPromptsAction()
    class OnPromptsUpdated(val writtenPrompt: EditUserPrompt?) : EditProfileWrittenPromptsAction()
    object OnSkipTapped : EditProfileWrittenPromptsAction()
    object OnContinueTapped : EditProfileWrittenPromptsAction()
}

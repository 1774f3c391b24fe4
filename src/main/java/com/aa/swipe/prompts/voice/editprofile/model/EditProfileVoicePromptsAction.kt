package com.aa.swipe.prompts.voice.editprofile.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * The profile editor's voice prompt slot: a tap on it, its play and pause buttons, its
 * replace-or-delete button, and the delete picked in the replace-or-delete sheet.
 */
sealed class EditProfileVoicePromptsAction : MviAction() {
    object OnVoicePromptTapped : EditProfileVoicePromptsAction()
    object OnVoicePromptPlayTapped : EditProfileVoicePromptsAction()
    object OnVoicePromptPauseTapped : EditProfileVoicePromptsAction()
    object OnVoicePromptReplaceOrDeleteTapped : EditProfileVoicePromptsAction()
    class OnVoicePromptDeleteClicked(val userPromptGuid: String) : EditProfileVoicePromptsAction()
}

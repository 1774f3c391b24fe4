package com.aa.swipe.prompts.written.write_prompt_answer.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt

sealed class WritePromptCommand : MviCommand() {
    object BackCommand : WritePromptCommand()

    /** Carries the answered prompt back to the screen that opened the editor. */
    class ReturnToEditProfile(val prompt: EditUserPrompt) : WritePromptCommand()
}

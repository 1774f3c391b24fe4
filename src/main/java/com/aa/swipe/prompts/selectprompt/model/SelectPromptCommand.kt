/*
 * Commands of the prompt picker: closing it, or opening the written or the voice response screen
 * for the chosen prompt.
 */
package com.aa.swipe.prompts.selectprompt.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.Prompts

sealed class SelectPromptCommand : MviCommand() {
    object CloseCommand : SelectPromptCommand()
    class GoToWritePromptCommand(val prompt: Prompts) : SelectPromptCommand()
    class GoToVoiceRecordCommand(val prompt: Prompts) : SelectPromptCommand()
}

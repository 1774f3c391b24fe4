/*
 * User inputs on the prompt picker: closing it, or choosing a prompt.
 */
package com.aa.swipe.prompts.selectprompt.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.setting.Prompts

sealed class SelectPromptAction : MviAction() {
    object CloseAction : SelectPromptAction()
    class PromptSelected(val prompt: Prompts) : SelectPromptAction()
}

/*
 * States of the prompt answer editor. Each state fixes whether Done is enabled: it is always off
 * while loading or after an error.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.model

import com.aa.swipe.mvi.vm.MviState

/** doneEnabled enables the Done button. */
sealed class WritePromptAnswerState(val doneEnabled: Boolean) : MviState() {
    object Loading : WritePromptAnswerState(false)
    class Loaded(doneEnabled: Boolean) : WritePromptAnswerState(doneEnabled)
    class DoneEnabled(enabled: Boolean) : WritePromptAnswerState(enabled)
    object Error : WritePromptAnswerState(false)
}

/*
 * The answer editor's two user actions: confirming with Done, and going back.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.model

import com.aa.swipe.mvi.vm.MviAction

sealed class WritePromptAction : MviAction() {
    object DoneAction : WritePromptAction()
    object BackAction : WritePromptAction()
}

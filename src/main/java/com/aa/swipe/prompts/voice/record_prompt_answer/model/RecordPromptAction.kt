package com.aa.swipe.prompts.voice.record_prompt_answer.model

import com.aa.swipe.mvi.vm.MviAction

sealed class RecordPromptAction : MviAction() {
    object DoneAction : RecordPromptAction()
    object BackAction : RecordPromptAction()
    /** Drops the current recording so a new one can be made. */
    object RedoRecordAction : RecordPromptAction()
}

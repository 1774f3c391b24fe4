package com.aa.swipe.prompts.voice.record_prompt_answer.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt

sealed class RecordPromptCommand : MviCommand() {
    object BackCommand : RecordPromptCommand()
    /** Clears the recording and the waveform so the screen is ready to record again. */
    object RedoRecordCommand : RecordPromptCommand()
    /** Carries the saved voice prompt back to the screen that opened the recorder. */
    class ReturnToEditProfile(val prompt: VoicePrompt) : RecordPromptCommand()
}

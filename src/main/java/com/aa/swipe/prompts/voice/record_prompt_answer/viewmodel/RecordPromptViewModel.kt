package com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.prompts.repo.PromptsRepo
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.voice.editprofile.model.VoicePromptMetadata
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAction
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAnswerState
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptCommand
import com.aa.swipe.prompts.voice.record_prompt_answer.model.SaveVoicePromptRequest
import analytics.AnalyticsEventBuilder
import java.io.File
import kotlinx.coroutines.launch

/**
 * Holds the prompt being answered and the last recording: its file, length and waveform. Done
 * uploads the recording as the prompt's answer; redo drops it so a new one can be made.
 */
class RecordPromptViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val promptsRepo: PromptsRepo,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<RecordPromptAnswerState>(RecordPromptAnswerState.ReadyToRecord) {

    var prompt: VoicePrompt? = null
        private set

    /** True when the prompt was just picked, false when an existing answer is re-recorded. */
    var activateEditMode: Boolean = false
        private set

    val promptTitle = MutableLiveData<String>()

    private var recordingFile: File? = null
    private var durationInSeconds: Double = 0.0
    private var waveForm: IntArray = IntArray(0)

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is RecordPromptAction.DoneAction -> {
                // Without a finished recording Done does nothing.
                val file = recordingFile ?: return
                updateState(RecordPromptAnswerState.Saving)
                submitRecording(file)
            }
            is RecordPromptAction.BackAction -> dispatchCommand(RecordPromptCommand.BackCommand)
            is RecordPromptAction.RedoRecordAction -> {
                recordingFile?.delete()
                recordingFile = null
                durationInSeconds = 0.0
                waveForm = IntArray(0)
                updateState(RecordPromptAnswerState.ReadyToRecord)
                dispatchCommand(RecordPromptCommand.RedoRecordCommand)
            }
        }
    }

    fun loadPrompt(voicePrompt: VoicePrompt, activateEditMode: Boolean) {
        this.prompt = voicePrompt
        this.activateEditMode = activateEditMode
        promptTitle.postValue(voicePrompt.promptTitle)
        updateState(RecordPromptAnswerState.ReadyToRecord)
    }

    fun onRecordingStarted() {
        updateState(RecordPromptAnswerState.Recording)
    }

    /** A recording with no file (the recorder failed) goes back to the ready state. */
    fun onRecordingFinished(file: File?, durationMillis: Long, amplitudes: IntArray) {
        if (file == null || !file.exists()) {
            updateState(RecordPromptAnswerState.ReadyToRecord)
            return
        }
        recordingFile = file
        durationInSeconds = durationMillis / 1000.0
        waveForm = amplitudes
        updateState(RecordPromptAnswerState.Recorded)
    }

    private fun submitRecording(file: File) {
        viewModelScope.launch {
            // Without a prompt or a prompt id nothing is sent.
            val voicePrompt = prompt ?: run {
                updateState(RecordPromptAnswerState.Error)
                return@launch
            }
            val promptId = voicePrompt.editUserPromptId ?: run {
                updateState(RecordPromptAnswerState.Error)
                return@launch
            }
            val waveFormValues = waveForm.map { it.toDouble() }.toDoubleArray()
            val request = SaveVoicePromptRequest(
                voiceRecording = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP),
                transcription = null,
                transcriptionScore = null,
                durationInSeconds = durationInSeconds,
                waveFormValues = waveFormValues,
                editUserPromptId = promptId,
                promptDisplayOrderId = voicePrompt.promptDisplayOrderId,
                userProfileGuid = voicePrompt.userProfileGuid,
            )
            val result = promptsRepo.saveVoicePromptAnswer(request)
            if (result.isSuccess) {
                eventTrackingManager.track(AnalyticsEventBuilder().setName("PROMPTS_VOICE_PROMPT_SUBMITTED").build())
                voicePrompt.metadata = VoicePromptMetadata(
                    durationInSeconds = durationInSeconds,
                    waveFormValues = waveFormValues,
                )
                dispatchCommand(RecordPromptCommand.ReturnToEditProfile(voicePrompt))
            } else {
                updateState(RecordPromptAnswerState.Error)
            }
            // The profile is refreshed after both success and failure, as for written prompts.
            profileRepo.refreshProfile()
        }
    }
}

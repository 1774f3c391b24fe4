package com.aa.swipe.prompts.voice.record_prompt_answer.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * What the record screen shows, as View visibilities for its layout. Before recording only the
 * tap-to-record text and the tooltip show; while recording the live waveform; after recording
 * the playback waveform and redo, with Done enabled; while saving the progress bar.
 */
sealed class RecordPromptAnswerState(
    val tapToRecordTextVisibility: Int = View.GONE,
    val progressVisibility: Int = View.GONE,
    val waveFormPlaybackVisibility: Int = View.GONE,
    val toolTipVisibility: Int = View.GONE,
    val redoRecordingContainer: Int = View.GONE,
    val waveFormRecordingVisibility: Int = View.GONE,
    val doneEnabled: Boolean = false,
) : MviState() {
    object ReadyToRecord : RecordPromptAnswerState(
        tapToRecordTextVisibility = View.VISIBLE,
        toolTipVisibility = View.VISIBLE,
    )
    object Recording : RecordPromptAnswerState(waveFormRecordingVisibility = View.VISIBLE)
    object Recorded : RecordPromptAnswerState(
        waveFormPlaybackVisibility = View.VISIBLE,
        redoRecordingContainer = View.VISIBLE,
        doneEnabled = true,
    )
    object Saving : RecordPromptAnswerState(
        progressVisibility = View.VISIBLE,
        waveFormPlaybackVisibility = View.VISIBLE,
    )
    object Error : RecordPromptAnswerState(
        waveFormPlaybackVisibility = View.VISIBLE,
        redoRecordingContainer = View.VISIBLE,
        doneEnabled = true,
    )
}

package com.aa.swipe.v3.sentencebuilder.presentation.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * Events emitted by the sentence builder.
 */
sealed class SentenceBuilderEvent : MviCommand() {
    /** The sequence of blanks has been completed. */
    data object SequenceCompleted : SentenceBuilderEvent()
    /** Leaving the sentence builder was requested. */
    data object ExitRequested : SentenceBuilderEvent()
}

/*
 * Maps sentence builder launch data to a chapter model and turns a blank-question state into a
 * summary state. The public functions only delegate to private builders. The summary keeps a copy
 * of the question, moved to its last blank, only when a chapter is set.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.viewmodel

import app.blanks.selectedOptionValue
import com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderLaunchData
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderChapterModel
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState

/**
 * Returns null when chapterLabel is null, so there is no chapter model without a label.
 */
fun SentenceBuilderLaunchData.toSentenceModel(): SentenceBuilderChapterModel? = toSentence()

fun SentenceBuilderState.BlankQuestion.toUiState(): SentenceBuilderState.Summary = buildUiState()

private fun SentenceBuilderLaunchData.toSentence(): SentenceBuilderChapterModel? =
    chapterLabel?.let { SentenceBuilderChapterModel(it) }

// Jumps to the last blank and resets the transient flags.
private fun SentenceBuilderState.BlankQuestion.withLastIndex(): SentenceBuilderState.BlankQuestion =
    copy(
        currentIndex = blanks.lastIndex,
        answeredOptions = answeredOptions,
        isInitializing = false,
        hoistedOptionValue = blanks.last().selectedOptionValue(answeredOptions),
        showConfirmExitDialog = false,
    )

/**
 * lastBlankQuestion is filled only when chapter is non-null. Building it calls withLastIndex,
 * which needs a non-empty blanks list because blanks.last() throws on an empty one. For example,
 * with three blanks currentIndex becomes 2.
 */
private fun SentenceBuilderState.BlankQuestion.buildUiState(): SentenceBuilderState.Summary =
    SentenceBuilderState.Summary(
        blanks = blanks,
        answeredOptions = answeredOptions,
        sentenceBuilderId = sentenceBuilderId,
        illustration = primaryIcon,
        hometownIllustration = secondaryIcon,
        traditionIllustration = selectedAnswerValue,
        chapter = chapter,
        lastBlankQuestion = if (chapter != null) withLastIndex() else null,
    )

/*
 * Models dimensions analytics as a closed set of values. Events with values are data classes, and
 * the two hub events, which carry none, are data objects, so a when over DimensionInteraction can
 * be exhaustive without an else branch. The nested enums limit flow mode, failed step and dismiss
 * method to fixed sets.
 */
package com.aa.swipe.v3.dimensions.domain

import app.dimension.tiles.EntryPoint

/**
 * What the user did in or around the dimensions flow, as TrackDimensionsEvent reports it: one
 * subtype per analytics event, carrying that event's values.
 */
sealed interface DimensionInteraction {
    data class FlowStarted(val entryPoint: EntryPoint, val flowMode: FlowMode) : DimensionInteraction

    data class QuestionViewed(val question: DimensionsQuestionRef, val entryPoint: EntryPoint) : DimensionInteraction

    data class OptionToggled(
        val question: DimensionsQuestionRef,
        val optionId: String,
        val selected: Boolean,
        val selectionCount: Int,
    ) : DimensionInteraction

    data class QuestionContinueTapped(val question: DimensionsQuestionRef, val selectionCount: Int) : DimensionInteraction

    data class QuestionBackTapped(val question: DimensionsQuestionRef) : DimensionInteraction

    /**
     * The completion time is a whole number of seconds held as a Long.
     */
    data class Saved(val entryPoint: EntryPoint, val timeToCompleteSeconds: Long) : DimensionInteraction

    /**
     * questionNumber is nullable, as in the exit-sheet events, so the event can be sent without a
     * question number.
     */
    data class SaveFailed(
        val entryPoint: EntryPoint,
        val failedStep: FailedStep,
        val questionNumber: Int?,
    ) : DimensionInteraction

    data class ExitSheetDisplayed(val questionNumber: Int?, val entryPoint: EntryPoint) : DimensionInteraction

    data class ExitSheetCompleteTapped(val questionNumber: Int?) : DimensionInteraction

    data class ExitSheetLeaveTapped(val questionNumber: Int?) : DimensionInteraction

    data class EditProfileEditTapped(val question: DimensionsQuestionRef) : DimensionInteraction

    data class EditProfileSaved(val question: DimensionsQuestionRef, val selectionCount: Int) : DimensionInteraction

    /**
     * As data objects, HubViewed and HubDoneTapped each have a single instance with no payload.
     */
    data object HubViewed : DimensionInteraction

    data object HubDoneTapped : DimensionInteraction

    data class InterstitialDisplayed(val daysSinceFirstLaunch: Int) : DimensionInteraction

    data class InterstitialAddTapped(val daysSinceFirstLaunch: Int) : DimensionInteraction

    data class InterstitialDismissed(val method: InterstitialDismissMethod) : DimensionInteraction

    /**
     * sharedDimensionIds is a list, so it can be empty, and its size is not tied to
     * matchingAnswerCount in this type.
     */
    data class ProfileViewed(
        val viewerHasDimensions: Boolean,
        val matchingAnswerCount: Int,
        val sharedDimensionIds: List<String>,
    ) : DimensionInteraction

    enum class FlowMode { AllQuestions, SingleQuestion }

    enum class FailedStep { Question, Review, EditProfile }

    enum class InterstitialDismissMethod { CloseButton, Back }
}

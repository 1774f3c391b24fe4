/*
 * Converts each dimensions domain interaction into one analytics event and sends it through the
 * tracking manager. In trackEvent, eventName picks the event constant and eventParams builds the
 * per-event parameters, using helper maps for question references and label strings for enums.
 * sourceOrigin then tags where the event came from. The answered count and source origin are added
 * after the per-event parameters, so they would overwrite any key of the same name. Every
 * parameter value is a string, with numbers and booleans converted by toString, and the class
 * keeps no state between calls.
 */
package com.aa.swipe.v3.dimensions.domain

import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import app.dimension.tiles.EntryPoint
import logging.Logger
import analytics.AnalyticsEventBuilder

/**
 * Maps [DimensionInteraction] domain events to analytics events and sends them via [EventTrackingManager].
 */
class TrackDimensionsEvent(
    private val eventTrackingManager: EventTrackingManager,
) {
    /**
     * These key and source constants are public. The source values are what sourceOrigin writes
     * under SOURCE_ORIGIN, and SOURCE_DIMENSIONS_FLOW is the fallback for any event it does not
     * list.
     */
    companion object {
        private const val LOG_TAG = "DimensionsAnalytics"

        const val SOURCE_ORIGIN = "sourceOrigin"
        const val SOURCE_DIMENSIONS_FLOW = "DimensionsFlow"
        const val SOURCE_INTERSTITIAL = "Interstitial"
        const val SOURCE_DISCOVER = "Discover"
        const val SOURCE_EDIT_PROFILE = "EditProfile"

        // Event parameter keys
        const val QUESTION_NUMBER = "questionNumber"
        const val DIMENSION_ID = "dimensionId"
        const val DIMENSION_NAME = "dimensionName"
        const val ENTRY_POINT = "entryPoint"
        const val FLOW_MODE = "flowMode"
        const val OPTION_ID = "optionId"
        const val SELECTED = "selected"
        const val SELECTION_COUNT = "selectionCount"
        const val TIME_TO_COMPLETE_SECONDS = "timeToCompleteSeconds"
        const val FAILED_STEP = "failedStep"
        /**
         * This key is filled only by the interstitial displayed and add-tapped events, from their
         * daysSinceFirstLaunch value.
         */
        const val DAYS_SINCE_FIRST_LAUNCH = "daysSinceFirstLaunch"
        const val DIMENSIONS_ANSWERED = "dimensionsAnswered"
        const val VIEWER_HAS_DIMENSIONS = "viewerHasDimensions"
        const val MATCHING_ANSWER_COUNT = "matchingAnswerCount"
        /**
         * The shared IDs are sent as one string joined by commas with no spaces, so the IDs a and
         * b become "a,b".
         */
        const val SHARED_DIMENSION_IDS = "sharedDimensionIds"
        const val DISMISS_METHOD = "dismissMethod"
    }

    /**
     * Tracks a Dimensions domain event.
     * [dimensionsAnswered] is the current answered-question count,
     * included in every event's parameters together with the source origin.
     */
    fun trackEvent(
        event: DimensionInteraction,
        dimensionsAnswered: Int,
    ) {
        // The order matters: per-event parameters go in first, then the answered count and source
        // origin, so those two always end up in the map. For example, HubViewed with 3 answered
        // gives {dimensionsAnswered=3, sourceOrigin=DimensionsFlow}.
        val params =
            buildMap {
                putAll(eventParams(event))
                put(DIMENSIONS_ANSWERED, dimensionsAnswered.toString())
                put(SOURCE_ORIGIN, sourceOrigin(event))
            }
        val name = eventName(event)
        // The log line uses the enum constant's name, the same string sent as the event name,
        // followed by the parameter map's toString.
        Logger.log(LOG_TAG, "${name.name} $params")
        // The map is sent as the event's parameters.
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(name.name)
                .setParams(params)
                .build(),
        )
    }

    /**
     * This when has no else branch, so it must cover every DimensionInteraction case. HubViewed
     * and HubDoneTapped are matched by equality and the rest by type.
     */
    private fun eventName(event: DimensionInteraction): AnalyticsEvent =
        when (event) {
            is DimensionInteraction.FlowStarted -> AnalyticsEvent.DIMENSIONS_FLOW_STARTED
            is DimensionInteraction.QuestionViewed -> AnalyticsEvent.DIMENSIONS_QUESTION_VIEWED
            is DimensionInteraction.OptionToggled -> AnalyticsEvent.DIMENSIONS_OPTION_TOGGLED
            is DimensionInteraction.QuestionContinueTapped -> AnalyticsEvent.DIMENSIONS_QUESTION_CONTINUE_TAPPED
            is DimensionInteraction.QuestionBackTapped -> AnalyticsEvent.DIMENSIONS_QUESTION_BACK_TAPPED
            is DimensionInteraction.Saved -> AnalyticsEvent.DIMENSIONS_SAVED
            is DimensionInteraction.SaveFailed -> AnalyticsEvent.DIMENSIONS_SAVE_FAILED
            is DimensionInteraction.ExitSheetDisplayed -> AnalyticsEvent.DIMENSIONS_EXIT_SHEET_DISPLAYED
            is DimensionInteraction.ExitSheetCompleteTapped -> AnalyticsEvent.DIMENSIONS_EXIT_SHEET_COMPLETE_TAPPED
            is DimensionInteraction.ExitSheetLeaveTapped -> AnalyticsEvent.DIMENSIONS_EXIT_SHEET_LEAVE_TAPPED
            is DimensionInteraction.EditProfileEditTapped -> AnalyticsEvent.DIMENSIONS_EDIT_PROFILE_EDIT_TAPPED
            is DimensionInteraction.EditProfileSaved -> AnalyticsEvent.DIMENSIONS_EDIT_PROFILE_SAVED
            DimensionInteraction.HubViewed -> AnalyticsEvent.DIMENSIONS_HUB_VIEWED
            DimensionInteraction.HubDoneTapped -> AnalyticsEvent.DIMENSIONS_HUB_DONE_TAPPED
            is DimensionInteraction.InterstitialDisplayed -> AnalyticsEvent.DIMENSIONS_INTERSTITIAL_DISPLAYED
            is DimensionInteraction.InterstitialAddTapped -> AnalyticsEvent.DIMENSIONS_INTERSTITIAL_ADD_TAPPED
            is DimensionInteraction.InterstitialDismissed -> AnalyticsEvent.DIMENSIONS_INTERSTITIAL_DISMISSED
            is DimensionInteraction.ProfileViewed -> AnalyticsEvent.DIMENSIONS_PROFILE_VIEWED
        }

    /**
     * This is also exhaustive without else. A missing optional question number leaves its key out
     * instead of sending a placeholder, so the set of keys can differ between two events of the
     * same kind.
     */
    private fun eventParams(event: DimensionInteraction): Map<String, String> =
        when (event) {
            is DimensionInteraction.FlowStarted ->
                mapOf(
                    ENTRY_POINT to entryPointName(event.entryPoint),
                    FLOW_MODE to flowModeName(event.flowMode),
                )

            is DimensionInteraction.QuestionViewed ->
                questionParams(event.question) + mapOf(
                    ENTRY_POINT to entryPointName(event.entryPoint),
                )

            is DimensionInteraction.OptionToggled ->
                questionParams(event.question) + mapOf(
                    OPTION_ID to event.optionId,
                    SELECTED to event.selected.toString(),
                    SELECTION_COUNT to event.selectionCount.toString(),
                )

            is DimensionInteraction.QuestionContinueTapped ->
                questionParams(event.question) + mapOf(
                    SELECTION_COUNT to event.selectionCount.toString(),
                )

            is DimensionInteraction.QuestionBackTapped ->
                questionParams(event.question)

            is DimensionInteraction.Saved ->
                mapOf(
                    ENTRY_POINT to entryPointName(event.entryPoint),
                    TIME_TO_COMPLETE_SECONDS to event.timeToCompleteSeconds.toString(),
                )

            is DimensionInteraction.SaveFailed ->
                buildMap {
                    put(ENTRY_POINT, entryPointName(event.entryPoint))
                    put(FAILED_STEP, failedStepName(event.failedStep))
                    // For example, questionNumber 2 adds questionNumber="2", while null adds no
                    // key at all.
                    event.questionNumber?.let { put(QUESTION_NUMBER, it.toString()) }
                }

            is DimensionInteraction.ExitSheetDisplayed ->
                buildMap {
                    event.questionNumber?.let { put(QUESTION_NUMBER, it.toString()) }
                    put(ENTRY_POINT, entryPointName(event.entryPoint))
                }

            is DimensionInteraction.ExitSheetCompleteTapped ->
                questionNumberParams(event.questionNumber)

            is DimensionInteraction.ExitSheetLeaveTapped ->
                questionNumberParams(event.questionNumber)

            is DimensionInteraction.EditProfileEditTapped ->
                refParams(event.question)

            is DimensionInteraction.EditProfileSaved ->
                refParams(event.question) + mapOf(
                    SELECTION_COUNT to event.selectionCount.toString(),
                )

            // Hub events carry no per-event data, but trackEvent still adds the answered count and
            // the source origin to them.
            DimensionInteraction.HubViewed,
            DimensionInteraction.HubDoneTapped,
            -> emptyMap()

            is DimensionInteraction.InterstitialDisplayed ->
                mapOf(DAYS_SINCE_FIRST_LAUNCH to event.daysSinceFirstLaunch.toString())

            is DimensionInteraction.InterstitialAddTapped ->
                mapOf(DAYS_SINCE_FIRST_LAUNCH to event.daysSinceFirstLaunch.toString())

            is DimensionInteraction.InterstitialDismissed ->
                mapOf(DISMISS_METHOD to dismissMethodName(event.method))

            is DimensionInteraction.ProfileViewed ->
                mapOf(
                    VIEWER_HAS_DIMENSIONS to event.viewerHasDimensions.toString(),
                    MATCHING_ANSWER_COUNT to event.matchingAnswerCount.toString(),
                    SHARED_DIMENSION_IDS to event.sharedDimensionIds.joinToString(","),
                )
        }

    /**
     * Combines the question number with the dimension ID and name. With map plus, the right map's
     * value wins on a key clash, but these keys never overlap.
     */
    private fun questionParams(ref: DimensionsQuestionRef): Map<String, String> =
        mapOf(QUESTION_NUMBER to ref.questionNumber.toString()) + refParams(ref)

    /**
     * Used on its own for the edit-profile events, which send the dimension ID and name without a
     * question number.
     */
    private fun refParams(ref: DimensionsQuestionRef): Map<String, String> =
        mapOf(
            DIMENSION_ID to ref.dimensionId,
            DIMENSION_NAME to ref.dimensionName,
        )

    /**
     * A null question number yields an empty map, so the exit-sheet complete and leave events then
     * send no per-event parameters.
     */
    private fun questionNumberParams(questionNumber: Int?): Map<String, String> =
        questionNumber?.let { mapOf(QUESTION_NUMBER to it.toString()) } ?: emptyMap()

    /**
     * These snake-case labels, not the enum constant names, are sent as values, so renaming an
     * enum constant does not change what analytics receives.
     */
    private fun entryPointName(entryPoint: EntryPoint): String =
        when (entryPoint) {
            EntryPoint.AnnouncementInterstitial -> "announcement_interstitial"
            EntryPoint.MeDashboard -> "me_dashboard"
            EntryPoint.EditProfile -> "edit_profile"
        }

    private fun dismissMethodName(method: DimensionInteraction.InterstitialDismissMethod): String =
        when (method) {
            DimensionInteraction.InterstitialDismissMethod.CloseButton -> "close_button"
            DimensionInteraction.InterstitialDismissMethod.Back -> "back"
        }

    private fun failedStepName(step: DimensionInteraction.FailedStep): String =
        when (step) {
            DimensionInteraction.FailedStep.Question -> "question"
            DimensionInteraction.FailedStep.Review -> "review"
            DimensionInteraction.FailedStep.EditProfile -> "edit_profile"
        }

    private fun flowModeName(mode: DimensionInteraction.FlowMode): String =
        when (mode) {
            DimensionInteraction.FlowMode.AllQuestions -> "all_questions"
            DimensionInteraction.FlowMode.SingleQuestion -> "single_question"
        }

    /**
     * The three interstitial events map to Interstitial, ProfileViewed to Discover, and the two
     * edit-profile events to EditProfile. The else branch sends everything else to DimensionsFlow,
     * including exit-sheet, hub, and SaveFailed events, even when the failed step is edit profile.
     * Any new subtype also falls there without a compile error.
     */
    private fun sourceOrigin(event: DimensionInteraction): String =
        when (event) {
            is DimensionInteraction.InterstitialDisplayed -> SOURCE_INTERSTITIAL
            is DimensionInteraction.InterstitialAddTapped -> SOURCE_INTERSTITIAL
            is DimensionInteraction.InterstitialDismissed -> SOURCE_INTERSTITIAL
            is DimensionInteraction.ProfileViewed -> SOURCE_DISCOVER
            is DimensionInteraction.EditProfileEditTapped -> SOURCE_EDIT_PROFILE
            is DimensionInteraction.EditProfileSaved -> SOURCE_EDIT_PROFILE
            else -> SOURCE_DIMENSIONS_FLOW
        }
}

/*
 * Runs the brand survey screen as an MVI view model: it loads the survey, tracks which answer is
 * selected, validates it, and submits it. loadSurvey fetches through the repository and hands the
 * result to handleSurveyResult, which publishes the answers or ends the survey. handleAction
 * routes selection, continue, and skip actions to the matching methods. Each state published here
 * carries two flags, built from the feature flag, a stored preference, and app behavior. Every
 * outcome ends in SurveyCompleted: a failed or empty load, a submission, or a skip.
 */
package com.aa.swipe.onboarding.survey.vm

import analytics.events.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppPreferences
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswerResult
import com.aa.swipe.onboarding.survey.repo.SurveyRepository
import analytics.AnalyticsEventBuilder
import app.featureflags.FeatureFlags
import kotlinx.coroutines.launch

/**
 * The initial Default state repeats the flag expressions inline, because the getters below cannot
 * be used while the superclass is being constructed.
 */
class BrandSurveyViewModel(
    private val repo: SurveyRepository,
    private val trackingManager: EventTrackingManager,
    private val appConfiguration: AppPreferences
) : MviViewModel<BrandSurveyState>(
    BrandSurveyState.Default(
        FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value && AppBehaviorAccessor.appBehavior.onboardingCaptureBrandSurveyTextTypeUpdates,
        FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value && AppBehaviorAccessor.appBehavior.onboardingCaptureBrandSurveyTextSizeUpdates
    )
) {
    companion object {
        private const val SURVEY_QUESTION_ID = 1
        /**
         * Typed responses must reach this many characters after trimming.
         */
        private const val RESPONSE_MIN_LENGTH = 3
        /**
         * The answer with this id is moved to the end of the list, and its typed text is the only
         * one submitted.
         */
        const val OTHER_ID = 8
    }

    /**
     * This field is written only by selectAnswer: it is true when the chosen answer needs typed
     * text.
     */
    private var keyboardVisible = false
    /**
     * ContinueClicked submits whatever is stored here, so a continue with nothing selected
     * produces the Error state.
     */
    private var selectedAnswer: SurveyAnswer? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is BrandSurveyAction.AnswerSelected ->
                selectAnswer(action.answer)

            is BrandSurveyAction.ContinueClicked ->
                submitAnswer(selectedAnswer)

            is BrandSurveyAction.SkipClicked ->
                skipSurvey()
        }
    }
    /**
     * These getters re-read their sources on every access, so each new state reflects the flags at
     * the moment it is built.
     */
    private val isChoiceFlowEnabled get() =
        FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value && AppBehaviorAccessor.appBehavior.onboardingCaptureBrandSurveyTextTypeUpdates
    private val isTextFlowEnabled get() =
        FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value && AppBehaviorAccessor.appBehavior.onboardingCaptureBrandSurveyTextSizeUpdates

    fun loadSurvey(tag: String) {
        viewModelScope.launch {
            // The Loading check stops a second fetch from starting while one is already in flight.
            if (state.value is BrandSurveyState.Loading) {
                return@launch
            }

            // The tag is stored before any tracking so that failure events carry it as
            // sourceOrigin.
            this@BrandSurveyViewModel.tag = tag

            updateState(BrandSurveyState.Loading(isChoiceFlowEnabled, isTextFlowEnabled))

            // API call to fetch survey
            val response = repo.fetchSurvey()

            if (response.isSuccessful) {
                handleSurveyResult(response.data, response.code)
            } else {
                trackSurveyEvent(AnalyticsEvent.BRAND_SURVEY_LOAD_FAILED, response.code)
                // A failed load ends the survey instead of showing an error, so onboarding can
                // continue.
                markSurveyCompleted()
            }
        }
    }

    fun handleSurveyResult(survey: SurveyAnswerResult?, responseCode: Int) {
        // The survey needs at least one item with a non-blank answer; for example, items with
        // answers "" and null lead to NO_DATA.
        if (survey != null && survey.items.filter { item -> !item.answer.isNullOrBlank() }.isNotEmpty()) {
            updateState(BrandSurveyState.SurveyLoaded(reorderAnswers(survey.items), isChoiceFlowEnabled, isTextFlowEnabled))
        } else {
            trackSurveyEvent(AnalyticsEvent.BRAND_SURVEY_NO_DATA, responseCode)
            markSurveyCompleted()
        }
    }

    fun markSurveyCompleted() = updateState(BrandSurveyState.SurveyCompleted(isChoiceFlowEnabled, isTextFlowEnabled))

    fun reorderAnswers(answers: List<SurveyAnswer>): List<SurveyAnswer> {
        val mutable = answers.toMutableList()
        // For example, ids [8, 2, 5] become [2, 5, 8] with answerIndex 0, 1, 2; only the first
        // match is moved.
        val index = mutable.indexOfFirst { it.answerId == OTHER_ID }
        val otherItem = if (index >= 0) mutable.removeAt(index) else null
        if (otherItem != null) mutable.add(otherItem)
        // Only these four fields are copied into the new objects, and answerIndex now follows the
        // reordered position.
        return mutable.mapIndexed { index, answer ->
            SurveyAnswer(
                answerId = answer.answerId,
                answer = answer.answer,
                requiresTextInput = answer.requiresTextInput,
                answerIndex = index
            )
        }
    }

    fun isKeyboardVisible() = keyboardVisible

    fun selectAnswer(model: SurveyAnswer?) {
        selectedAnswer = model

        // A text answer enables submit only once its current response is valid; any other answer
        // enables it when it is non-null, and null disables it.
        val enabled = when {
            model?.requiresTextInput == true -> {
                keyboardVisible = true
                isValidResponse(model.response?.value)
            }

            else -> {
                keyboardVisible = false
                model != null
            }
        }

        setSubmitEnabled(enabled)
    }

    fun submitAnswer(answer: SurveyAnswer?) {
        if (answer == null) {
            updateState(BrandSurveyState.Error(isChoiceFlowEnabled, isTextFlowEnabled))
            return
        }

        // The Processing check stops a double tap from submitting twice.
        if (state.value is BrandSurveyState.Processing) {
            return
        }

        // For example, "  ab " trims to "ab", which has length 2 and is below 3, so the state
        // becomes InputError.
        if (answer.requiresTextInput == true && !isValidResponse(answer.response?.value)) {
            updateState(BrandSurveyState.InputError(isChoiceFlowEnabled, isTextFlowEnabled))
            return
        }

        updateState(BrandSurveyState.Processing(isChoiceFlowEnabled, isTextFlowEnabled))

        viewModelScope.launch {
            val submission = SurveyAnswer(
                answerId = answer.answerId,
                answerIndex = answer.answerIndex,
                mostInfluential = false,
                textAnswer = if (answer.answerId == OTHER_ID) answer.response?.value else null
            )
            // The survey is marked completed once this call returns; its result is not read.
            repo.submitAnswer(SURVEY_QUESTION_ID, submission)

            markSurveyCompleted()
        }
    }

    fun skipSurvey() {
        // Skipping passes no response code, so the event carries only sourceOrigin.
        trackSurveyEvent(AnalyticsEvent.BRAND_SURVEY_SKIPPED)
        updateState(BrandSurveyState.SurveyCompleted(isChoiceFlowEnabled, isTextFlowEnabled))
    }

    fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            updateState(BrandSurveyState.Enabled(isChoiceFlowEnabled, isTextFlowEnabled))
        } else {
            updateState(BrandSurveyState.Disabled(isChoiceFlowEnabled, isTextFlowEnabled))
        }
    }

    /**
     * A null value becomes "" and fails validation; "abc" has length 3 and passes.
     */
    fun isValidResponse(value: String?): Boolean = value?.trim().orEmpty().length >= RESPONSE_MIN_LENGTH

    fun trackSurveyEvent(type: AnalyticsEvent, responseCode: Int? = null) {
        val params = mutableMapOf<String, String>().apply {
            responseCode?.let { put("ResponseCode", it.toString()) }
            put("sourceOrigin", tag)
        }
        val event = AnalyticsEventBuilder()
            .setName(type.name)
            .setParams(params)
            .build()
        trackingManager.track(event)
    }
}

/*
 * Loads a survey from the repo, checks it, passes its answers to a list adapter, and turns
 * selection and typed text into a BrandSurveyState that the adapter's rows also observe. A click
 * makes that answer the selected one. For answers that take extra text, the response LiveData is
 * observed, so each edit switches the state between Enabled and Disabled. Submitting sends the
 * survey, question and answer to the repo and emits Continue or Error through action. A failed
 * load, invalid survey data and a skip each emit a navigation action, and each of these except a
 * successful load records an analytics event tagged with the caller's tag.
 */
package com.aa.swipe.onboarding.survey

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aa.swipe.auth.sms.SmsAction
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.survey.Survey
import com.aa.swipe.model.survey.SurveyAnswer
import com.aa.swipe.util.setValueOnMain
import com.aa.swipe.widget.recyclerview.RecyclerViewHolder
import com.aa.swipe.widget.recyclerview.RecyclerViewItemClicked

import kotlinx.coroutines.launch

import com.aa.swipe.analytics.domain.EventTrackingManager

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys

@Suppress("TooManyFunctions")
class BrandSurveyViewModel(private val repo: BrandSurveyRepo, private val trackingManager: EventTrackingManager) : ViewModel(),
    RecyclerViewItemClicked<SurveyAnswer> {
    var isKeyboardVisible: Boolean = false
        private set

    private var selectedAnswer: SurveyAnswer? = null

    private val actionEvent = DefaultMutableLiveData<SmsAction>(SmsAction.NoAction)
    private val surveyStateInternal = DefaultMutableLiveData(BrandSurveyState.Default)
    private val currentSurveyInternal = MutableLiveData<Survey?>(null)

    val action: LiveData<SmsAction> = actionEvent
    val surveyState: LiveData<BrandSurveyState> = surveyStateInternal
    val currentSurvey: LiveData<Survey?> = currentSurveyInternal
    /**
     * Registered with observeForever on the selected answer's response, so it must be removed by
     * hand when the selection changes and in onCleared.
     */
    private val responseObserver = Observer<String> { response -> updateEnabledState(isValidResponse(response)) }

    /**
     * Lazy so the adapter is built once, shares surveyState with its rows, and reports item clicks
     * back to this ViewModel.
     */
    val surveyAdapter: BrandSurveyListAdapter by lazy {
        BrandSurveyListAdapter(surveyState).also { it.addItemOnClickListener(this) }
    }

    /**
     * Replaced by fetchBrandSurvey and sent as the ORIGIN parameter with every tracked event.
     */
    private var tag = BrandSurveyViewModel::class.java.name

    fun fetchBrandSurvey(tag: String) {
        viewModelScope.launch {
            // A call made while a load is in progress returns at once and leaves the earlier tag
            // in place.
            if (surveyState.value == BrandSurveyState.Loading) return@launch
            this@BrandSurveyViewModel.tag = tag

            surveyStateInternal.setValueOnMain(BrandSurveyState.Loading)

            val result = repo.getBrandSurvey()
            if (result.isSuccess) {
                // A survey that fails isSurveyValid also ends in Continue, just like a failed
                // request.
                applySurvey(result.data, result.code)
            } else {
                trackEvent(AnalyticsEvent.BRAND_SURVEY_LOAD_FAILED, result.code)
                emitContinue()
            }
        }
    }

    fun emitContinue() {
        actionEvent.setValueOnMain(SmsAction.Continue)
    }

    override fun onCleared() {
        super.onCleared()
        selectedAnswer?.response?.removeObserver(responseObserver)
    }

    fun submitAnswer(answer: SurveyAnswer?) {
        if (answer == null) {
            surveyStateInternal.setValueOnMain(BrandSurveyState.Error)
            return
        }

        // Blocks a second submit while a send is in flight.
        if (surveyState.value == BrandSurveyState.Processing) return
        // Example: the response "  a " trims to "a", whose length is 1, which is below 2. The
        // state becomes InputError and nothing is sent.
        if (answer.askForAdditionalInfo && !isValidResponse(answer.response.value)) {
            surveyStateInternal.setValueOnMain(BrandSurveyState.InputError)
            return
        }

        surveyStateInternal.setValueOnMain(BrandSurveyState.Processing)

        viewModelScope.launch {
            // Reads the survey stored by applySurvey. If none was stored, null ids go to the repo.
            val survey = currentSurvey.value
            val surveyId = survey?.info?.id
            val questionId = survey?.question?.info?.id

            val result = repo.sendAnswer(surveyId = surveyId, questionId = questionId, answer = answer)

            if (result.isSuccess) {
                emitContinue()
            } else {
                actionEvent.setValueOnMain(SmsAction.Error)
            }
        }
    }

    fun applySurvey(survey: Survey?, responseCode: Int) {
        if (isSurveyValid(survey)) {
            currentSurveyInternal.setValueOnMain(survey)
            surveyStateInternal.setValueOnMain(BrandSurveyState.Disabled)
            surveyAdapter.submitList(survey?.question?.answers)
        } else {
            trackEvent(AnalyticsEvent.BRAND_SURVEY_NO_DATA, responseCode)
            emitContinue()
        }
    }

    fun isValidResponse(input: String?): Boolean {
        // Null input gives false. For example, " ok " trims to "ok", whose length is 2, so it is
        // valid.
        return input?.trim()?.length?.let { length ->
            length >= RESPONSE_MIN_LENGTH
        } ?: false
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isSurveyValid(survey: Survey?): Boolean {
        // A survey passes only if it has a survey id, a question, and question info with an id and
        // non-empty text, plus a non-empty list of answers that each have an id.
        if (survey?.info?.id == null) return false
        val question = survey.question ?: return false
        val info = question.info ?: return false
        if (info.id == null || info.question.isNullOrEmpty()) return false
        val answers = question.answers
        if (answers.isEmpty()) return false
        // A missing answer text is accepted; only an empty one is rejected
        return !answers.any { answer -> answer.id == null || answer.answer?.isEmpty() == true }
    }

    override fun itemClicked(model: SurveyAnswer?, holder: RecyclerViewHolder<SurveyAnswer, *>) {
        // The previous answer is detached first, so only the current selection drives the enabled
        // state.
        selectedAnswer?.response?.removeObserver(responseObserver)
        selectedAnswer = model

        val enabled = when {
            model?.askForAdditionalInfo == true -> {
                model.response.observeForever(responseObserver)
                isKeyboardVisible = true
                isValidResponse(model.response.value)
            }
            else -> {
                isKeyboardVisible = false
                // An answer without a text field enables submit just by being selected. A null
                // model disables it.
                model != null
            }
        }
        updateEnabledState(enabled)
    }

    fun submitSelectedAnswer() {
        submitAnswer(selectedAnswer)
    }

    fun skipSurvey() {
        trackEvent(AnalyticsEvent.BRAND_SURVEY_SKIPPED)
        actionEvent.setValueOnMain(SmsAction.Skip)
    }

    fun trackEvent(type: AnalyticsEvent, responseCode: Int? = null) {
        val eventData = mutableMapOf<String, String>()
        // The response code is added only when one is given, and skipSurvey passes none.
        if (responseCode != null) {
            eventData[AnalyticsKeys.RESPONSE_CODE] = responseCode.toString()
        }
        eventData[AnalyticsKeys.ORIGIN] = tag
        val event = AnalyticsEventBuilder()
            .setEvent(type)
            .setParams(eventData)
            .build()
        trackingManager.track(event)
    }

    fun updateEnabledState(enabled: Boolean) {
        surveyStateInternal.setValueOnMain(if (enabled) BrandSurveyState.Enabled else BrandSurveyState.Disabled)
    }

    companion object {
        const val RESPONSE_MIN_LENGTH = 2
    }
}

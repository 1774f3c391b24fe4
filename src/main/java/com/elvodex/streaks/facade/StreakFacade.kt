/*
 * Decides which streak screen or toast to show next and publishes it as a single pending event on
 * navigationEvent. evaluateInterstitial waits for learning mode to be resolved, then stops if it
 * is active. Otherwise it asks the daily use case first, and a hidden result falls through to
 * resolveRewardEvent. The last API result is kept in cachedApiResult between the two use cases,
 * and the observer should call clearNavigationEvent after handling an event.
 */
package com.elvodex.streaks.facade

import com.aa.swipe.interstitial.InterstitialEvaluationType
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.streaks.domain.PostStreakLoginUseCase
import com.aa.swipe.streaks.domain.StreaksInterstitialUseCase
import com.aa.swipe.streaks.domain.StreaksRewardUseCase
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.discovery.domain.usecase.AwaitLearningModeResolvedUseCase
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Central streaks brain: owns the API result cache and emits [StreakNavigationEvent]s for the
 * daily interstitial / status toast / reward chain.
 */
class StreakFacade(
    private val postStreakLogin: PostStreakLoginUseCase,
    private val determineDailyView: StreaksInterstitialUseCase,
    private val determineRewardView: StreaksRewardUseCase,
    private val prefs: AppPreferences,
    private val awaitLearningModeResolvedUseCase: AwaitLearningModeResolvedUseCase,
    private val isUserInLearningModeCycleUseCase: LearningModeChecker,
) {

    /**
     * Null means nothing is pending. A StateFlow does not re-emit a value equal to its current
     * one, so the same event can only be delivered again after clearNavigationEvent resets it.
     */
    private val _navigationEvent = MutableStateFlow<StreakNavigationEvent?>(null)
    val navigationEvent: StateFlow<StreakNavigationEvent?> = _navigationEvent.asStateFlow()

    /**
     * The daily use case takes this and returns a value that replaces it, and the reward use case
     * reads it. It is set to null after a daily view is shown and after every reward resolution.
     */
    private var cachedApiResult: ApiResponse<StreaksStatusResponse>? = null

    fun clearCachedApiResult() {
        cachedApiResult = null
    }

    fun clearNavigationEvent() {
        _navigationEvent.value = null
    }

    suspend fun evaluateInterstitial(
        evaluationType: InterstitialEvaluationType,
        viewDismissed: InterstitialType2?
    ) {
        awaitLearningModeResolvedUseCase()
        // No streak views while the user is in a learning-mode cycle.
        if (isUserInLearningModeCycleUseCase.isLearningModeActive()) {
            return
        }
        val (result, apiResult) = determineDailyView.evaluate(evaluationType, viewDismissed, cachedApiResult)
        // This is stored before the result is mapped, so resolveRewardEvent in the hidden branch
        // reads this latest API result.
        cachedApiResult = apiResult
        _navigationEvent.value =
            when (result) {
                is StreaksInterstitialUseCase.EvaluationResult.EvaluationSuppressed -> {
                    StreakNavigationEvent.ShowDailyInterstitial
                }

                is StreaksInterstitialUseCase.EvaluationResult.EvaluationShown -> {
                    cachedApiResult = null
                    prefs.setStreaksIntroInterstitialCompleted(true)
                    StreakNavigationEvent.ShowDailyToast(result.data)
                }

                is StreaksInterstitialUseCase.EvaluationResult.EvaluationHidden -> resolveRewardEvent()
            }
    }

    /**
     * Called from evaluateInterstitial, its return value becomes the published event. A direct
     * caller only gets the event back, and nothing is emitted.
     */
    suspend fun resolveRewardEvent(): StreakNavigationEvent? {
        val result = determineRewardView.evaluateReward(cachedApiResult)
        val event = when (result) {
            is StreaksRewardUseCase.RewardResult.StatusShown ->
                StreakNavigationEvent.ShowRewardToast(result.data)
            is StreaksRewardUseCase.RewardResult.RewardShown ->
                StreakNavigationEvent.ShowRewardInterstitial(result.reward)
            is StreaksRewardUseCase.RewardResult.RewardHidden -> null
        }
        // This runs for every outcome, RewardHidden included, so the next evaluation begins with
        // no cached result.
        clearCachedApiResult()
        return event
    }

    suspend fun runPostStreakLogin() {
        postStreakLogin.postAppOpen()
    }
}

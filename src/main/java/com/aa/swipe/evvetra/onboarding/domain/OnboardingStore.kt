/*
 * Keeps completion flags for three onboarding steps in one cache that every instance shares,
 * guarded by one Mutex. loadStepStates fills the cache, resetStep and skipStep change a step and
 * then patch the cache, and clearCompletedSteps trims it.
 */
package com.aa.swipe.evvetra.onboarding.domain

import app.coroutine.scope.CoroutineScopeProvider
import com.app.swipe.main.AppPreferences
import com.aa.swipe.evvetra.onboarding.view.OnboardingState
import com.aa.swipe.evvetra.onboarding.view.OnboardingStep
import app.featureflags.FeatureFlags
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OnboardingStore(
    private val scope: CoroutineScopeProvider,
    private val appConfiguration: AppPreferences,
) {
    fun loadStepStates() = scope.computeScope.launch {
        mutex.withLock {
            // The null check means a filled cache is never reloaded here; each step is queried
            // concurrently and the results are awaited in order.
            if (FeatureFlags.EvveTra.isEnabled() && appConfiguration.evveTraEnabled.value && cached == null) {
                val states = listOf(
                    checkStepCompletedAsync(OnboardingStep.Intro),
                    checkStepCompletedAsync(OnboardingStep.Preferences),
                    checkStepCompletedAsync(OnboardingStep.Done),
                )
                cached = OnboardingState(
                    steps = mutableMapOf(
                        OnboardingStep.Intro to states[0].await(),
                        OnboardingStep.Preferences to states[1].await(),
                        OnboardingStep.Done to states[2].await(),
                    )
                )
            }
        }
    }

    private fun checkStepCompletedAsync(step: OnboardingStep) = scope.computeScope.async {
        // A cached entry wins over step.isCompleted(); this reads cached without taking the mutex.
        cached?.steps?.get(step) ?: step.isCompleted()
    }

    // Keeps only the steps that are not completed yet.
    fun clearCompletedSteps() = scope.computeScope.launch {
        mutex.withLock {
            // Example: Intro true, Preferences false and Done true leave only Preferences mapped
            // to false; a null cache stays null.
            cached = cached?.steps?.let { state ->
                OnboardingState(
                    state.filter { !it.value }.toMutableMap()
                )
            }
        }
    }

    fun resetStep(step: OnboardingStep) = scope.computeScope.launch {
        step.reset()

        mutex.withLock {
            // With no cache, only step.reset() takes effect.
            cached?.steps?.put(step, false)
        }
    }

    fun skipStep(step: OnboardingStep) = scope.computeScope.launch {
        step.skip()

        mutex.withLock {
            cached?.steps?.put(step, true)
        }
    }

    /**
     * Uses the cached Done entry if there is one.
     */
    suspend fun isStepIncomplete() = !checkStepCompletedAsync(OnboardingStep.Done).await()

    suspend fun getCacheLocked() = mutex.withLock {
        cached
    }

    // Shared by all instances.
    companion object {
        private val mutex = Mutex()
        private var cached: OnboardingState? = null
    }
}

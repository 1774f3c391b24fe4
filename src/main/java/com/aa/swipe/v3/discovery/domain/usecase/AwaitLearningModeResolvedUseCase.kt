package com.aa.swipe.v3.discovery.domain.usecase

import com.app.swipe.main.AppPreferences
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository
import app.featureflags.FeatureFlags
import kotlinx.coroutines.flow.first

/**
 * Suspends until the configuration flow first emits `true`; then, if the learning mode feature flag
 * and the configured learning mode setting are both on, refreshes the learning mode state.
 */
class AwaitLearningModeResolvedUseCase(
    private val appConfiguration: AppPreferences,
    private val learningModeRepository: ProfileFlagRepository,
) {
    suspend operator fun invoke() {
        // Waits for the first true emission. If the flow never emits true, this call never
        // returns.
        appConfiguration.loaded.first { it }
        // Refreshes only when both the feature flag and the configured setting are on.
        if (FeatureFlags.LearningModeEnabled.isEnabled() && appConfiguration.learningModeEnabled.value) {
            learningModeRepository.refresh()
        }
    }
}

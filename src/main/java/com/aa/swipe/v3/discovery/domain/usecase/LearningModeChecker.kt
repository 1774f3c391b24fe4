/*
 * Decides whether learning mode applies, and requires both a feature flag and a preference before
 * any status is read.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.app.swipe.main.AppPreferences
import com.aa.swipe.v3.discovery.domain.model.LearningModeStatus
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository
import app.featureflags.FeatureFlags

class LearningModeChecker(
    private val appConfiguration: AppPreferences,
    private val learningModeRepository: ProfileFlagRepository,
) {
    fun isLearningModeAvailable(): Boolean =
        FeatureFlags.LearningModeEnabled.isEnabled() &&
            appConfiguration.learningModeEnabled.value

    /**
     * When the mode is unavailable this returns false before it reads anything else; when no
     * status is given, the repository's current savingFlow value decides.
     */
    fun isLearningModeActive(status: LearningModeStatus? = null): Boolean {
        if (!isLearningModeAvailable()) return false

        return status?.isInLearningMode ?: learningModeRepository.savingFlow.value
    }
}

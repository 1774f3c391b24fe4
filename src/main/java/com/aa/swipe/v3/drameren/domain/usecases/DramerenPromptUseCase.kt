/*
 * Decides whether to show a prompt by running a chain of checks that each return false early. In
 * order, it checks a feature flag, the repository's opt-in state, the hub status computed from
 * repository eligibility, and three injected swipe checks, of which any one may pass. Last, it
 * applies a seven-day debounce against the last recorded display time. It only reads that time;
 * nothing here writes it, so the caller must record a display for the debounce to take effect.
 */
package com.aa.swipe.v3.drameren.domain.usecases

import com.aa.swipe.v3.drameren.data.DramerenModeRepository
import com.aa.swipe.v3.discovery.domain.usecase.DeckFilterCheck
import com.aa.swipe.v3.discovery.domain.usecase.PremiumAccessCheck
import com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck
import drameren.DramerenHubStatus
import app.featureflags.DramerenFeatureProvider

class DramerenPromptUseCase(
    private val repository: DramerenModeRepository,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val isDiscoverySwipeEnabled: SwipeEligibilityCheck,
    private val isContextualSwipeEnabled: DeckFilterCheck,
    private val isSimplfiedSwipingV2Enabled: PremiumAccessCheck,
    private val getDramerenHubStatusUseCase: GetDramerenHubStatusUseCase,
) {
    suspend fun shouldDisplayDramerenPrompt(): Boolean {
        val isDramerenEnabled = dramerenFeatureProvider.isAnyDramerenEnabled()
        if (!isDramerenEnabled) {
            return false
        }
        val isOptedIn = repository.isOptedIn()
        if (isOptedIn) {
            return false
        }
        val eligibility = repository.getEligibility()
        val status = getDramerenHubStatusUseCase.getHubStatus(eligibility)
        val isDramerenHubActive = status is DramerenHubStatus.Active
        if (isDramerenHubActive) {
            return false
        }
        // Short-circuit OR: later checks are not invoked once an earlier one returns true.
        val isAnyEnabled = isDiscoverySwipeEnabled() || isContextualSwipeEnabled() || isSimplfiedSwipingV2Enabled()
        if (!isAnyEnabled) {
            return false
        }
        val lastDisplayedAt = repository.getTooltipLastShownAt()
        val currentTime = System.currentTimeMillis()
        // Example: a prompt last shown 3 days ago gives 259,200,000 ms, below 604,800,000, so
        // false. At exactly 7 days the >= lets it pass.
        val hasExceededDebounce = currentTime - lastDisplayedAt >= DISPLAY_INTERVAL_MS
        return hasExceededDebounce
    }

    companion object {
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week.
         */
        const val DISPLAY_INTERVAL_MS = 7L * 24 * 60 * 60 * 1000
    }
}

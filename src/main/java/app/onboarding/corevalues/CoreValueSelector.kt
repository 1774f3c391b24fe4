/*
 * Contract for toggling one core value in onboarding date-item state and returning the updated
 * state.
 */
package app.onboarding.corevalues

import app.profile.onboarding.OnboardingState
import app.profile.onboarding.OnboardingState.OnboardingDateItem

interface CoreValueSelector {
    suspend fun toggleCoreValue(state: OnboardingDateItem, coreValueId: Int): OnboardingState
}

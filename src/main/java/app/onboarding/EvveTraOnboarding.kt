package app.onboarding

import app.gate.AccountStatus2

/**
 * Sealed, so every onboarding status this type adds is listed here.
 */
sealed class EvveTraOnboarding : AccountStatus2 {
    data object EvveTraOnboardingInitiated : EvveTraOnboarding()
}

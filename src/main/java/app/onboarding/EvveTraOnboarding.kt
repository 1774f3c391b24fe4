/*
 * A sealed account status type; EvveTraOnboardingInitiated records that onboarding was initiated.
 */
package app.onboarding

import app.gate.AccountStatus

sealed class EvveTraOnboarding : AccountStatus {
    data object EvveTraOnboardingInitiated : EvveTraOnboarding()
}

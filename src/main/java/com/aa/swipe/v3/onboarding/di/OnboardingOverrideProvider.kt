/*
 * Supplies the IsOnboardingEnabledUseCase binding through a companion function that passes an
 * Optional override and an AlwaysFalseCheck default to orDefault, keeping no state.
 */
package com.aa.swipe.v3.onboarding.di

import com.aa.swipe.v3.onboarding.domain.usecase.AlwaysFalseCheck
import com.aa.swipe.v3.onboarding.domain.usecase.IsOnboardingEnabledUseCase
import java.util.Optional
import util.orDefault

interface OnboardingOverrideProvider {
  companion object {
    fun resolveOverride(
      override: Optional<IsOnboardingEnabledUseCase>,
      default: AlwaysFalseCheck,
    ): IsOnboardingEnabledUseCase = override.orDefault(default)
  }
}

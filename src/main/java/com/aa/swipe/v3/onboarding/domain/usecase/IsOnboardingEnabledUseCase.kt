/*
 * Argument-free invokable contract returning a boolean for whether onboarding is enabled.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

fun interface IsOnboardingEnabledUseCase {
    operator fun invoke(): Boolean
}

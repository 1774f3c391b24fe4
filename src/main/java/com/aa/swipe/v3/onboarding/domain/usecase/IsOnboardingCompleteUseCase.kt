/*
 * Argument-free invokable contract returning a boolean for onboarding completeness.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

fun interface IsOnboardingCompleteUseCase {
    operator fun invoke(): Boolean
}

/*
 * An onboarding-enabled check that reports disabled on every call.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

/** no op */
internal class AlwaysFalseCheck : IsOnboardingEnabledUseCase {
    override fun invoke(): Boolean = false
}

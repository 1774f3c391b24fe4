/*
 * Suspending contract that reports a yes/no eligibility result.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

interface EligibilityUseCase {
    suspend fun checkEligibility(): Boolean
}

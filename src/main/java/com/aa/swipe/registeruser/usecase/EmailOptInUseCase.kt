/*
 * Submits the user's email opt-in choice as an EmailOptInDto through the onboarding repository, as
 * the persistValue step of SessionGatedCache, and returns whether the submission succeeded.
 */
package com.aa.swipe.registeruser.usecase

import com.aa.swipe.network.domains.onboarding.dto.EmailOptInDto
import com.aa.swipe.network.domains.onboarding.service.OnboardingRepository
import com.aa.swipe.session.manager.SessionManager

class EmailOptInUseCase(
    private val onboardingString: OnboardingRepository,
    sessionManager: SessionManager,
) : SessionGatedCache<Boolean>(sessionManager) {
    override suspend fun persistValue(value: Boolean?): Boolean {
        // A null value is sent as an opt-out (false) rather than skipped, so this override always
        // makes a request.
        val dto = EmailOptInDto(value ?: OPT_IN_DEFAULT)
        val result = onboardingString.submitEmailOptIn(dto)
        return result.isSuccess
    }

    companion object {
        private const val OPT_IN_DEFAULT = false
    }
}

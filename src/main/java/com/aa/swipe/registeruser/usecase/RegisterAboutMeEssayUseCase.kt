/*
 * Posts the about-me essay text as a self-essay edit under a fixed essay id, following the same
 * flow as the occupation essay. Null input returns false without a request. Each response is
 * logged and sent to analytics before its success flag is returned to SessionGatedCache.
 */
package com.aa.swipe.registeruser.usecase

import analytics.events.AnalyticsEvent
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.session.manager.SessionManager
import com.elvodex.util.AnalyticsTracker
import logging.Logger

/**
 * Attempts to post about me essay immediately when called.
 *
 * Note: the about me essay is sent with essay id 38.
 */
class RegisterAboutMeEssayUseCase(
    private val profileRepo: AffinityProfileRepo,
    sessionManager: SessionManager,
) : SessionGatedCache<String>(sessionManager) {
    override suspend fun persistValue(value: String?): Boolean {
        if (value == null) return false
        val dto = ProfileEditSelfEssayDTO(38, value)
        val response = profileRepo.updateSelfEssay(dto)
        if (response.isSuccess) {
            Logger.info("RegisterUserFragment", "EditProfile Essays successfully updated.")
            AnalyticsTracker.trackEvent(
                "RegisterAboutMeUseCase",
                AnalyticsEvent.REGISTRATION_ESSAY_SUCCESSFULLY_UPDATED,
            )
        } else {
            // The exception only carries a message into Logger.error and is never thrown, so a
            // failed update reaches the caller only as false.
            val e = Exception("EditProfile Essays failed to update.")
            AnalyticsTracker.trackEvent(
                "RegisterAboutMeUseCase",
                AnalyticsEvent.REGISTRATION_ESSAY_FAILED_UPDATED,
            )
            Logger.error("RegisterUserFragment", e, "${response.error}")
        }
        return response.isSuccess
    }
}

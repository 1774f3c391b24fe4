/*
 * Posts the occupation essay text as a self-essay edit under a fixed essay id, as the persistValue
 * step of SessionGatedCache. Each response is logged and sent to analytics before its success flag
 * is returned. A null value is rejected with false before any request is made.
 */
package com.aa.swipe.registeruser.usecase

import analytics.events.AnalyticsEvent
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.session.manager.SessionManager
import com.elvodex.util.AnalyticsTracker
import logging.Logger

/**
 * Attempts to post Occupation Essay immediately when called.
 *
 * Note: the occupation essay is sent with essay id 204.
 */
class OccupationEssayUseCase(
    private val profileRepo: AffinityProfileRepo,
    sessionManager: SessionManager,
) : SessionGatedCache<String>(sessionManager) {

    override suspend fun persistValue(value: String?): Boolean {
        if (value == null) return false
        val dto = ProfileEditSelfEssayDTO(204, value)
        val response = profileRepo.updateSelfEssay(dto)
        // Success and failure each fire one analytics event under the RegisterOccupationUseCase
        // tag; the log tag RegisterUserFragment is the same one the about-me essay use case uses.
        if (response.isSuccess) {
            Logger.info("RegisterUserFragment", "EditProfile Essays successfully updated.")
            AnalyticsTracker.trackEvent(
                "RegisterOccupationUseCase",
                AnalyticsEvent.REGISTRATION_ESSAY_SUCCESSFULLY_UPDATED,
            )
        } else {
            val e = Exception("EditProfile Essays failed to update.")
            AnalyticsTracker.trackEvent(
                "RegisterOccupationUseCase",
                AnalyticsEvent.REGISTRATION_ESSAY_FAILED_UPDATED,
            )
            // The exception is built only to carry a message into Logger.error and is never
            // thrown, so the caller sees a failed update only as false.
            Logger.error("RegisterUserFragment", e, "${response.error}")
        }
        return response.isSuccess
    }
}

/*
 * Implements CachedValueFlusher for profile settings: sendBatch posts the whole list in one
 * saveProfileSettings request and returns whether the response succeeded, and failures are logged
 * only at info level.
 */
package com.aa.swipe.registeruser.usecase

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.session.manager.SessionManager
import logging.Logger

/**
 * Posts the collected profile attribute values in one request.
 *
 * Values are keyed by their `ProfileSettingDTO` id.
 */
class ProfileAttributesUseCase(
    private val repo: AffinityProfileRepo,
    sessionManager: SessionManager,
) : CachedValueFlusher<ProfileSettingDTO>(sessionManager) {
    override fun keyOf(value: ProfileSettingDTO): String = "${value.id}"

    override suspend fun sendBatch(value: List<ProfileSettingDTO>): Boolean {
        // An empty batch returns false without calling the repository, so the caller cannot tell
        // it apart from a failed save.
        if (value.isEmpty()) return false
        val attributes = value
        val response = repo.saveProfileSettings(attributes)
        if (!response.isSuccess) {
            Logger.info("RegisterProfileAttributesUseCase", "Failed to update user profile attributes")
        }
        return response.isSuccess
    }
}

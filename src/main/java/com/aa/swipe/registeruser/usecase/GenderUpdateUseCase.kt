/*
 * Sends the user's gender as a two-edit profile patch, as the persistValue step of
 * SessionGatedCache. On success it calls the repository's onGenderUpdated; failures are logged and
 * returned as false.
 */
package com.aa.swipe.registeruser.usecase

import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.EditSelfProfilesDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.session.manager.SessionManager
import logging.Logger

/**
 * Attempts to post gender update immediately when called.
 */
class GenderUpdateUseCase(
    private val repo: AffinityProfileRepo,
    sessionManager: SessionManager,
) : SessionGatedCache<Gender>(sessionManager) {
    override suspend fun persistValue(value: Gender?): Boolean {
        if (value == null) return false
        if (value == Gender.UNDEFINED) return false
        // Each edit pairs a path with a string value; genderIdentity is sent as the literal text
        // "null", not an absent value, alongside the gender's own value.
        val edits = listOf(Pair("/gender", "${value.value}"), Pair("/genderIdentity", "null"))
        val list = edits.map { EditSelfProfilesDTO(it.first, it.second) }
        // wait for the update response
        val response = repo.updateSelfProfiles(list).await()
        val success = response.isSuccess
        if (success) {
            // Runs only after the awaited response reports success, so the repository is notified
            // only of changes the server accepted.
            repo.onGenderUpdated()
        } else {
            Logger.error("UpdateUserGenderUseCase", Exception("UpdateUserGenderUseCase failed to update"), "${response.error}")
        }
        return success
    }
}

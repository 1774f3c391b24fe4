package app.repository

import app.model.DomainUserContext
import app.model.MercuryUserProfile

/**
 * Loads the user profile for a user context; forceRefresh skips the cached profile.
 */
interface UserProfileRepository {
    suspend fun fetchUserProfile(userCR: DomainUserContext, forceRefresh: Boolean = false): UserProfileResult

    fun clear()

    sealed interface UserProfileResult {
        data class UserProfileLoaded(val profile: MercuryUserProfile) : UserProfileResult

        /** No profile: the host app gave no callback, its callback failed, or it has no profile yet. */
        data object UserProfileUnavailable : UserProfileResult
    }
}

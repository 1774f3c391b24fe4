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
        data object UserProfileUnavailable : UserProfileResult
    }
}

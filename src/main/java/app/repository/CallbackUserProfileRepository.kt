/*
 * Caches one user profile together with the context id it was loaded for; on a miss it resolves
 * the callback slot and invokes the callback. A missing callback, a thrown exception or a
 * non-success factors result each becomes UserProfileUnavailable, while coroutine cancellation is
 * rethrown. A failed load leaves the previous cache untouched, and clear() empties it.
 */
package app.repository

import app.callbacks.CallbackResult
import app.callbacks.ScopedCallbackSlot
import app.model.DomainUserContext
import app.model.FactorsResult
import app.model.MercuryUserProfile
import java.util.UUID
import kotlinx.coroutines.CancellationException

/**
 * Loads the user profile through the host's factors callback and keeps the last one per user
 * context; forceRefresh asks the callback again.
 */
class CallbackUserProfileRepository(
    private val userProfileCallbackContainer: ScopedCallbackSlot,
) : UserProfileRepository {

    /**
     * These two fields together form the cache: the profile is reused only while its context id
     * matches the requested one.
     */
    private var cachedContextId: UUID? = null
    private var cachedProfile: MercuryUserProfile? = null

    override suspend fun fetchUserProfile(
        userCR: DomainUserContext,
        forceRefresh: Boolean,
    ): UserProfileRepository.UserProfileResult {
        val cached = cachedProfile
        // Example: with a profile cached for context A, a request for A returns it, while a
        // request for B, or any request with forceRefresh, goes to the callback.
        if (!forceRefresh && cached != null && cachedContextId == userCR.contextId) {
            return UserProfileRepository.UserProfileResult.UserProfileLoaded(cached)
        }
        val resolved = userProfileCallbackContainer.resolve()
        if (resolved !is CallbackResult.Success) return UserProfileRepository.UserProfileResult.UserProfileUnavailable
        val factors = try {
            resolved.callback()
        } catch (ce: CancellationException) {
            // Rethrown before the general catch so a cancelled caller is not reported as an
            // unavailable profile.
            throw ce
        } catch (e: Exception) {
            return UserProfileRepository.UserProfileResult.UserProfileUnavailable
        }
        if (factors !is FactorsResult.Success) return UserProfileRepository.UserProfileResult.UserProfileUnavailable
        // The cache is written only after a success, so a failed forced refresh keeps serving the
        // older profile on later non-forced calls.
        cachedContextId = userCR.contextId
        cachedProfile = factors.factors
        return UserProfileRepository.UserProfileResult.UserProfileLoaded(factors.factors)
    }

    override fun clear() {
        cachedContextId = null
        cachedProfile = null
    }
}

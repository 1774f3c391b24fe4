package app.repository

import app.callbacks.CallbackResult
import app.callbacks.ScopedCallbackSlot
import app.model.DomainUserContext
import app.model.FactorsResult
import app.model.MercuryUserProfile
import java.util.UUID

/**
 * UserProfileRepository over the host app's profile callback (MercuryConfig.onProvideFactors, held in the
 * ScopedCallbackSlot): the profile is asked from the callback once per user context and kept until cleared or
 * a refresh is forced.
 */
class CallbackUserProfileRepository(
    private val callbackContainer: ScopedCallbackSlot
) : UserProfileRepository {

    private var cachedContextId: UUID? = null

    private var cachedProfile: MercuryUserProfile? = null

    override suspend fun fetchUserProfile(
        userCR: DomainUserContext,
        forceRefresh: Boolean
    ): UserProfileRepository.UserProfileResult {
        val cached = cachedProfile
        if (!forceRefresh && cached != null && cachedContextId == userCR.contextId) {
            return UserProfileRepository.UserProfileResult.UserProfileLoaded(cached)
        }
        val resolved = callbackContainer.resolve()
        if (resolved !is CallbackResult.Success) return UserProfileRepository.UserProfileResult.UserProfileUnavailable
        return when (val factors = resolved.callback()) {
            is FactorsResult.Success -> {
                cachedContextId = userCR.contextId
                cachedProfile = factors.factors
                UserProfileRepository.UserProfileResult.UserProfileLoaded(factors.factors)
            }

            FactorsResult.Idle -> UserProfileRepository.UserProfileResult.UserProfileUnavailable
        }
    }

    override fun clear() {
        cachedContextId = null
        cachedProfile = null
    }
}

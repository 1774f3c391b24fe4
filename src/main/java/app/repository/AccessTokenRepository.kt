package app.repository

import app.model.DomainAccessToken
import app.model.DomainUserContext
import java.time.Instant

/**
 * Hands out the access token of a user context; implemented by accesstoken.AccessTokenProvider.
 */
interface AccessTokenRepository {

    suspend fun getToken(context: DomainUserContext): AccessTokenResult

    fun clear()

    fun isValid(): Boolean

    sealed interface AccessTokenResult {
        data class AccessTokenSuccess(val accessToken: DomainAccessToken) : AccessTokenResult

        // No token: a retry is allowed from retryAllowedAt; failedAttempts counts the failures so far.
        data class AccessTokenFailure(val retryAllowedAt: Instant, val failedAttempts: Int) : AccessTokenResult
    }
}

package accesstoken

import app.model.DomainAccessToken
import app.model.DomainUserContext
import java.time.Instant
import java.util.UUID

interface AccessTokenCircuitBreaker {

    // Clears any circuit breaker state associated with the given context.
    fun clearContext(contextId: UUID)

    // Attempt to fetch an access token for the given user context. No token
    // is returned while the circuit breaker refuses fetches for the context.
    suspend fun fetch(context: DomainUserContext): FetchResult

    /**
     * Every fetch yields exactly one of these. A fetch refused by the breaker and a failed remote
     * fetch both surface as CircuitBreakerClosed, so callers cannot tell them apart.
     */
    sealed interface FetchResult {
        data class Success(
            val token: DomainAccessToken
        ): FetchResult

        // No token is available for this user context; carries the time at
        // which a retry is allowed and the number of failed attempts so far.
        data class CircuitBreakerClosed(
            val retryAllowedAt: Instant,
            val failedAttempts: Int
        ): FetchResult
    }
}

package accesstoken

import app.model.DomainAccessToken
import app.model.DomainUserContext
import app.repository.AccessTokenRepository
import app.core.Clock2
import java.util.UUID

class AccessTokenProvider(
    private val accessTokenCircuitBreaker: AccessTokenCircuitBreaker,
    private val clock: Clock2
): AccessTokenRepository {

    data class CachedToken(
        val contextId: UUID,
        val token: DomainAccessToken
    )

    /**
     * Holds at most one token, for a single context.
     */
    private var cachedToken: CachedToken? = null

    // Track the context ID from the most recent fetch attempt so
    // that we can clear circuit breaker state even when we don't
    // have a successfully cached token.
    private var cachedContextId: UUID? = null

    companion object

    /**
     * A fresh cached token for the same context is returned without touching the circuit breaker.
     * Only a miss reaches fetchNewToken.
     */
    override suspend fun getToken(context: DomainUserContext): AccessTokenRepository.AccessTokenResult =
        cachedTokenFor(context)
            ?: fetchNewToken(context)

    override fun clear() {
        val contextId = cachedToken?.contextId ?: cachedContextId
        contextId?.let { accessTokenCircuitBreaker.clearContext(it) }
        cachedToken = null
        cachedContextId = null
    }

    /**
     * Checks age only, not which context the token belongs to.
     */
    override fun isValid(): Boolean = cachedToken?.let {
        // Tokens expire 7200 s (two hours) after createdAt. The strict comparison treats a token
        // exactly 7200 s old as expired.
        it.token.createdAt > clock.now().minusSeconds(7200)
    } ?: false

    private suspend fun fetchNewToken(context: DomainUserContext): AccessTokenRepository.AccessTokenResult {
        // Recorded before the fetch, so clear() can still reach breaker state when this fetch
        // fails or is refused.
        cachedContextId = context.contextId
        return when(val fetchResult = accessTokenCircuitBreaker.fetch(context)) {
            is AccessTokenCircuitBreaker.FetchResult.CircuitBreakerClosed -> {
                AccessTokenRepository.AccessTokenResult.AccessTokenFailure(
                    retryAllowedAt = fetchResult.retryAllowedAt,
                    failedAttempts = fetchResult.failedAttempts
                )
            }

            is AccessTokenCircuitBreaker.FetchResult.Success -> {
                cachedToken = CachedToken(
                    contextId = context.contextId,
                    token = fetchResult.token
                )
                AccessTokenRepository.AccessTokenResult.AccessTokenSuccess(fetchResult.token)
            }
        }
    }

    private fun cachedTokenFor(context: DomainUserContext): AccessTokenRepository.AccessTokenResult.AccessTokenSuccess? =
        cachedToken?.let {
            if(it.contextId == context.contextId && it.token.createdAt > clock.now().minusSeconds(7200)) {
                AccessTokenRepository.AccessTokenResult.AccessTokenSuccess(it.token)
            } else {
                // Reading the cache evicts a stale token or one for another context. A context
                // switch therefore drops the previous token even if the new fetch fails.
                cachedToken = null
                null
            }
        }
}

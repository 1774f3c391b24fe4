/*
 * Guards a remote token fetch with a per-context circuit breaker state engine. While the engine
 * reports Open for the context, the remote fetch is skipped and the stored retry time and failure
 * count are returned. Otherwise the fetch runs and its outcome is recorded in the engine.
 */
package accesstoken

import app.model.DomainUserContext
import java.util.UUID

class CircuitBreakingTokenFetch(
    private val circuitBreakStateEngine: CircuitBreakStateEngine,
    private val remoteFetch: RemoteTokenFetch
): AccessTokenCircuitBreaker {

    override fun clearContext(contextId: UUID) {
        circuitBreakStateEngine.clearContext(contextId = contextId)
    }

    override suspend fun fetch(context: DomainUserContext): AccessTokenCircuitBreaker.FetchResult {
        val cbState = circuitBreakStateEngine.currentState(context)
        if(cbState is CircuitBreakStateEngine.State.Open) {
            return AccessTokenCircuitBreaker.FetchResult.CircuitBreakerClosed(
                retryAllowedAt = cbState.retryAllowedAt,
                failedAttempts = cbState.failedAttempts
            )
        }

        return when(val fetchResult = remoteFetch.fetch(context)) {
            is RemoteTokenFetch.RemoteFetchResult.Success -> {
                circuitBreakStateEngine.recordSuccess(context)
                AccessTokenCircuitBreaker.FetchResult.Success(fetchResult.token)
            }

            RemoteTokenFetch.RemoteFetchResult.Failure -> {
                // Each failure is recorded before returning, and the open state it yields supplies
                // the retry time and count, so even a first failure is reported as refused.
                val openState = circuitBreakStateEngine.recordFailure(context)
                AccessTokenCircuitBreaker.FetchResult.CircuitBreakerClosed(
                    retryAllowedAt = openState.retryAllowedAt,
                    failedAttempts = openState.failedAttempts
                )
            }
        }
    }
}

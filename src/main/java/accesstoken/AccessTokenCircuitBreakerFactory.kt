/*
 * Builds a CircuitBreakStateEngineImpl that starts Closed for a fresh user context with a random
 * ID and the current time. It passes a failure limit of 20 and a 30000 ms interval.
 */
package accesstoken

import app.model.DomainUserContext
import app.core.Clock2
import java.util.UUID

interface AccessTokenCircuitBreakerFactory {

    companion object {
        fun createProvider(
            nowFactory: Clock2
        ): CircuitBreakStateEngineImpl {
            val context = DomainUserContext(UUID.randomUUID(), nowFactory.now())
            val state = CircuitBreakStateEngine.State.Closed(context)
            return CircuitBreakStateEngineImpl(
                nowFactory = nowFactory,
                state = state,
                maxFailures = 20,
                intervalMs = 30000L
            )
        }
    }
}

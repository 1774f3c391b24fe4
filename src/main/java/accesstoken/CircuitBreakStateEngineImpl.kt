package accesstoken

import app.core.Clock2
import app.model.DomainUserContext
import java.util.UUID

/**
 * Keeps the breaker state of the current user context; a query for another context starts over
 * from Closed. Each failure opens the breaker for intervalMs times the failures so far, counted
 * up to maxFailures.
 */
class CircuitBreakStateEngineImpl(
    private val nowFactory: Clock2,
    private var state: CircuitBreakStateEngine.State,
    private val maxFailures: Int,
    private val intervalMs: Long,
) : CircuitBreakStateEngine {

    @Synchronized
    override fun currentState(context: DomainUserContext): CircuitBreakStateEngine.State {
        val current = stateFor(context)
        // Once the retry time has passed, one fetch is let through.
        if (current is CircuitBreakStateEngine.State.Open && !nowFactory.now().isBefore(current.retryAllowedAt)) {
            state = CircuitBreakStateEngine.State.HalfOpen(context, current.failedAttempts)
        }
        return state
    }

    @Synchronized
    override fun recordSuccess(context: DomainUserContext) {
        state = CircuitBreakStateEngine.State.Closed(context)
    }

    @Synchronized
    override fun recordFailure(context: DomainUserContext): CircuitBreakStateEngine.State.Open {
        val failedAttempts = when (val current = stateFor(context)) {
            is CircuitBreakStateEngine.State.Closed -> 1
            is CircuitBreakStateEngine.State.Open -> current.failedAttempts + 1
            is CircuitBreakStateEngine.State.HalfOpen -> current.failedAttempts + 1
        }
        val open = CircuitBreakStateEngine.State.Open(
            context = context,
            retryAllowedAt = nowFactory.now().plusMillis(intervalMs * minOf(failedAttempts, maxFailures)),
            failedAttempts = failedAttempts,
        )
        state = open
        return open
    }

    @Synchronized
    override fun clearContext(contextId: UUID) {
        if (state.context.contextId == contextId) {
            state = CircuitBreakStateEngine.State.Closed(state.context)
        }
    }

    private fun stateFor(context: DomainUserContext): CircuitBreakStateEngine.State {
        if (state.context.contextId != context.contextId) {
            state = CircuitBreakStateEngine.State.Closed(context)
        }
        return state
    }
}

package accesstoken

import app.core.Clock2
import app.model.DomainUserContext
import java.util.UUID

/**
 * Opens after [maxFailures] failed fetches in a row for one context and refuses fetches for
 * [intervalMs]; a success, a new context or clearing the context closes it again.
 */
class CircuitBreakStateEngineImpl(
    private val nowFactory: Clock2,
    private var state: CircuitBreakStateEngine.State,
    private val maxFailures: Int,
    private val intervalMs: Long,
) : CircuitBreakStateEngine {

    private var failedAttempts = 0

    @Synchronized
    override fun currentState(context: DomainUserContext): CircuitBreakStateEngine.State {
        val current = state
        if (current.context.contextId != context.contextId) {
            // Failures of another context never hold back this one.
            failedAttempts = 0
            state = CircuitBreakStateEngine.State.Closed(context)
        } else if (current is CircuitBreakStateEngine.State.Open && !nowFactory.now().isBefore(current.retryAllowedAt)) {
            state = CircuitBreakStateEngine.State.Closed(context)
        }
        return state
    }

    @Synchronized
    override fun recordSuccess(context: DomainUserContext) {
        failedAttempts = 0
        state = CircuitBreakStateEngine.State.Closed(context)
    }

    @Synchronized
    override fun recordFailure(context: DomainUserContext): CircuitBreakStateEngine.State.Open {
        if (state.context.contextId != context.contextId) failedAttempts = 0
        failedAttempts += 1
        val now = nowFactory.now()
        // Below maxFailures a retry is allowed at once; from then on the breaker stays open for the interval.
        val retryAllowedAt = if (failedAttempts >= maxFailures) now.plusMillis(intervalMs) else now
        val open = CircuitBreakStateEngine.State.Open(context, retryAllowedAt, failedAttempts)
        if (failedAttempts >= maxFailures) state = open
        return open
    }

    @Synchronized
    override fun clearContext(contextId: UUID) {
        if (state.context.contextId == contextId) {
            failedAttempts = 0
            state = CircuitBreakStateEngine.State.Closed(state.context)
        }
    }
}

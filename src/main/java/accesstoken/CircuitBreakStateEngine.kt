package accesstoken

import app.model.DomainUserContext
import java.time.Instant
import java.util.UUID

/**
 * Tracks token fetch failures for one user context: Closed lets fetches through, Open refuses
 * them until retryAllowedAt.
 */
interface CircuitBreakStateEngine {

    fun currentState(context: DomainUserContext): State

    fun recordSuccess(context: DomainUserContext)

    fun recordFailure(context: DomainUserContext): State.Open

    fun clearContext(contextId: UUID)

    sealed interface State {
        val context: DomainUserContext

        data class Closed(override val context: DomainUserContext) : State

        data class Open(
            override val context: DomainUserContext,
            val retryAllowedAt: Instant,
            val failedAttempts: Int,
        ) : State
    }
}

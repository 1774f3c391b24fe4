/*
 * Pairs a user context UUID with the instant it was created.
 */
package app.model

import java.time.Instant
import java.util.UUID

data class DomainUserContext(
    val contextId: UUID,
    val createdAt: Instant
)

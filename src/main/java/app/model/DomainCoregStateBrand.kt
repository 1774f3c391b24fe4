package app.model

import java.util.UUID

/**
 * One brand entry in [DomainCoregState.brands].
 */
data class DomainCoregStateBrand(
    val brandId: UUID,
    val messageId: UUID,
    val cardImageUrl: String
)

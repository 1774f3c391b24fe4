package app.model

import java.util.UUID

/**
 * Coreg state snapshot: query mode, user context, input fields and brands.
 */
data class DomainCoregState(
    val queryMode: String,
    val userContextId: UUID,
    val inputFields: List<DomainCoregInputField>,
    val brands: List<DomainCoregStateBrand>
)

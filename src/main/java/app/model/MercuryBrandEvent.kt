/*
 * Event record with a UUID, type string, generation instant and string key-value data.
 */
package app.model

import java.time.Instant
import java.util.UUID

data class MercuryBrandEvent(
    val id: UUID,
    val type: String,
    val generatedAt: Instant,
    val data: Map<String, String>
)

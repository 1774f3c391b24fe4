/*
 * Identifies an impression target by message UUID plus display id; equality uses both.
 */
package app.model

import java.util.UUID

data class ImpressionTarget(
    val messageId: UUID,
    val displayId: String,
)

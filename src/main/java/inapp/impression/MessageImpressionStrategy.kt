package inapp.impression

import app.model.ImpressionTarget
import java.util.UUID

/**
 * One impression for the displayed message itself.
 */
class MessageImpressionStrategy(
    private val messageId: UUID,
    private val displayId: String,
) : ImpressionStrategy {
    override fun getMessages(): List<ImpressionTarget> = listOf(ImpressionTarget(messageId, displayId))
}

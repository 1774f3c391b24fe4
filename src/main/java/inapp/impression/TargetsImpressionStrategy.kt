package inapp.impression

import app.model.ImpressionTarget

/**
 * Impressions for the given targets, as they were passed.
 */
class TargetsImpressionStrategy(
    private val targets: List<ImpressionTarget>,
) : ImpressionStrategy {
    override fun getMessages(): List<ImpressionTarget> = targets
}

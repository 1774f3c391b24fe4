/*
 * Turns optional More Sites targets into the display context and impression strategy for a More
 * Sites bridge, falling back to the caller's messageId and displayId when the targets supply
 * nothing usable.
 */
package inapp.display

import app.model.DomainDisplayContext
import app.model.DisplaySurface
import app.session.GetMoreSitesTargets
import app.ui2.parseUuidOrNull
import inapp.impression.ImpressionStrategy
import inapp.impression.MessageImpressionStrategy
import inapp.impression.TargetsImpressionStrategy
import java.util.UUID

fun createMoreSitesMessage(
    targets: GetMoreSitesTargets.Targets?,
    messageId: UUID,
    displayId: String,
) = buildMoreSitesDisplayContext(targets, messageId, displayId)

fun createMoreSitesImpressionStrategy(
    targets: GetMoreSitesTargets.Targets?,
    messageId: UUID,
    displayId: String,
) = buildMoreSitesImpressionStrategy(targets, messageId, displayId)

private fun buildMoreSitesDisplayContext(
    targets: GetMoreSitesTargets.Targets?,
    messageId: UUID,
    displayId: String,
): DomainDisplayContext {
    // Without targets, the context uses the caller's ids.
    val hub = targets?.hub ?: return DomainDisplayContext(
        surface = DisplaySurface.MORE_SITES,
        messageId = messageId,
        displayId = displayId,
    )

    // A hub id that parses as a UUID replaces messageId. When called from createBridgeForMessage,
    // the hub id equals messageId.toString(), so the same UUID results.
    return hub.messageId.parseUuidOrNull()?.let {
        DomainDisplayContext(surface = DisplaySurface.MORE_SITES, messageId = it, displayId = displayId)
    } ?: DomainDisplayContext(
        surface = DisplaySurface.MORE_SITES,
        messageId = messageId,
        displayId = displayId,
    )
}

private fun buildMoreSitesImpressionStrategy(
    targets: GetMoreSitesTargets.Targets?,
    messageId: UUID,
    displayId: String,
): ImpressionStrategy {
    // Missing targets and missing candidate impressions both count as empty.
    val impressions = targets?.candidateImpressions.orEmpty()

    return when {
        // Example: no candidates gives MessageImpressionStrategy(messageId, displayId), and any
        // candidate switches to TargetsImpressionStrategy.
        impressions.isEmpty() -> MessageImpressionStrategy(messageId, displayId)
        else -> TargetsImpressionStrategy(impressions)
    }
}

/*
 * Publishes a banner Display analytics event for a top-level MORE_SITES message and reports
 * whether the event was published.
 */
package app.session

import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import app.model.DomainDisplayContext
import app.model.DisplaySurface
import app.model.ImpressionTarget
import app.model.OfferType2
import app.messaging3.CurrentMessagesRepository
import app.ui2.parseUuidOrNull

/**
 * Publishes display analytics for more sites modals.
 */
class ModalDisplayedNotifier(
    private val currentMessagesRepository: CurrentMessagesRepository,
    private val eventBus: EventPipeline,
) : NotifyModalDisplayed {
  override operator fun invoke(messageId: String, displayId: String, displayLocation: String?): Boolean {
    val messageHub = currentMessagesRepository.findTopLevelMessage(messageId) ?: return false
    // Messages of any other offer type are ignored, so only more sites modals produce display
    // analytics.
    if (messageHub.offer.offerType != OfferType2.MORE_SITES) {
      return false
    }

    // The id must parse as a UUID because the impression target stores it parsed; an unparsable id
    // returns false before anything is published.
    val parsedMessageId = messageId.parseUuidOrNull() ?: return false

    eventBus.publish(
        AnalyticsEvent.Display(
            context = DomainDisplayContext.fromMessage(messageHub, DisplaySurface.BANNER, displayId),
            displayLocation = displayLocation,
            impressionTargets = listOf(ImpressionTarget(parsedMessageId, displayId)),
        ),
    )

    return true
  }
}

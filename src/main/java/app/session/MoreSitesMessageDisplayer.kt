package app.session

import app.model.ImpressionTarget
import app.model.OfferType2
import app.messaging3.CurrentMessagesRepository
import app.ui2.parseUuidOrNull

/**
 * Injectable command for displaying the more sites message. It will display the more sites message
 * if available and notify its impressions. Will also notify the [MessageListener] about the
 * displayed modal.
 */
class MoreSitesMessageDisplayer(
    private val currentMessagesRepository: CurrentMessagesRepository,
    private val handleDisplayMessage: TargetsNotifier,
    private val handleDisplayedModal: MessageListener,
    private val notifyModalDisplayed: NotifyModalDisplayed,
) : DisplayMoreSitesMessage {
  override operator fun invoke(displayLocation: String?): Boolean {
    // Returns false with no side effects if there is no hub or its message id is not a UUID.
    val messageHub = currentMessagesRepository.findFirstByOfferType(OfferType2.MORE_SITES) ?: return false
    val messageId = messageHub.messageId.parseUuidOrNull() ?: return false
    // Prefers the first display's id and falls back to the offer id when there is no first
    // display.
    val displayId = messageHub.firstDisplay()?.displayId ?: messageHub.offer.offerId
    if (displayId.isNullOrBlank()) {
      return false
    }
    handleDisplayMessage.showTargets(
        targets = listOf(ImpressionTarget(messageId, displayId)),
        displayLocation = displayLocation,
    )
    handleDisplayedModal.onMoreSitesClicked(messageId)
    // Gets the raw string id, which the notifier parses again. Its Boolean result is ignored here.
    notifyModalDisplayed(
        messageId = messageHub.messageId,
        displayId = displayId,
        displayLocation = displayLocation,
    )

    return true
  }
}

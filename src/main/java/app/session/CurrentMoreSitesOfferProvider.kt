/*
 * Looks up the first MORE_SITES message and returns its presentation when that presentation is a
 * MercuryBanner, otherwise null.
 */
package app.session

import app.mercury2.MercuryBanner
import app.model.OfferType2
import app.messaging3.CurrentMessagesRepository

/**
 * Finds the current "more sites" banner, if any.
 */
class CurrentMoreSitesOfferProvider(
    private val currentMessagesRepository: CurrentMessagesRepository,
) : GetCurrentMoreSitesOffer {
  override operator fun invoke(): MercuryBanner? {
    val hub = currentMessagesRepository.findFirstByOfferType(OfferType2.MORE_SITES) ?: return null
    // A hub with no matching top-level message yields null, even though it was found by offer
    // type.
    if (currentMessagesRepository.findTopLevelMessage(hub.messageId) == null) return null
    return hub.toPresentation() as? MercuryBanner
  }
}

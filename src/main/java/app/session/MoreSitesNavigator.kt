package app.session

import app.model.DomainMessageTransmitter
import app.model.OfferType2
import java.util.UUID

/**
 * Navigates the user to the given [navigationUrl], for the [domainMessageTransmitter] session.
 */
interface MoreSitesNavigator {
  /**
   * This suspends, so it must run in a coroutine. recordNavigation does not suspend.
   */
  suspend operator fun invoke(
      navigationUrl: String,
      domainMessageTransmitter: DomainMessageTransmitter,
  )

  /**
   * Record the navigation itself.
   */
  fun recordNavigation(
      navigationUrl: String,
      messageId: UUID,
      campaignId: UUID?,
      offerType: OfferType2?,
  )
}

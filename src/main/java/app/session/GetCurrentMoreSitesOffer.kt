package app.session

import app.mercury2.MercuryBanner

/**
 * Returns the current "more sites" offer, if any.
 */
interface GetCurrentMoreSitesOffer {
  /**
   * Null when no more-sites message exists or it is not presented as a banner.
   */
  operator fun invoke(): MercuryBanner?
}

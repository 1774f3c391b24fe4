/*
 * Sealed set of account list rows: plain rate cards, discounted rate cards with checkout details,
 * and a single more-sites entry built from the base defaults.
 */
package account.model

import app.ratecard.RateCardType2

sealed class AccountListItem(
  open val title: CharSequence = "",
  open val description: CharSequence = "",
  open val type: RateCardType2 = RateCardType2.MoreSites
) {

  /**
   * True only for the MercuryMoreSites object, not for rate cards whose type is MoreSites.
   */
  fun isMoreSitesItem() = this is MercuryMoreSites

  data class RateCard(
    override val title: CharSequence,
    override val description: CharSequence,
    override val type: RateCardType2
  ) : AccountListItem(title, description, type)

  data class RateCardDiscount(
    val checkoutDetails: CheckoutDetails,
    override val title: CharSequence,
    override val type: RateCardType2,
  ): AccountListItem(title, "", type)

  data object MercuryMoreSites : AccountListItem()
}

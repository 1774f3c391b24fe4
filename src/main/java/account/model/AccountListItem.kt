package account.model

import app.ratecard.RateCardType

internal sealed class AccountListItem(
  open val title: CharSequence = "",
  open val description: CharSequence = "",
  open val type: RateCardType = RateCardType.MoreSites
) {

  /**
   * Checks the subtype, not the type field, so a RateCard whose type is MoreSites returns false.
   */
  fun isMoreSitesItem() = this is MercuryMoreSites

  data class RateCard(
    override val title: CharSequence,
    override val description: CharSequence,
    override val type: RateCardType
  ) : AccountListItem(title, description, type)

  /**
   * Always passes an empty description.
   */
  data class RateCardDiscount(
    val checkoutDetails: CheckoutDetails,
    override val title: CharSequence,
    override val type: RateCardType,
  ): AccountListItem(title, "", type)

  data object MercuryMoreSites : AccountListItem()
}

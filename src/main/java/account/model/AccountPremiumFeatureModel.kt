/*
 * Pairs account list items with optional call-to-action text keyed by rate card type.
 */
package account.model

import app.ratecard.RateCardType2

data class AccountPremiumFeatureModel(
  val items: List<AccountListItem>,
  val ctaText: Map<RateCardType2, String?>
)

/*
 * Checkout data for a discounted rate card: promo id, end time in milliseconds, web flag.
 */
package account.model

data class CheckoutDetails(
  val promoId: String,
  val endDateInMilli: Long,
  val isWeb: Boolean
)

/*
 * Describes one consumable card: a drawable icon, texts, an optional type, and a click action.
 */
package account.model

import androidx.annotation.DrawableRes

data class ConsumableCardData(
  @DrawableRes val icon: Int,
  val title: String,
  val subtitle: String? = null,
  val type: ConsumableCardType? = null,
  val onClick: () -> Unit
)

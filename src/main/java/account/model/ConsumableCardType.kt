/*
 * Kinds of consumable card; the type picks the card's icon colors.
 */
package account.model

enum class ConsumableCardType { Boost, SuperLike, Notes }

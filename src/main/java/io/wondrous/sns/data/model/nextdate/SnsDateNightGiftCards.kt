/*
 * Groups a list of gift cards with one shared disclaimer string.
 */
package io.wondrous.sns.data.model.nextdate

data class SnsDateNightGiftCards(
    val giftCards: List<SnsDateNightGiftCard>,
    val generalDisclaimer: String
)

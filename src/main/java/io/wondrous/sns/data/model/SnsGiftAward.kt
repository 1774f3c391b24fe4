/*
 * Describes one gift award: an amount in a named currency, its gift source and its categories.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.gifts.GiftCategory
import io.wondrous.sns.data.model.gifts.GiftSource

data class SnsGiftAward(
    val amount: Int,
    val currency: String,
    val winningId: String?,
    val orderId: String?,
    val source: GiftSource,
    val categories: List<GiftCategory>
)

/*
 * Vote product priced in both a purchase currency and an exchange currency.
 */
package io.wondrous.sns.data.model.polls

data class PollVoteProduct(
    val productId: String,
    val purchasePrice: Float,
    val purchaseCurrency: String,
    val exchangePrice: Float,
    val exchangeCurrency: String
)

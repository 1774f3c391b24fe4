package io.wondrous.sns.data.economy

import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.VideoGiftProduct

/**
 * Each result is a new list in the map's value order, and an empty map gives an empty list.
 */
fun Map<String, TmgGift>.getFreeOfferGifts(): List<VideoGiftProduct> = values.filter { it.isFreeOffer }
fun Map<String, TmgGift>.getPurchasableGifts(): List<VideoGiftProduct> = values.filter { it.isPurchasable }
fun Map<String, TmgGift>.getOnboardingOrPurchasableGifts(): List<VideoGiftProduct> {
    val result = ArrayList<VideoGiftProduct>()
    for (gift in values) {
        if (gift.isOnboardingGift || gift.isPurchasable) {
            result.add(gift)
        }
    }
    return result
}
fun Collection<VideoGiftProduct>.excludePremiumSubscriptions(): List<VideoGiftProduct> =
    filterNot { it.hasCategory("premium-subscription") }
fun List<VideoGiftProduct>.filterPremiumSubscriptions(): List<VideoGiftProduct> =
    filter { it.hasCategory("premium-subscription") }
/**
 * Returns the first product whose id matches, or null when none does.
 */
fun <T : Product> List<T>.findProduct(productId: String): T? = firstOrNull { it.id == productId }

/*
 * Exposes the filterPremiumSubscriptions list extension as an RxJava function so it can be used
 * inside map.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.VideoGiftProduct

internal object PremiumSubscriptionsFilter : Function<List<VideoGiftProduct>, List<VideoGiftProduct>> {
    override fun apply(it: List<VideoGiftProduct>) = it.filterPremiumSubscriptions()
}

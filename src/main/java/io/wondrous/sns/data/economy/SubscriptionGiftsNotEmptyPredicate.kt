/*
 * Predicate for RxJava filters that lets a video gift product list through only when it is
 * non-empty.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.VideoGiftProduct

internal object SubscriptionGiftsNotEmptyPredicate : Predicate<List<VideoGiftProduct>> {
    override fun test(it: List<VideoGiftProduct>) = it.isNotEmpty()
}

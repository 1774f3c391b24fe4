/*
 * An RxJava filter that lets a list of video gift product offers pass only when it holds at least
 * one entry.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.VideoGiftProduct

object ChatGiftOffersNotEmptyFilter : Predicate<List<VideoGiftProduct>> {
    override fun test(offers: List<VideoGiftProduct>): Boolean {
        return offers.isNotEmpty()
    }
}

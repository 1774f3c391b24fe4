/*
 * An RxJava filter that lets a list of video gift products pass only when it holds at least one
 * item.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.VideoGiftProduct

object VideoGiftsNotEmptyFilter : Predicate<List<VideoGiftProduct>> {
    override fun test(list: List<VideoGiftProduct>): Boolean {
        return list.isNotEmpty()
    }
}

/*
 * Maps an emission of live gifts to purchasable video gift products, computed by
 * getPurchasableGifts from the repository's full video gift list rather than from the emitted
 * gifts.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.data.model.VideoGiftProduct

internal class PurchasableGiftsMapper(
    private val repository: TmgGiftsRepository
) : Function<List<LiveGift>, List<VideoGiftProduct>> {
    override fun apply(it: List<LiveGift>) = getPurchasableGifts(TmgGiftsRepository.getAllVideoGifts(repository))
}

/*
 * Side-effect consumer that passes freshly fetched remote gifts to the repository's
 * updateGiftCache, together with the repository's video gift list, image size, number format and
 * video refresh subject.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Consumer
import io.wondrous.sns.api.tmg.economy.model.LiveGift

internal class RemoteGiftsCacheUpdater(
    private val repository: TmgGiftsRepository
) : Consumer<List<LiveGift>> {
    override fun accept(gifts: List<LiveGift>) {
        TmgGiftsRepository.updateGiftCache(
            repository,
            gifts,
            TmgGiftsRepository.getAllVideoGifts(repository),
            TmgGiftsRepository.getImageSize(repository),
            TmgGiftsRepository.getNumberFormat(repository),
            TmgGiftsRepository.getVideoRefreshSubject(repository)
        )
    }
}

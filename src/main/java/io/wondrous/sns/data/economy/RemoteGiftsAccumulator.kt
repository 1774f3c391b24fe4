/*
 * For a sort order, requests gifts page by page from the live API and returns a single source of
 * the list built by RxPageAccumulationUseCase.loadAllPages, suited to flatMap.
 */
package io.wondrous.sns.data.economy

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.data.paging.RxPageAccumulationUseCase

internal class RemoteGiftsAccumulator(
    private val repository: TmgGiftsRepository
) : Function<TmgGiftsSortOrder, SingleSource<out List<LiveGift>>> {

    override fun apply(order: TmgGiftsSortOrder): SingleSource<out List<LiveGift>> {
        // Each nullable page key is sent as the cursor argument of getGifts, and
        // RemoteGiftsPageMapper supplies the items and next cursor for that page.
        return RxPageAccumulationUseCase { page: String? ->
            TmgGiftsRepository.extractGiftsResponse(
                repository,
                TmgGiftsRepository.getLiveApi(repository).getGifts(null, order.value, page)
            ).map(RemoteGiftsPageMapper)
        }.loadAllPages()
    }
}

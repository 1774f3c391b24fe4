/*
 * Converts a gifts list response into a paged collection of live gifts, reusing its item list and
 * next cursor so the caller can page further.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.data.common.SnsPagedCollection

internal object LiveApiGiftsMapper : Function<ListGiftsResponse, SnsPagedCollection<LiveGift>> {
    override fun apply(it: ListGiftsResponse): SnsPagedCollection<LiveGift> {
        return SnsPagedCollection(it.items, it.nextCursor)
    }
}

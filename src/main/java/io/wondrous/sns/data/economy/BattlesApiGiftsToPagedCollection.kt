/*
 * Maps a gift-list response to a paged collection for use as an RxJava mapping step, keeping the
 * response's items and next cursor.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.data.common.SnsPagedCollection

object BattlesApiGiftsToPagedCollection : Function<ListGiftsResponse, SnsPagedCollection<LiveGift>> {
    override fun apply(response: ListGiftsResponse): SnsPagedCollection<LiveGift> {
        // The items are neither filtered nor reordered here, and the cursor is passed on as
        // received.
        return SnsPagedCollection(response.items, response.nextCursor)
    }
}

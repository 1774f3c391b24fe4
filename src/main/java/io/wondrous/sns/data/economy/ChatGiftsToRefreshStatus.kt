/*
 * Maps any list of live gifts to a refresh status built with false, without looking at the gifts
 * in the list.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.model.LiveGift

object ChatGiftsToRefreshStatus : Function<List<LiveGift>, GiftsRefreshedStatus> {
    override fun apply(gifts: List<LiveGift>): GiftsRefreshedStatus {
        return GiftsRefreshedStatus(false)
    }
}

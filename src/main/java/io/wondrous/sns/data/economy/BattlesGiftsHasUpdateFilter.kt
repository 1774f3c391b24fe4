/*
 * An RxJava filter that lets a refresh status pass only when its hasUpdate flag is true.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate

object BattlesGiftsHasUpdateFilter : Predicate<GiftsRefreshedStatus> {
    override fun test(status: GiftsRefreshedStatus): Boolean {
        return status.hasUpdate
    }
}

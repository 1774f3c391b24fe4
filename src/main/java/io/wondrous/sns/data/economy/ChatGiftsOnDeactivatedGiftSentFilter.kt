/*
 * A predicate that rejects every refresh status, whatever its hasUpdate value.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate

object ChatGiftsOnDeactivatedGiftSentFilter : Predicate<GiftsRefreshedStatus> {
    override fun test(status: GiftsRefreshedStatus): Boolean {
        return false
    }
}

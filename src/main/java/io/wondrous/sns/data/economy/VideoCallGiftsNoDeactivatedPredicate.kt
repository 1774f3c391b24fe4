/*
 * Returns false for every gifts-refreshed status, so a filter using it passes nothing.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate

internal object VideoCallGiftsNoDeactivatedPredicate : Predicate<GiftsRefreshedStatus> {
    override fun test(it: GiftsRefreshedStatus) = false
}

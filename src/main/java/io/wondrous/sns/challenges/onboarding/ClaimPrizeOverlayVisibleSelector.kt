/*
 * An RxJava combiner that discards the Unit trigger and forwards the paired visibility boolean
 * exactly as it arrives.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.BiFunction

internal class ClaimPrizeOverlayVisibleSelector<T1, T2, R> : BiFunction<Unit, Boolean, Boolean> {

    override fun apply(unit: Unit, visible: Boolean): Boolean {
        return visible
    }

    companion object {
        val instance = ClaimPrizeOverlayVisibleSelector<Any, Any, Any>()
    }
}

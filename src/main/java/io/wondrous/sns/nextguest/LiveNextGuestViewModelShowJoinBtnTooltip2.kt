/*
 * Identity predicate: passes only true values, so a filter drops false.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

internal object LiveNextGuestViewModelShowJoinBtnTooltip2 : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}

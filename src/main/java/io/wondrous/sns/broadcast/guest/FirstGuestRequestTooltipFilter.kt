/*
 * RxJava predicate that passes the Boolean through as-is, so only true values continue.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Predicate

internal object FirstGuestRequestTooltipFilter : Predicate<Boolean> {

    override fun test(needToShowTooltip: Boolean): Boolean {
        return needToShowTooltip
    }

}

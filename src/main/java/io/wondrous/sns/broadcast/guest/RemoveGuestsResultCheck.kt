/*
 * RxJava predicate that passes the Boolean through as-is, keeping only true results.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Predicate

internal object RemoveGuestsResultCheck : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        return it
    }

}

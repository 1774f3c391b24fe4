/*
 * Predicate passing only true, the same test showNewGuestIconDesign applies inline.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Predicate

internal object NewGuestIconDesignFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}

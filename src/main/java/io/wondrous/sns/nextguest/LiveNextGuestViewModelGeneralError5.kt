/*
 * Passes any throwable except NextDateGameNotFoundException and its subclasses, which the filter
 * drops.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.exception.nextdate.NextDateGameNotFoundException

internal object LiveNextGuestViewModelGeneralError5 : Predicate<Throwable> {
    override fun test(it: Throwable) = it !is NextDateGameNotFoundException
}
